/*
 * Holds typed references to the views of the view_pray_fragment layout, whose root is a
 * RelativeLayout holding toolbars, text views, image buttons, progress indicators, a Lottie
 * animation, containers and a RecyclerView. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind finds each child by id and passes them all to the
 * private constructor. bind can also be called directly on a tree that was inflated elsewhere.
 * Twenty-six views are required and make bind throw when absent; the other four (btnNavigatebacks,
 * toolbarView, tvTitles, viewToolbar) are looked up without a check and may be null.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melremex.pray.R;

public final class ViewPrayFragmentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to RelativeLayout; getRoot returns it so a caller can
   * attach or return the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNavigateRamadanCalender;

  @NonNull
  public final ImageView btnNavigateback;

  /**
   * May be null, because bind looks it up without a check; test it before any use, as with
   * toolbarView, tvTitles and viewToolbar.
   */
  @Nullable
  public final ImageView btnNavigatebacks;

  @NonNull
  public final ImageButton btnmore;

  @NonNull
  public final CircularProgressIndicator cpIndicator;

  @NonNull
  public final ImageView icDeniedLocation;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout lnrLocationContainer;

  @NonNull
  public final LinearLayout lnrMethodContainer;

  @NonNull
  public final ConstraintLayout lnrPermissionDeniedContainer;

  @NonNull
  public final ConstraintLayout lnrPrayContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Optional like btnNavigatebacks: bind stores whatever the lookup returned, including null.
   */
  @Nullable
  public final Toolbar toolbarView;

  @NonNull
  public final TextView tvChangeMethod;

  @NonNull
  public final TextView tvCpBottomTitle;

  @NonNull
  public final TextView tvCpTitle;

  @NonNull
  public final TextView tvCpTopTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateIslamic;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final TextView tvTitles;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final RecyclerView viewRecycler;

  @Nullable
  public final Toolbar viewToolbar;

  /**
   * Private so that only bind can call it, after every required lookup has succeeded. Many
   * parameters share a type, so arguments in the wrong order would still compile; the order must
   * match the call in bind.
   */
  private ViewPrayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNavigateRamadanCalender, @NonNull ImageView btnNavigateback,
      @Nullable ImageView btnNavigatebacks, @NonNull ImageButton btnmore,
      @NonNull CircularProgressIndicator cpIndicator, @NonNull ImageView icDeniedLocation,
      @NonNull ImageView imageView4, @NonNull LinearLayout lnrLocationContainer,
      @NonNull LinearLayout lnrMethodContainer,
      @NonNull ConstraintLayout lnrPermissionDeniedContainer,
      @NonNull ConstraintLayout lnrPrayContainer, @NonNull LottieAnimationView lottieProgress,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @Nullable Toolbar toolbarView,
      @NonNull TextView tvChangeMethod, @NonNull TextView tvCpBottomTitle,
      @NonNull TextView tvCpTitle, @NonNull TextView tvCpTopTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateIslamic, @NonNull TextView tvLocation,
      @NonNull TextView tvMethodName, @NonNull TextView tvSettings, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle, @Nullable TextView tvTitles, @NonNull ProgressBar viewProgress,
      @NonNull RecyclerView viewRecycler, @Nullable Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnNavigateRamadanCalender = btnNavigateRamadanCalender;
    this.btnNavigateback = btnNavigateback;
    this.btnNavigatebacks = btnNavigatebacks;
    this.btnmore = btnmore;
    this.cpIndicator = cpIndicator;
    this.icDeniedLocation = icDeniedLocation;
    this.imageView4 = imageView4;
    this.lnrLocationContainer = lnrLocationContainer;
    this.lnrMethodContainer = lnrMethodContainer;
    this.lnrPermissionDeniedContainer = lnrPermissionDeniedContainer;
    this.lnrPrayContainer = lnrPrayContainer;
    this.lottieProgress = lottieProgress;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.tvChangeMethod = tvChangeMethod;
    this.tvCpBottomTitle = tvCpBottomTitle;
    this.tvCpTitle = tvCpTitle;
    this.tvCpTopTitle = tvCpTopTitle;
    this.tvDate = tvDate;
    this.tvDateIslamic = tvDateIslamic;
    this.tvLocation = tvLocation;
    this.tvMethodName = tvMethodName;
    this.tvSettings = tvSettings;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTitles = tvTitles;
    this.viewProgress = viewProgress;
    this.viewRecycler = viewRecycler;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the same RelativeLayout on every call; no new view is inflated here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * to anything.
   */
  @NonNull
  public static ViewPrayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ViewPrayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the inflater uses parent only to build matching LayoutParams
    // for the root, and the add below attaches the view instead.
    View root = inflater.inflate(R.layout.view_pray_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without one of the required ids fails here, with the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById to look up each id beneath rootView, in field order. The
   * first required view that is not found ends the labeled block early, so only that id is
   * reported even when several are missing.
   */
  @NonNull
  public static ViewPrayFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; id keeps the one that was not found.
    int id;
    // break missingId jumps past the return to the code that names the missing id. Completing the
    // block always returns, so the lines after it run only when a lookup failed.
    missingId: {
      id = R.id.btnNavigateRamadanCalender;
      TextView btnNavigateRamadanCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateRamadanCalender == null) {
        break missingId;
      }

      id = R.id.btnNavigateback;
      ImageView btnNavigateback = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateback == null) {
        break missingId;
      }

      // Optional lookups pass R.id directly and leave id untouched, so a null result is stored as
      // it is and never reported.
      ImageView btnNavigatebacks = ViewBindings.findChildViewById(rootView, R.id.btnNavigatebacks);

      id = R.id.btnmore;
      ImageButton btnmore = ViewBindings.findChildViewById(rootView, id);
      if (btnmore == null) {
        break missingId;
      }

      id = R.id.cpIndicator;
      CircularProgressIndicator cpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cpIndicator == null) {
        break missingId;
      }

      id = R.id.ic_denied_location;
      ImageView icDeniedLocation = ViewBindings.findChildViewById(rootView, id);
      if (icDeniedLocation == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lnrLocationContainer;
      LinearLayout lnrLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocationContainer == null) {
        break missingId;
      }

      id = R.id.lnrMethodContainer;
      LinearLayout lnrMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrMethodContainer == null) {
        break missingId;
      }

      id = R.id.lnrPermissionDeniedContainer;
      ConstraintLayout lnrPermissionDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrPermissionDeniedContainer == null) {
        break missingId;
      }

      id = R.id.lnrPrayContainer;
      ConstraintLayout lnrPrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrayContainer == null) {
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

      // A second optional Toolbar beside the required toolbar above; either, both or neither of
      // toolbarView and viewToolbar may be present.
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarView);

      id = R.id.tvChangeMethod;
      TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMethod == null) {
        break missingId;
      }

      id = R.id.tvCpBottomTitle;
      TextView tvCpBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvCpTitle;
      TextView tvCpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpTitle == null) {
        break missingId;
      }

      id = R.id.tvCpTopTitle;
      TextView tvCpTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpTopTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateIslamic;
      TextView tvDateIslamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDateIslamic == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      TextView tvTitles = ViewBindings.findChildViewById(rootView, R.id.tvTitles);

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, R.id.viewToolbar);

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // therefore fails here with ClassCastException, even when every id is present.
      return new ViewPrayFragmentBinding((RelativeLayout) rootView, btnNavigateRamadanCalender,
          btnNavigateback, btnNavigatebacks, btnmore, cpIndicator, icDeniedLocation, imageView4,
          lnrLocationContainer, lnrMethodContainer, lnrPermissionDeniedContainer, lnrPrayContainer,
          lottieProgress, textView3, toolbar, toolbarView, tvChangeMethod, tvCpBottomTitle,
          tvCpTitle, tvCpTopTitle, tvDate, tvDateIslamic, tvLocation, tvMethodName, tvSettings,
          tvTimer, tvTitle, tvTitles, viewProgress, viewRecycler, viewToolbar);
    }
    // getResourceName turns the integer id back into its package:type/entry name; for example, if
    // btnmore is absent, id still holds R.id.btnmore and the message ends in id/btnmore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever receives a required
    // field that is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
