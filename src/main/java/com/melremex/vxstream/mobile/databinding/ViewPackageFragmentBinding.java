/*
 * Inflates or wraps the view_package_fragment layout and exposes its ConstraintLayout root and
 * nine required descendant views as final typed fields. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order and throws as soon as one is absent, so a constructed
 * binding never holds a null field. Callers either let the class inflate the layout or call bind
 * on a view tree they already inflated. After that the fields are plain references and no lookup
 * happens again.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.PaymentLayout;

public final class ViewPackageFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewBackgroundLayout;

  @NonNull
  public final TextView viewPackagePrice;

  @NonNull
  public final LinearLayout viewPackagePriceLayout;

  @NonNull
  public final TextView viewPackagePriceList;

  @NonNull
  public final TextView viewPackagePricePeriod;

  @NonNull
  public final LinearLayout viewPackagePropertyLayout;

  @NonNull
  public final TextView viewPackageTitle;

  @NonNull
  public final PaymentLayout viewPaymentLayout;

  @NonNull
  public final TextView viewTextPriceDivider;

  /**
   * Private so that bind is its only caller, and every argument has already passed bind's null
   * checks.
   */
  private ViewPackageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewBackgroundLayout, @NonNull TextView viewPackagePrice,
      @NonNull LinearLayout viewPackagePriceLayout, @NonNull TextView viewPackagePriceList,
      @NonNull TextView viewPackagePricePeriod, @NonNull LinearLayout viewPackagePropertyLayout,
      @NonNull TextView viewPackageTitle, @NonNull PaymentLayout viewPaymentLayout,
      @NonNull TextView viewTextPriceDivider) {
    this.rootView = rootView;
    this.viewBackgroundLayout = viewBackgroundLayout;
    this.viewPackagePrice = viewPackagePrice;
    this.viewPackagePriceLayout = viewPackagePriceLayout;
    this.viewPackagePriceList = viewPackagePriceList;
    this.viewPackagePricePeriod = viewPackagePricePeriod;
    this.viewPackagePropertyLayout = viewPackagePropertyLayout;
    this.viewPackageTitle = viewPackageTitle;
    this.viewPaymentLayout = viewPaymentLayout;
    this.viewTextPriceDivider = viewTextPriceDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot apply the root's layout_ attributes against a
   * container, so the caller must give layout params when adding the root somewhere.
   */
  @NonNull
  public static ViewPackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_package_fragment, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still names the missing view; for
    // example, if viewPackageTitle is absent, the six earlier lookups succeed and the exception
    // reports the viewPackageTitle resource.
    missingId: {
      id = R.id.viewBackgroundLayout;
      ConstraintLayout viewBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.viewPackagePrice;
      TextView viewPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPackagePrice == null) {
        break missingId;
      }

      id = R.id.viewPackagePriceLayout;
      LinearLayout viewPackagePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPackagePriceLayout == null) {
        break missingId;
      }

      id = R.id.viewPackagePriceList;
      TextView viewPackagePriceList = ViewBindings.findChildViewById(rootView, id);
      if (viewPackagePriceList == null) {
        break missingId;
      }

      id = R.id.viewPackagePricePeriod;
      TextView viewPackagePricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (viewPackagePricePeriod == null) {
        break missingId;
      }

      id = R.id.viewPackagePropertyLayout;
      LinearLayout viewPackagePropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPackagePropertyLayout == null) {
        break missingId;
      }

      id = R.id.viewPackageTitle;
      TextView viewPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPackageTitle == null) {
        break missingId;
      }

      id = R.id.viewPaymentLayout;
      PaymentLayout viewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentLayout == null) {
        break missingId;
      }

      id = R.id.viewTextPriceDivider;
      TextView viewTextPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTextPriceDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ViewPackageFragmentBinding((ConstraintLayout) rootView, viewBackgroundLayout,
          viewPackagePrice, viewPackagePriceLayout, viewPackagePriceList, viewPackagePricePeriod,
          viewPackagePropertyLayout, viewPackageTitle, viewPaymentLayout, viewTextPriceDivider);
    }
    // Turns the numeric id into its full package:id/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
