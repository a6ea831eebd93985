/*
 * Binds activity_duas: bind finds a FrameLayout container and an included error layout under the
 * root, wraps the latter in its own IncludeLayoutNetworkConnectionBinding, and returns a holder
 * whose getRoot is the root FrameLayout. A missing child stops bind at the first absent ID, which
 * is named in the thrown exception.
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

public final class ActivityDuasBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * A nested binding wrapping the included view, rather than the view itself.
     */
    @NonNull
    public final IncludeLayoutNetworkConnectionBinding errorLayout;

    private ActivityDuasBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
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
    public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_duas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuasBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            // Found as a plain View because only its presence is checked here;
            // IncludeLayoutNetworkConnectionBinding.bind then reads the include's contents, and
            // any exception it throws passes out directly, not through the missingId path.
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

            // The root cast fails with ClassCastException if the layout's root is not a
            // FrameLayout.
            return new ActivityDuasBinding((FrameLayout) rootView, container, binding_errorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
