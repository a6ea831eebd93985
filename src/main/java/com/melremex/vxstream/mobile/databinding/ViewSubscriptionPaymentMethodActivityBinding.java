/*
 * Holds typed references to the views of the layout
 * R.layout.view_subscription_payment_method_activity and builds them from a view tree. Callers get
 * an instance from one of the inflate overloads, which inflate that layout and pass its root to
 * bind, or they call bind directly on a root they already hold. bind looks up fourteen required
 * child views by id in a fixed order. It then either returns a fully filled binding or throws on
 * the first id it cannot find. Every field is final and set once in the private constructor, so an
 * instance never changes after bind returns it.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.melremex.vxstream.mobile.widget.SubscriptionPaymentMethodLayout;

public final class ViewSubscriptionPaymentMethodActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final LinearLayout lnrProgressContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final RelativeLayout rlInfoLayout;

  @NonNull
  public final TextView tvPaymenMethodInfoTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubsInfo;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final SubscriptionPaymentMethodLayout viewSubscriptionPaymentMethodLayout;

  @NonNull
  public final TextView viewTextdTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind passes it only
   * references it has already checked to be non-null.
   */
  private ViewSubscriptionPaymentMethodActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribeNow, @NonNull LinearLayout lnrProgressContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull RelativeLayout rlInfoLayout,
      @NonNull TextView tvPaymenMethodInfoTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSubsInfo, @NonNull TextView tvTotalPrice,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout,
      @NonNull SubscriptionPaymentMethodLayout viewSubscriptionPaymentMethodLayout,
      @NonNull TextView viewTextdTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.lnrProgressContainer = lnrProgressContainer;
    this.lottieProgress = lottieProgress;
    this.rlInfoLayout = rlInfoLayout;
    this.tvPaymenMethodInfoTitle = tvPaymenMethodInfoTitle;
    this.tvPrice = tvPrice;
    this.tvSubsInfo = tvSubsInfo;
    this.tvTotalPrice = tvTotalPrice;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewSubscriptionPaymentMethodLayout = viewSubscriptionPaymentMethodLayout;
    this.viewTextdTitle = viewTextdTitle;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the exact view given to bind, or the one inflate created, rather than a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout params for the root and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ViewSubscriptionPaymentMethodActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPaymentMethodActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true. A non-null
    // parent still supplies layout params for the root, and the call returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_subscription_payment_method_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPaymentMethodActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block,
    // id names the first view that was not found.
    int id;
    missingId: {
      // Example: if btnSubscribeNow is found but lnrProgressContainer is not, id was just set to
      // R.id.lnrProgressContainer. The break then skips the remaining twelve lookups, and the
      // exception names that id.
      id = R.id.btnSubscribeNow;
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when nothing matches. Its generic return type casts the result to the
      // declared type, so a view of another class throws ClassCastException here.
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

      id = R.id.rlInfoLayout;
      RelativeLayout rlInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvPaymenMethodInfoTitle;
      TextView tvPaymenMethodInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymenMethodInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubsInfo;
      TextView tvSubsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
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

      id = R.id.viewSubscriptionPaymentMethodLayout;
      SubscriptionPaymentMethodLayout viewSubscriptionPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionPaymentMethodLayout == null) {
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

      // Reached only when all fourteen lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the children were found.
      return new ViewSubscriptionPaymentMethodActivityBinding((ConstraintLayout) rootView,
          btnSubscribeNow, lnrProgressContainer, lottieProgress, rlInfoLayout, tvPaymenMethodInfoTitle,
          tvPrice, tvSubsInfo, tvTotalPrice, viewNoInternetLayout, viewProgress, viewProxyLayout,
          viewSubscriptionPaymentMethodLayout, viewTextdTitle, viewToolbar);
    }
    // Reached only through a break. The message uses the full resource name, e.g.
    // "com.melremex.vxstream.mobile:id/btnSubscribeNow".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
