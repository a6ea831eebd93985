/*
 * Exposes the eleven required child views of the view_compass_activity layout under a
 * ConstraintLayout root: three images, four text views, two ErrorLayout widgets, a progress bar
 * and a toolbar. Construction goes only through bind. The inflate overloads inflate the layout and
 * pass the root to bind, which resolves the children in declaration order and stops at the first
 * missing one. The fields are final, so a binding stays tied to the tree it was created from, and
 * a new tree needs a new bind call.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.ErrorLayout;

public final class ViewCompassActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCompass;
    @NonNull
    public final ImageView ivCompassArrow;
    @NonNull
    public final ImageView ivKiblah;
    @NonNull
    public final TextView tvDeg;
    @NonNull
    public final TextView tvDeg2;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final ErrorLayout viewNoInternetLayout;
    @NonNull
    public final ProgressBar viewProgress;
    @NonNull
    public final ErrorLayout viewProxyLayout;
    @NonNull
    public final Toolbar viewToolbar;

    /**
     * Private, so every instance has passed the null checks in bind and each field is non-null.
     */
    private ViewCompassActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCompass, @NonNull ImageView ivCompassArrow,
            @NonNull ImageView ivKiblah, @NonNull TextView tvDeg, @NonNull TextView tvDeg2,
            @NonNull TextView tvDescription, @NonNull TextView tvLocation,
            @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
            @NonNull ErrorLayout viewProxyLayout, @NonNull Toolbar viewToolbar) {
        this.rootView = rootView;
        this.ivCompass = ivCompass;
        this.ivCompassArrow = ivCompassArrow;
        this.ivKiblah = ivKiblah;
        this.tvDeg = tvDeg;
        this.tvDeg2 = tvDeg2;
        this.tvDescription = tvDescription;
        this.tvLocation = tvLocation;
        this.viewNoInternetLayout = viewNoInternetLayout;
        this.viewProgress = viewProgress;
        this.viewProxyLayout = viewProxyLayout;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCompassActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCompassActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so inflate returns the root rather
        // than the parent, and the explicit addView below does the attaching. That path
        // dereferences parent, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_compass_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCompassActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If an earlier child is missing from the layout, any
            // later missing child goes unreported, because only the first failure is named.
            id = R.id.ivCompass;
            ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
            if (ivCompass == null) {
                break missingId;
            }

            id = R.id.ivCompassArrow;
            ImageView ivCompassArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCompassArrow == null) {
                break missingId;
            }

            id = R.id.ivKiblah;
            ImageView ivKiblah = ViewBindings.findChildViewById(rootView, id);
            if (ivKiblah == null) {
                break missingId;
            }

            id = R.id.tvDeg;
            TextView tvDeg = ViewBindings.findChildViewById(rootView, id);
            if (tvDeg == null) {
                break missingId;
            }

            id = R.id.tvDeg2;
            TextView tvDeg2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeg2 == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.viewNoInternetLayout;
            // findChildViewById is generic and its result is assigned to ErrorLayout. A view with
            // this ID of another class therefore fails here with ClassCastException instead of
            // returning null.
            ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewNoInternetLayout == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewProxyLayout;
            ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewProxyLayout == null) {
                break missingId;
            }

            id = R.id.viewToolbar;
            // The androidx appcompat Toolbar type is expected here, not the platform
            // android.widget.Toolbar.
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            return new ViewCompassActivityBinding((ConstraintLayout) rootView, ivCompass,
                    ivCompassArrow, ivKiblah, tvDeg, tvDeg2, tvDescription, tvLocation,
                    viewNoInternetLayout, viewProgress, viewProxyLayout, viewToolbar);
        }
        // Reached only by a break, with id naming the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
