/*
 * Binds the view_player_activity layout: a ConstraintLayout root that carries a player view
 * container, a controller, a progress bar, a logo, two text switchers, and an error group with its
 * own layout, toolbar, logo and title. The inflate overloads inflate the layout detached and hand
 * it to bind, which resolves ten ids in declaration order and throws on the first one that is
 * missing. A returned binding therefore holds all ten children plus the root, each in a final
 * field set once by the private constructor.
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
import com.melremex.vxstream.mobile.widget.PlayerControllerLayout;

public final class ViewPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlayerLogo;

  @NonNull
  public final ImageView viewErrorImageLogo;

  /**
   * A nested ConstraintLayout, distinct from the root. The other error fields are each looked up
   * from the root, not from this layout, so bind does not check that they are nested inside it.
   */
  @NonNull
  public final ConstraintLayout viewErrorLayout;

  @NonNull
  public final TextView viewErrorTextTitle;

  @NonNull
  public final Toolbar viewErrorToolbar;

  @NonNull
  public final TextSwitcher viewForwardText;

  /**
   * PlayerControllerLayout is the project's own widget class. bind casts whatever view carries
   * this id to that class, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final PlayerControllerLayout viewPlayerController;

  @NonNull
  public final FrameLayout viewPlayerViewLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextSwitcher viewReplayText;

  private ViewPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlayerLogo, @NonNull ImageView viewErrorImageLogo,
      @NonNull ConstraintLayout viewErrorLayout, @NonNull TextView viewErrorTextTitle,
      @NonNull Toolbar viewErrorToolbar, @NonNull TextSwitcher viewForwardText,
      @NonNull PlayerControllerLayout viewPlayerController,
      @NonNull FrameLayout viewPlayerViewLayout, @NonNull ProgressBar viewProgress,
      @NonNull TextSwitcher viewReplayText) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The root joins parent below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The check order decides which id is reported: logo, error logo, error layout, error title,
      // error toolbar, forward text, controller, player view layout, progress, then replay text.
      // If only the progress bar and the replay switcher are absent, the message names
      // viewProgress.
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
      PlayerControllerLayout viewPlayerController = ViewBindings.findChildViewById(rootView, id);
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

      // The cast comes after all ten lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view exception.
      return new ViewPlayerActivityBinding((ConstraintLayout) rootView, imgPlayerLogo,
          viewErrorImageLogo, viewErrorLayout, viewErrorTextTitle, viewErrorToolbar,
          viewForwardText, viewPlayerController, viewPlayerViewLayout, viewProgress,
          viewReplayText);
    }
    // getResourceName turns the recorded int id back into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
