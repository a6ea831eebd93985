/*
 * Gives typed, non-null access to the children of the view_player_live_activity layout, so callers
 * reach the logo, error views, text switchers, controller, player container, progress bar and
 * subtitle text without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only bind calls the private constructor, so each instance
 * holds a full set of views that never change afterwards.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.PlayerLiveControllerLayout;

public final class ViewPlayerLiveActivityBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout there; getRoot returns it, and unlike the
     * child views it is not exposed as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPlayerLogo;

    @NonNull
    public final ImageView viewErrorImageLogo;

    @NonNull
    public final ConstraintLayout viewErrorLayout;

    @NonNull
    public final TextView viewErrorTextTitle;

    @NonNull
    public final Toolbar viewErrorToolbar;

    @NonNull
    public final TextSwitcher viewForwardText;

    @NonNull
    public final PlayerLiveControllerLayout viewPlayerController;

    @NonNull
    public final FrameLayout viewPlayerViewLayout;

    @NonNull
    public final ProgressBar viewProgress;

    @NonNull
    public final TextSwitcher viewReplayText;

    @NonNull
    public final TextView viewTextSubtitle;

    /**
     * Private so that bind, after it has found every view, is the only way to create an instance;
     * it only stores its arguments.
     */
    private ViewPlayerLiveActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPlayerLogo, @NonNull ImageView viewErrorImageLogo,
            @NonNull ConstraintLayout viewErrorLayout, @NonNull TextView viewErrorTextTitle,
            @NonNull Toolbar viewErrorToolbar, @NonNull TextSwitcher viewForwardText,
            @NonNull PlayerLiveControllerLayout viewPlayerController,
            @NonNull FrameLayout viewPlayerViewLayout, @NonNull ProgressBar viewProgress,
            @NonNull TextSwitcher viewReplayText, @NonNull TextView viewTextSubtitle) {
        this.rootView = rootView;
        this.imgPlayerLogo = imgPlayerLogo;
        this.viewErrorImageLogo = viewErrorImageLogo;
        this.viewErrorLayout = viewErrorLayout;
        this.viewErrorTextTitle = viewErrorTextTitle;
        this.viewErrorToolbar = viewErrorToolbar;
        this.viewForwardText = viewForwardText;
        this.viewPlayerController = viewPlayerController;
        this.viewPlayerViewLayout = viewPlayerViewLayout;
        this.viewProgress = viewProgress;
        this.viewReplayText = viewReplayText;
        this.viewTextSubtitle = viewTextSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so the
     * caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ViewPlayerLiveActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent can still supply the
        // root's layout params while the returned view stays the layout root rather than parent.
        View root = inflater.inflate(R.layout.view_player_live_activity, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root of this layout: every child must be found under rootView, and rootView
     * itself must be a ConstraintLayout or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ViewPlayerLiveActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgPlayerLogo;
            ImageView imgPlayerLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayerLogo == null) {
                break missingId;
            }

            id = R.id.viewErrorImageLogo;
            ImageView viewErrorImageLogo = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorImageLogo == null) {
                break missingId;
            }

            id = R.id.viewErrorLayout;
            ConstraintLayout viewErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorLayout == null) {
                break missingId;
            }

            id = R.id.viewErrorTextTitle;
            TextView viewErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTextTitle == null) {
                break missingId;
            }

            id = R.id.viewErrorToolbar;
            Toolbar viewErrorToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorToolbar == null) {
                break missingId;
            }

            id = R.id.viewForwardText;
            TextSwitcher viewForwardText = ViewBindings.findChildViewById(rootView, id);
            if (viewForwardText == null) {
                break missingId;
            }

            id = R.id.viewPlayerController;
            PlayerLiveControllerLayout viewPlayerController = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayerController == null) {
                break missingId;
            }

            id = R.id.viewPlayerViewLayout;
            FrameLayout viewPlayerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayerViewLayout == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewReplayText;
            TextSwitcher viewReplayText = ViewBindings.findChildViewById(rootView, id);
            if (viewReplayText == null) {
                break missingId;
            }

            id = R.id.viewTextSubtitle;
            TextView viewTextSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTextSubtitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast of rootView happens here,
            // after the children are found.
            return new ViewPlayerLiveActivityBinding((ConstraintLayout) rootView, imgPlayerLogo,
                    viewErrorImageLogo, viewErrorLayout, viewErrorTextTitle, viewErrorToolbar,
                    viewForwardText, viewPlayerController, viewPlayerViewLayout, viewProgress,
                    viewReplayText, viewTextSubtitle);
        }
        // id still holds the last id assigned before the break, and getResourceName turns it into
        // a readable name of the form package:id/entry, so a missing viewProgress is reported as
        // ...:id/viewProgress instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
