/*
 * Binds the vertical form of the list-state view: a Lottie animation, an image button, a progress
 * bar and a text view under its own ConstraintLayout root. It has the same four children as the
 * horizontal binding, but it inflates a standalone root that may or may not be attached to a
 * parent. bind returns a binding with all four children set, or throws a NullPointerException that
 * names the first one not found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewMyListVerticalBinding implements ViewBinding {
  /**
   * Its own root, not the caller's parent, so it is typed and cast as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgressState;

  @NonNull
  public final ImageButton viewButtonState;

  @NonNull
  public final ProgressBar viewProgressState;

  @NonNull
  public final TextView viewTextState;

  private ViewMyListVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgressState, @NonNull ImageButton viewButtonState,
      @NonNull ProgressBar viewProgressState, @NonNull TextView viewTextState) {
    this.rootView = rootView;
    this.lottieProgressState = lottieProgressState;
    this.viewButtonState = viewButtonState;
    this.viewProgressState = viewProgressState;
    this.viewTextState = viewTextState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyListVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view and can be handed to bind even
    // when a parent is given.
    View root = inflater.inflate(R.layout.view_my_list_vertical, parent, false);
    // Adds the new root as the last child of parent; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyListVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so after a break it still holds the ID that was not
    // found. If viewButtonState is absent, the first check passes and the second breaks with its
    // ID.
    missingId: {
      id = R.id.lottieProgressState;
      LottieAnimationView lottieProgressState = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressState == null) {
        break missingId;
      }

      id = R.id.viewButtonState;
      ImageButton viewButtonState = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonState == null) {
        break missingId;
      }

      id = R.id.viewProgressState;
      ProgressBar viewProgressState = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressState == null) {
        break missingId;
      }

      id = R.id.viewTextState;
      TextView viewTextState = ViewBindings.findChildViewById(rootView, id);
      if (viewTextState == null) {
        break missingId;
      }

      // All four children were found; the cast requires a ConstraintLayout root.
      return new ViewMyListVerticalBinding((ConstraintLayout) rootView, lottieProgressState,
          viewButtonState, viewProgressState, viewTextState);
    }
    // Only a break reaches here; the numeric ID is turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
