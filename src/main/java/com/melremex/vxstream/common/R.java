package com.melremex.vxstream.common;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int android_notification_sound_1 = 2131820551;

        private raw() {
        }
    }

    public static final class string {
        public static int str_app_setting_language_sub_title_arabic = 2131887104;
        public static int str_app_setting_language_sub_title_bengali = 2131887105;
        public static int str_app_setting_language_sub_title_english = 2131887106;
        public static int str_app_setting_language_sub_title_farsi = 2131887107;
        public static int str_app_setting_language_sub_title_french = 2131887108;
        public static int str_app_setting_language_sub_title_hindi = 2131887109;
        public static int str_app_setting_language_sub_title_indonesian = 2131887110;
        public static int str_app_setting_language_sub_title_malay = 2131887111;
        public static int str_app_setting_language_sub_title_spanish = 2131887112;
        public static int str_app_setting_language_sub_title_urdu = 2131887113;
        public static int str_auto_play_settings_title = 2131887114;
        public static int str_notification_sound = 2131887115;
        public static int str_playbackSpeed_0_5 = 2131887116;
        public static int str_playbackSpeed_0_75 = 2131887117;
        public static int str_playbackSpeed_1 = 2131887118;
        public static int str_playbackSpeed_1_5 = 2131887119;
        public static int str_playbackSpeed_1_75 = 2131887120;
        public static int str_preview_videos = 2131887121;

        private string() {
        }
    }
}
