/*
 * Gives typed, non-null access to the root and 22 child views of the view_compass_activity layout.
 * inflate builds the tree from that layout without attaching it. It adds the tree to the parent
 * only when asked, then hands the root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when every lookup succeeds; the first missing id ends the search
 * with a NullPointerException naming it. Every field is final and set once in the private
 * constructor, so instances come only from inflate or bind.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.R;
import com.melremex.pray.widget.ErrorLayout;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot without
 * knowing this layout.
 */
public final class ViewCompassActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNavigateback;

  @NonNull
  public final ImageView icDeniedLocation;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivCompassArrow;

  @NonNull
  public final ImageView ivKiblah;

  @NonNull
  public final LinearLayout lnrLocationContainer;

  /**
   * findChildViewById returns its result as the type it is assigned to, so if the view with this
   * id were not a ConstraintLayout, bind would fail with a ClassCastException rather than a null.
   */
  @NonNull
  public final ConstraintLayout lnrPermissionDeniedContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeg;

  @NonNull
  public final TextView tvDeg2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both this field and viewProxyLayout are ErrorLayout views; only their ids tell them apart.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  private ViewCompassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNavigateback, @NonNull ImageView icDeniedLocation,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView ivCompass, @NonNull ImageView ivCompassArrow, @NonNull ImageView ivKiblah,
      @NonNull LinearLayout lnrLocationContainer,
      @NonNull ConstraintLayout lnrPermissionDeniedContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull TextView tvDeg, @NonNull TextView tvDeg2,
      @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvSettings,
      @NonNull TextView tvTitle, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout) {
    this.rootView = rootView;
    this.btnNavigateback = btnNavigateback;
    this.icDeniedLocation = icDeniedLocation;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivCompass = ivCompass;
    this.ivCompassArrow = ivCompassArrow;
    this.ivKiblah = ivKiblah;
    this.lnrLocationContainer = lnrLocationContainer;
    this.lnrPermissionDeniedContainer = lnrPermissionDeniedContainer;
    this.lottieProgress = lottieProgress;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvDeg = tvDeg;
    this.tvDeg2 = tvDeg2;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the tree is created detached and has no parent
   * from which to build the root's layout params.
   */
  @NonNull
  public static ViewCompassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while leaving attachment to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.view_compass_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any required id fails
    // here as well.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * holds all 22 ids; ids are checked in field declaration order, so the exception names the
   * earliest missing one in that order.
   */
  @NonNull
  public static ViewCompassActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // A failed lookup jumps past the return to the code after the labeled block, and later ids
      // are not checked at all.
      id = R.id.btnNavigateback;
      // findChildViewById gives null when the id is absent, which is what lets each check below
      // redirect to the error path.
      ImageView btnNavigateback = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateback == null) {
        break missingId;
      }

      id = R.id.ic_denied_location;
      ImageView icDeniedLocation = ViewBindings.findChildViewById(rootView, id);
      if (icDeniedLocation == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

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

      id = R.id.lnrLocationContainer;
      LinearLayout lnrLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocationContainer == null) {
        break missingId;
      }

      id = R.id.lnrPermissionDeniedContainer;
      ConstraintLayout lnrPermissionDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrPermissionDeniedContainer == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // 22 children were found.
      return new ViewCompassActivityBinding((ConstraintLayout) rootView, btnNavigateback,
          icDeniedLocation, imageView2, imageView3, imageView4, ivCompass, ivCompassArrow, ivKiblah,
          lnrLocationContainer, lnrPermissionDeniedContainer, lottieProgress, textView3, toolbar,
          tvDeg, tvDeg2, tvDescription, tvLocation, tvSettings, tvTitle, viewNoInternetLayout,
          viewProgress, viewProxyLayout);
    }
    // Reached only through a break, so id holds the first lookup that returned null. The name
    // comes back as package:type/entry, e.g. "com.melremex.pray:id/tvDeg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
