/*
 * Binds the layout R.layout.view_subscription_plan_child: a RelativeLayout root, also exposed as
 * lnrPlanChildContainer, and two required TextViews. The inflate overloads create the view tree
 * and delegate to bind. bind returns a complete binding or throws on the first child id it cannot
 * find.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSubscriptionPlanChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnrPlanChildContainer;

  @NonNull
  public final TextView tvPlanBadge;

  @NonNull
  public final TextView tvPlanTitle;

  private ViewSubscriptionPlanChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnrPlanChildContainer, @NonNull TextView tvPlanBadge,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.lnrPlanChildContainer = lnrPlanChildContainer;
    this.tvPlanBadge = tvPlanBadge;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionPlanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionPlanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout root itself. A non-null parent
    // still supplies its layout params, and the addView below does the attaching, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.view_subscription_plan_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionPlanChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root it is given, so the container field is taken from
      // the root by a cast. The cast throws ClassCastException before either lookup if the root is
      // not a RelativeLayout.
      RelativeLayout lnrPlanChildContainer = (RelativeLayout) rootView;

      // tvPlanBadge is checked first. When it is absent, id still equals R.id.tvPlanBadge at the
      // break, so the exception names the badge even if the title is also missing.
      id = R.id.tvPlanBadge;
      TextView tvPlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBadge == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The same root object is stored twice, once as rootView and once as lnrPlanChildContainer.
      return new ViewSubscriptionPlanChildBinding((RelativeLayout) rootView, lnrPlanChildContainer,
          tvPlanBadge, tvPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
