/*
 * Holds typed references to the sixteen required views of the layout
 * R.layout.view_subscription_plans_activity. Instances come only from bind, which is reached
 * directly or through the inflate overloads after they inflate the layout. bind resolves the views
 * one by one in a fixed order, stops at the first id with no matching view, and throws with that
 * id's resource name. On success, the private constructor stores all sixteen references plus the
 * root in final fields, so the binding never changes afterward.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.SubscriptionGateWayFlagsLayout;
import com.melremex.vxstream.mobile.widget.SubscriptionPeriodLayout;
import com.melremex.vxstream.mobile.widget.SwipeDisableViewPager;

public final class ViewSubscriptionPlansActivityBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. bind casts it to ConstraintLayout only after all
   * sixteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  /**
   * Declared as ImageView while ivVipLogo is AppCompatImageView. The view found for each id must
   * be an instance of its declared class, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ImageView ivPromoCodeDisable;

  @NonNull
  public final AppCompatImageView ivVipLogo;

  @NonNull
  public final SubscriptionGateWayFlagsLayout lnrPaymentGateWayImages;

  @NonNull
  public final LinearLayout lnrProgressContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView tvPlansTitle;

  @NonNull
  public final TextView tvPromoCode;

  /**
   * Typed as LinearLayout, so code that uses it can call only LinearLayout and View methods on it.
   */
  @NonNull
  public final LinearLayout tvPromoCodeContainer;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final SwipeDisableViewPager viewPagerPlans;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final SubscriptionPeriodLayout viewSubscriptionPeriodLayout;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private: bind is the sole caller, and it passes only references it has already checked to be
   * non-null. Arguments are stored in the same order as the fields.
   */
  private ViewSubscriptionPlansActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribeNow, @NonNull ImageView ivPromoCodeDisable,
      @NonNull AppCompatImageView ivVipLogo,
      @NonNull SubscriptionGateWayFlagsLayout lnrPaymentGateWayImages,
      @NonNull LinearLayout lnrProgressContainer, @NonNull LottieAnimationView lottieProgress,
      @NonNull TextView tvPlansTitle, @NonNull TextView tvPromoCode,
      @NonNull LinearLayout tvPromoCodeContainer, @NonNull TextView tvRestore,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull SwipeDisableViewPager viewPagerPlans,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout,
      @NonNull SubscriptionPeriodLayout viewSubscriptionPeriodLayout,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.ivPromoCodeDisable = ivPromoCodeDisable;
    this.ivVipLogo = ivVipLogo;
    this.lnrPaymentGateWayImages = lnrPaymentGateWayImages;
    this.lnrProgressContainer = lnrProgressContainer;
    this.lottieProgress = lottieProgress;
    this.tvPlansTitle = tvPlansTitle;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeContainer = tvPromoCodeContainer;
    this.tvRestore = tvRestore;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPagerPlans = viewPagerPlans;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewSubscriptionPeriodLayout = viewSubscriptionPeriodLayout;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the view given to bind, which for the inflate overloads is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params are applied and nothing
   * is attached.
   */
  @NonNull
  public static ViewSubscriptionPlansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPlansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the returned view the layout root while a
    // non-null parent still supplies layout params. Passing true would make inflate return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.view_subscription_plans_activity, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPlansActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Example: if the first fifteen views exist but viewToolbar does not, every earlier check
      // passes and id equals R.id.viewToolbar at the break. The exception then names tvRestore's
      // neighbour id, viewToolbar, and no binding is created.
      id = R.id.btnSubscribeNow;
      // findChildViewById searches only below rootView and returns null instead of throwing on a
      // miss. That is why each result is tested before the next lookup.
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.ivPromoCodeDisable;
      ImageView ivPromoCodeDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCodeDisable == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      AppCompatImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.lnrPaymentGateWayImages;
      SubscriptionGateWayFlagsLayout lnrPaymentGateWayImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentGateWayImages == null) {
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

      id = R.id.tvPlansTitle;
      TextView tvPlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeContainer;
      LinearLayout tvPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeContainer == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerPlans;
      SwipeDisableViewPager viewPagerPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlans == null) {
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

      id = R.id.viewSubscriptionPeriodLayout;
      SubscriptionPeriodLayout viewSubscriptionPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionPeriodLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The ConstraintLayout cast runs last,
      // so a root of another class fails here with ClassCastException rather than with the
      // missing-view message.
      return new ViewSubscriptionPlansActivityBinding((ConstraintLayout) rootView, btnSubscribeNow,
          ivPromoCodeDisable, ivVipLogo, lnrPaymentGateWayImages, lnrProgressContainer,
          lottieProgress, tvPlansTitle, tvPromoCode, tvPromoCodeContainer, tvRestore,
          viewNoInternetLayout, viewPagerPlans, viewProgress, viewProxyLayout,
          viewSubscriptionPeriodLayout, viewToolbar);
    }
    // Reached only through a break. getResourceName yields the package-qualified name, e.g.
    // "com.melremex.vxstream.mobile:id/tvRestore", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees that every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
