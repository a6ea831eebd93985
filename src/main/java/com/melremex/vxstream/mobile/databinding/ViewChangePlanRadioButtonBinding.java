/*
 * Binds the change-plan radio button row, holding its root ConstraintLayout, an arrow image, a
 * selection image and title, subtitle and price texts. inflate builds
 * R.layout.view_change_plan_radio_button and hands it to bind. bind looks up the children by id
 * and throws with the name of the first one missing. lnrPaymentMethodChildContainer is not looked
 * up: it is the root itself, so it and getRoot() return the same object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewChangePlanRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelectedRadioButton;

  /**
   * Same object as rootView, so changing it acts on the whole row.
   */
  @NonNull
  public final ConstraintLayout lnrPaymentMethodChildContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only through bind after every lookup has succeeded.
   */
  private ViewChangePlanRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSelectedRadioButton,
      @NonNull ConstraintLayout lnrPaymentMethodChildContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelectedRadioButton = ivSelectedRadioButton;
    this.lnrPaymentMethodChildContainer = lnrPaymentMethodChildContainer;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePlanRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePlanRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach is done by hand, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_change_plan_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePlanRadioButtonBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Checks run ivArrow, ivSelectedRadioButton, tvPrice, tvSubtitle, tvTitle, and a null breaks
    // to the throw with id still set; with tvPrice and tvTitle both absent, tvPrice is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSelectedRadioButton;
      ImageView ivSelectedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRadioButton == null) {
        break missingId;
      }

      // The root itself serves as this container, so there is no lookup or null check; a root that
      // is not a ConstraintLayout throws ClassCastException here, before the text lookups run.
      ConstraintLayout lnrPaymentMethodChildContainer = (ConstraintLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewChangePlanRadioButtonBinding((ConstraintLayout) rootView, ivArrow,
          ivSelectedRadioButton, lnrPaymentMethodChildContainer, tvPrice, tvSubtitle, tvTitle);
    }
    // Reached only by a break, so id holds the last resource assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
