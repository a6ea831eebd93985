/*
 * Binds the view_pray_methods_bottom_sheet_fragment layout: a LinearLayout root with a required
 * title text view and a RecyclerView. The inflate overloads and bind share one path through bind.
 * bind checks tvTitle and then viewRecycler, and throws a NullPointerException naming the first
 * one it does not find.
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

public final class ViewPrayMethodsBottomSheetFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView viewRecycler;

    private ViewPrayMethodsBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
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
    public static ViewPrayMethodsBottomSheetFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created without container
        // layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrayMethodsBottomSheetFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind needs. When
        // attachToParent is true, the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.view_pray_methods_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrayMethodsBottomSheetFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewRecycler;
            // Typed as an androidx RecyclerView, so the layout must declare that class for this ID
            // or the assignment throws ClassCastException.
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            return new ViewPrayMethodsBottomSheetFragmentBinding((LinearLayout) rootView, tvTitle,
                    viewRecycler);
        }
        // getResourceName yields a package-qualified name for the ID kept in id, which ties the
        // error to its layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
