// Stand-in for the unserved io.syvanor wheel-picker library: the values a ValuePickerView shows and how an item view is made and bound.
package io.syvanor.wheelpicker;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

public abstract class ValuePickerAdapter<T, V extends View> {

    private List<T> values = Collections.emptyList();

    @Nullable
    ValuePickerView pickerView;

    public abstract V createItemView(ViewGroup parent);

    public abstract void bindItemView(V itemView, int position);

    public T getValue(int position) {
        return values.get(position);
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values;
        if (pickerView != null) pickerView.onValuesChanged();
    }
}
