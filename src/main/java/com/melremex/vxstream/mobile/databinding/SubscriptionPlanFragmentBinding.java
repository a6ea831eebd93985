/*
 * Binds the subscription plan screen, a ConstraintLayout root holding a gateway-flags widget, a
 * feature list and a plan widget, to typed fields. The inflate overloads inflate the layout,
 * attach it when requested, and hand the root to bind. bind looks up each of the three children by
 * id in a fixed order. It builds the binding when all are present and otherwise throws a
 * NullPointerException naming the first missing id. Two of the fields use the project's own widget
 * classes, so the layout must declare those exact types under these ids.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.SubscriptionGateWayFlagsLayout;
import com.melremex.vxstream.mobile.widget.SubscriptionPlanLayout;

public final class SubscriptionPlanFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot, obtained by casting the root in bind rather than by
   * an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's SubscriptionGateWayFlagsLayout, so callers reach that widget's own
   * methods without casting.
   */
  @NonNull
  public final SubscriptionGateWayFlagsLayout lnrSubscriptionGateWayImages;

  @NonNull
  public final RecyclerView rvFetaure;

  @NonNull
  public final SubscriptionPlanLayout viewSubscriptionPlanLayout;

  private SubscriptionPlanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionGateWayFlagsLayout lnrSubscriptionGateWayImages,
      @NonNull RecyclerView rvFetaure,
      @NonNull SubscriptionPlanLayout viewSubscriptionPlanLayout) {
    this.rootView = rootView;
    this.lnrSubscriptionGateWayImages = lnrSubscriptionGateWayImages;
    this.rvFetaure = rvFetaure;
    this.viewSubscriptionPlanLayout = viewSubscriptionPlanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's ConstraintLayout instead of parent, which bind
    // relies on; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.subscription_plan_fragment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlanFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id still set to the failed id;
    // reaching the return means all three children were found.
    missingId: {
      id = R.id.lnrSubscriptionGateWayImages;
      // The generic lookup result is assigned to the declared widget type, so a view under this id
      // of a different class throws ClassCastException here instead of reaching the missing-view
      // path.
      SubscriptionGateWayFlagsLayout lnrSubscriptionGateWayImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubscriptionGateWayImages == null) {
        break missingId;
      }

      id = R.id.rvFetaure;
      RecyclerView rvFetaure = ViewBindings.findChildViewById(rootView, id);
      if (rvFetaure == null) {
        break missingId;
      }

      id = R.id.viewSubscriptionPlanLayout;
      SubscriptionPlanLayout viewSubscriptionPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionPlanLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new SubscriptionPlanFragmentBinding((ConstraintLayout) rootView,
          lnrSubscriptionGateWayImages, rvFetaure, viewSubscriptionPlanLayout);
    }
    // Example: if only rvFetaure is absent, id is R.id.rvFetaure, its resource name goes into the
    // message, and the plan layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
