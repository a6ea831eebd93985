/*
 * Holds direct references to the image and ten text views of one inflated
 * view_account_plan_or_payment tree. inflate builds the tree, optionally attaches it, and passes
 * the root to bind. bind resolves each child by id in a fixed order and either returns a fully
 * populated, immutable instance or throws naming the first absent view.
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

public final class ViewAccountPlanOrPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvMethodValue;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  /**
   * Private so that every instance comes through bind, after each view is checked for null. Ten of
   * the eleven view parameters are TextView, so passing them in the wrong order compiles yet binds
   * the wrong views.
   */
  private ViewAccountPlanOrPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvChangePlan, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDateValue, @NonNull TextView tvInfo, @NonNull TextView tvMethodTitle,
      @NonNull TextView tvMethodValue, @NonNull TextView tvNameTitle, @NonNull TextView tvNameValue,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvChangePlan = tvChangePlan;
    this.tvDateTitle = tvDateTitle;
    this.tvDateValue = tvDateValue;
    this.tvInfo = tvInfo;
    this.tvMethodTitle = tvMethodTitle;
    this.tvMethodValue = tvMethodValue;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountPlanOrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountPlanOrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_account_plan_or_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountPlanOrPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      // Checks follow field order, and the first null ends the labeled block, so later views are
      // never searched.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvChangePlan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMethodTitle;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvMethodValue;
      TextView tvMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodValue == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout, or ClassCastException is thrown.
      return new ViewAccountPlanOrPaymentBinding((ConstraintLayout) rootView, ivArrow, tvChangePlan,
          tvDateTitle, tvDateValue, tvInfo, tvMethodTitle, tvMethodValue, tvNameTitle, tvNameValue,
          tvStatusTitle, tvStatusValue);
    }
    // Example: if tvInfo is absent, the four earlier lookups succeed, id still holds tvInfo's id,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
