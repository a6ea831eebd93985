/*
 * Binds the layout R.layout.view_subscription_period_child: its root, which doubles as
 * lnrPeriodChildContainer, and two required TextViews. inflate creates the layout and passes it to
 * bind, which finds the children and returns a binding or throws naming the first absent id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSubscriptionPeriodChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrPeriodChildContainer;

  @NonNull
  public final TextView tvPeriodBadge;

  @NonNull
  public final TextView tvPeriodTitle;

  private ViewSubscriptionPeriodChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrPeriodChildContainer, @NonNull TextView tvPeriodBadge,
      @NonNull TextView tvPeriodTitle) {
    this.rootView = rootView;
    this.lnrPeriodChildContainer = lnrPeriodChildContainer;
    this.tvPeriodBadge = tvPeriodBadge;
    this.tvPeriodTitle = tvPeriodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionPeriodChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPeriodChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    // Attachment, when asked for, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_subscription_period_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPeriodChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, because findChildViewById
      // only searches below the root and would never return it. A root that is not a LinearLayout
      // throws ClassCastException here, before any child lookup.
      LinearLayout lnrPeriodChildContainer = (LinearLayout) rootView;

      // The badge is looked up before the title. If the badge is missing, the title is never
      // searched and the message names tvPeriodBadge.
      id = R.id.tvPeriodBadge;
      TextView tvPeriodBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodBadge == null) {
        break missingId;
      }

      id = R.id.tvPeriodTitle;
      TextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      // rootView and lnrPeriodChildContainer are the same object, so getRoot() and the field can
      // be used interchangeably.
      return new ViewSubscriptionPeriodChildBinding((LinearLayout) rootView,
          lnrPeriodChildContainer, tvPeriodBadge, tvPeriodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
