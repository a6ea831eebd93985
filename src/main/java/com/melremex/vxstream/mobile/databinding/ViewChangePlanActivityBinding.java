/*
 * Binds the change-plan screen layout, keeping final references to its root ConstraintLayout and
 * ten child views, among them two ErrorLayout instances, two progress indicators and a
 * SubscriptionChangePlanLayout. inflate turns R.layout.view_change_plan_activity into a view and
 * passes it to bind. bind looks up every child by id in a fixed order and builds the binding only
 * when all ten are found. Otherwise it throws with the resource name of the first child that was
 * missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.SubscriptionChangePlanLayout;

public final class ViewChangePlanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final LinearLayout lnrProgressContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView tvInfo;

  /**
   * viewNoInternetLayout and viewProxyLayout share the ErrorLayout type but are looked up under
   * separate ids, so the layout must contain both.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final SubscriptionChangePlanLayout viewSubscriptionChangePlanLayout;

  @NonNull
  public final TextView viewTextdTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private and called only from bind, so all ten references are non-null once an instance exists.
   */
  private ViewChangePlanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribeNow, @NonNull LinearLayout lnrProgressContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull TextView tvInfo,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout,
      @NonNull SubscriptionChangePlanLayout viewSubscriptionChangePlanLayout,
      @NonNull TextView viewTextdTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.lnrProgressContainer = lnrProgressContainer;
    this.lottieProgress = lottieProgress;
    this.tvInfo = tvInfo;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewSubscriptionChangePlanLayout = viewSubscriptionChangePlanLayout;
    this.viewTextdTitle = viewTextdTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params, and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the attach is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_change_plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePlanActivityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id naming that
    // child; a layout missing both tvInfo and viewToolbar reports tvInfo.
    missingId: {
      id = R.id.btnSubscribeNow;
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.lnrProgressContainer;
      LinearLayout lnrProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrProgressContainer == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.viewSubscriptionChangePlanLayout;
      // findChildViewById infers its return type from this variable, so a child with this id but
      // another class fails with ClassCastException rather than the missing-view exception.
      SubscriptionChangePlanLayout viewSubscriptionChangePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionChangePlanLayout == null) {
        break missingId;
      }

      id = R.id.viewTextdTitle;
      TextView viewTextdTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextdTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ViewChangePlanActivityBinding((ConstraintLayout) rootView, btnSubscribeNow,
          lnrProgressContainer, lottieProgress, tvInfo, viewNoInternetLayout, viewProgress,
          viewProxyLayout, viewSubscriptionChangePlanLayout, viewTextdTitle, viewToolbar);
    }
    // getResourceName gives the full package:type/entry form, which makes the message name the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
