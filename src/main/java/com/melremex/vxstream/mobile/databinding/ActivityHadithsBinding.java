/*
 * Binds activity_hadiths to a holder exposing its FrameLayout container and a nested
 * IncludeLayoutNetworkConnectionBinding for the included error layout. inflate creates the tree
 * and passes its root to bind, which checks container, then errorLayout, and throws naming the
 * first that is absent.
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

public final class ActivityHadithsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final IncludeLayoutNetworkConnectionBinding errorLayout;

    private ActivityHadithsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull IncludeLayoutNetworkConnectionBinding errorLayout) {
        this.rootView = rootView;
        this.container = container;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHadithsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHadithsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated result for bind; parent, if given, only supplies layout
        // params unless attachToParent adds the view, which then needs parent non-null.
        View root = inflater.inflate(R.layout.activity_hadiths, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHadithsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // container is checked before errorLayout, so if both are missing the message names
            // container.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind never receives null;
            // whatever it throws propagates unchanged.
            IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

            return new ActivityHadithsBinding((FrameLayout) rootView, container, binding_errorLayout);
        }
        // Reached only by break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
