/*
 * Binds activity_names, whose root is a ConstraintLayout holding a FrameLayout container and an
 * included error layout. bind looks both up in that order, wraps the include in
 * IncludeLayoutNetworkConnectionBinding, and throws naming the first ID it cannot find; getRoot
 * returns the root.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ActivityNamesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout child of the ConstraintLayout root, so container and getRoot are different
     * views here.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final IncludeLayoutNetworkConnectionBinding errorLayout;

    private ActivityNamesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull IncludeLayoutNetworkConnectionBinding errorLayout) {
        this.rootView = rootView;
        this.container = container;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root, not parent, as what bind receives; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_names, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNamesBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            // Checked only for presence as a View; the nested bind reads the include's contents,
            // and any exception from it propagates directly.
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityNamesBinding((ConstraintLayout) rootView, container,
                    binding_errorLayout);
        }
        // id still holds the failed lookup, giving a message ending in id/container or
        // id/errorLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
