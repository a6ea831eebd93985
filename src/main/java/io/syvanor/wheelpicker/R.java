package io.syvanor.wheelpicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int initialIndex = 2130772614;
        public static int isCyclic = 2130772616;
        public static int itemHeight = 2130772624;

        private attr() {
        }
    }

    public static final class styleable {
        public static int ValuePickerView_initialIndex = 0;
        public static int ValuePickerView_isCyclic = 1;
        public static int ValuePickerView_itemHeight = 2;
        public static int[] ValuePickerView = {R.attr.initialIndex, R.attr.isCyclic, R.attr.itemHeight};

        private styleable() {
        }
    }
}
