/*
 * Binds the fragment_category_filter_bottom_sheet layout, a LinearLayout holding a title TextView
 * and a RecyclerView. inflate builds the views and delegates to bind. bind resolves the two ids
 * before it constructs the object, and it throws if either is missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentCategoryFilterBottomSheetBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, so getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView viewRecycler;

    private FragmentCategoryFilterBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryFilterBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; it is attached to separately, and
        // only if attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_category_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tvTitle is checked before viewRecycler, so if both are absent the error names tvTitle.
     */
    @NonNull
    public static FragmentCategoryFilterBottomSheetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // A break skips the return and leads straight to the exception below.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewRecycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentCategoryFilterBottomSheetBinding((LinearLayout) rootView, tvTitle,
                    viewRecycler);
        }
        // The thrown message carries the resource name of the failing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
