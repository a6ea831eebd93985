/*
 * Binds the dashboard activity layout, whose ConstraintLayout root holds a bottom navigation view,
 * a home icon, a fragment container frame, a title text and an included network error layout.
 * Inflation goes through bind, which checks five ids in a fixed order and builds the binding
 * through the private constructor only when all are present. The first absent id stops the search
 * and is reported by resource name in a NullPointerException. A root that is not a
 * ConstraintLayout fails the cast instead.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.activity_super_app_dashboard.
 */
public final class ActivitySuperAppDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView customHomeIcon;

  @NonNull
  public final IncludeLayoutNetworkConnectionBinding errorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvMoreTitle;

  /**
   * Private and called only from bind; the argument order must match the fields.
   */
  private ActivitySuperAppDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView customHomeIcon,
      @NonNull IncludeLayoutNetworkConnectionBinding errorLayout,
      @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tvMoreTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.customHomeIcon = customHomeIcon;
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAppDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAppDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_super_app_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAppDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is spelled bottom_navigation, while the field takes the camel-case name
      // bottomNavigation.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Example: if customHomeIcon is absent, id stays R.id.customHomeIcon at the break, the
      // exception names it, and fragment_container and tvMoreTitle are never looked up.
      id = R.id.customHomeIcon;
      ImageView customHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (customHomeIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The error layout is wrapped before the later lookups, so it is built even when a later
      // view turns out to be missing and the exception is thrown.
      IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      return new ActivitySuperAppDashboardBinding((ConstraintLayout) rootView, bottomNavigation, customHomeIcon, binding_errorLayout, fragmentContainer, tvMoreTitle);
    }
    // The resource lookup turns the stored int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
