/*
 * Inflates or wraps the view_packages_activity layout and exposes its ConstraintLayout root, ten
 * required descendant views and one optional TextView, viewTextdTitle. Both inflate overloads end
 * in bind, which looks the views up by id in field order and throws for the first required one
 * that is missing. The optional view may be null, so viewTextdTitle is the only field callers must
 * null-check before use.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.common.thirdparty.CircleIndicator;
import com.melremex.vxstream.mobile.widget.MarginViewPager;
import com.melremex.vxstream.mobile.widget.PaymentGateWayFlagsLayout;

public final class ViewPackagesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentGateWayFlagsLayout lnrPaymentGateWayImages;

  @NonNull
  public final CircleIndicator viewCircleIndicator;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final MarginViewPager viewPager;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final TextView viewTextPromoCode;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * May be null after bind, since a failed lookup for it never leads to the throw.
   */
  @Nullable
  public final TextView viewTextdTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private so bind is its only caller; every argument except viewTextdTitle has been checked for
   * null there.
   */
  private ViewPackagesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentGateWayFlagsLayout lnrPaymentGateWayImages,
      @NonNull CircleIndicator viewCircleIndicator, @NonNull View viewLine,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull MarginViewPager viewPager,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout,
      @NonNull TextView viewTextPromoCode, @NonNull TextView viewTextTitle,
      @Nullable TextView viewTextdTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.lnrPaymentGateWayImages = lnrPaymentGateWayImages;
    this.viewCircleIndicator = viewCircleIndicator;
    this.viewLine = viewLine;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewTextPromoCode = viewTextPromoCode;
    this.viewTextTitle = viewTextTitle;
    this.viewTextdTitle = viewTextdTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation only uses parent for layout params; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_packages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackagesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every required lookup so that after a break it holds the missing view's id;
    // for example, if viewPager is absent, the four earlier lookups pass and the message names
    // viewPager.
    missingId: {
      id = R.id.lnrPaymentGateWayImages;
      PaymentGateWayFlagsLayout lnrPaymentGateWayImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentGateWayImages == null) {
        break missingId;
      }

      id = R.id.viewCircleIndicator;
      CircleIndicator viewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleIndicator == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MarginViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      id = R.id.viewTextPromoCode;
      TextView viewTextPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextPromoCode == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      TextView viewTextdTitle = ViewBindings.findChildViewById(rootView, R.id.viewTextdTitle);

      // id must be reassigned here because the optional lookup above left it holding
      // viewTextTitle's id; this keeps a missing toolbar reported under its own name.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all ten required views were found; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ViewPackagesActivityBinding((ConstraintLayout) rootView, lnrPaymentGateWayImages,
          viewCircleIndicator, viewLine, viewNoInternetLayout, viewPager, viewProgress,
          viewProxyLayout, viewTextPromoCode, viewTextTitle, viewTextdTitle, viewToolbar);
    }
    // getResourceName gives the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
