/*
 * Keeps a dot row in step with a RecyclerView: an adapter observer rebuilds the dots when items
 * are added, removed or reset, and a scroll listener moves the selection to the item the
 * SnapHelper would snap to; clear undoes both.
 */
package com.melremex.vxstream.mobile.common.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Dots for the items of a RecyclerView paged by a SnapHelper (a PagerSnapHelper); the selected dot
 * is the item the snap helper snaps to. The dots follow the adapter's item count.
 */
public class CircleIndicator2 extends BaseCircleIndicator {

    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private SnapHelper snapHelper;
    @Nullable
    private RecyclerView.Adapter<?> adapter;

    /**
     * Runs on every scroll step; animatePageSelected does nothing while the snapped item stays the
     * same.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int position = snapPosition();
            if (position != RecyclerView.NO_POSITION) animatePageSelected(position);
        }
    };

    /**
     * Item moves and changed ranges do not rebuild the dots; only the three events below do.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            createDots();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            createDots();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            createDots();
        }
    };

    public CircleIndicator2(Context context) {
        super(context);
    }

    public CircleIndicator2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows [recyclerView]; [snapHelper] must be the one attached to it. */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, @NonNull SnapHelper snapHelper) {
        // Detaching first means attaching twice never leaves two observers or listeners behind.
        clear();
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        // The adapter is read once here; one set on the RecyclerView later is not observed.
        this.adapter = recyclerView.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.addOnScrollListener(scrollListener);
        createDots();
    }

    /** Stops following the RecyclerView and removes the dots. */
    public void clear() {
        // Unregisters from the old adapter and list before dropping the references, so they stop
        // calling back.
        if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
        snapHelper = null;
        adapter = null;
        createIndicators(0, -1);
    }

    private void createDots() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        int position = snapPosition();
        // With no snap view yet, for example before the first layout, dot 0 is selected.
        createIndicators(count, position == RecyclerView.NO_POSITION ? 0 : position);
    }

    private int snapPosition() {
        // NO_POSITION while detached, without a layout manager, or with no view to snap to;
        // otherwise the snap view's position.
        if (recyclerView == null || snapHelper == null) return RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        return snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
    }
}
