/*
 * Binds activity_fragment_holder: bind locates an included error layout, wraps it in
 * IncludeLayoutNetworkConnectionBinding, then locates a FrameLayout fragment container, and
 * returns a holder whose getRoot is the root FrameLayout. Lookups stop at the first missing ID and
 * throw with its resource name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ActivityFragmentHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IncludeLayoutNetworkConnectionBinding errorLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityFragmentHolderBinding(@NonNull FrameLayout rootView,
            @NonNull IncludeLayoutNetworkConnectionBinding errorLayout,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the new root, not parent, as the view bind receives; attaching with
        // a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The error layout is checked first here, so when both children are missing the
            // exception names errorLayout.
            id = R.id.errorLayout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

            // If this lookup fails, the include binding built just above is discarded and the
            // error path runs.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityFragmentHolderBinding((FrameLayout) rootView, binding_errorLayout,
                    fragmentContainer);
        }
        // id holds whichever lookup broke out, so the message ends in id/fragment_container or
        // id/errorLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
