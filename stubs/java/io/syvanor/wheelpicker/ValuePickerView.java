// Stand-in for the unserved io.syvanor wheel-picker library: a vertical list of an adapter's item views that snaps one to the middle and reports it.
package io.syvanor.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ValuePickerView extends FrameLayout {

    public interface OnValueSelectedListener {
        void onValueSelected(ValuePickerView picker, int position);
    }

    /** A cyclic picker repeats its values this many times and starts in the middle copy. */
    private static final int CYCLE_COPIES = 1000;

    private final RecyclerView recycler;
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final Items items = new Items();
    private final int itemHeight;
    private boolean cyclic;
    private int selectedIndex;
    @Nullable
    private ValuePickerAdapter<?, ?> adapter;
    @Nullable
    private OnValueSelectedListener listener;

    public ValuePickerView(@NonNull Context context) {
        this(context, null);
    }

    public ValuePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValuePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValuePickerView, defStyleAttr, 0);
        selectedIndex = a.getInt(R.styleable.ValuePickerView_initialIndex, 0);
        cyclic = a.getBoolean(R.styleable.ValuePickerView_isCyclic, false);
        itemHeight = a.getDimensionPixelSize(R.styleable.ValuePickerView_itemHeight,
                Math.round(40 * context.getResources().getDisplayMetrics().density));
        a.recycle();

        recycler = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(items);
        recycler.setClipToPadding(false);
        recycler.setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recycler);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectMiddleItem();
            }
        });
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public ValuePickerAdapter<?, ?> getAdapter() {
        return adapter;
    }

    public void setAdapter(@Nullable ValuePickerAdapter<?, ?> adapter) {
        if (this.adapter != null) this.adapter.pickerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.pickerView = this;
        onValuesChanged();
    }

    public void setCyclic(boolean cyclic) {
        if (this.cyclic == cyclic) return;
        this.cyclic = cyclic;
        onValuesChanged();
    }

    public void setOnValueSelectedListener(@Nullable OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Puts the value at [index] in the middle and reports it as selected. */
    public void scrollToIndex(int index) {
        selectedIndex = index;
        showSelected();
        if (listener != null) listener.onValueSelected(this, index);
    }

    void onValuesChanged() {
        items.notifyDataSetChanged();
        showSelected();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Room above the first and below the last item, so each of them can reach the middle.
        int padding = Math.max(0, (h - itemHeight) / 2);
        recycler.setPadding(0, padding, 0, padding);
        showSelected();
    }

    private int valueCount() {
        return adapter == null ? 0 : adapter.getValues().size();
    }

    private void showSelected() {
        int count = valueCount();
        if (count == 0) return;
        int position = cyclic ? (CYCLE_COPIES / 2) * count + selectedIndex : selectedIndex;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void selectMiddleItem() {
        View middle = snapHelper.findSnapView(layoutManager);
        int count = valueCount();
        if (middle == null || count == 0) return;
        int position = recycler.getChildAdapterPosition(middle);
        if (position == RecyclerView.NO_POSITION) return;
        int index = position % count;
        if (index == selectedIndex) return;
        selectedIndex = index;
        if (listener != null) listener.onValueSelected(this, index);
    }

    private final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            int count = valueCount();
            return cyclic ? count * CYCLE_COPIES : count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = adapter.createItemView(parent);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ValuePickerAdapter) adapter).bindItemView(holder.itemView, position % valueCount());
        }
    }
}
