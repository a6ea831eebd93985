/*
 * Binds the quran radio activity layout, exposing its root frame, the container frame and the
 * included network error layout as final fields. Creation runs inflate, then bind, then the
 * private constructor. Bind checks container first and errorLayout second and stops at the first
 * one absent, throwing a NullPointerException with that view's resource name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.activity_quran_radio.
 */
public final class ActivityQuranRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludeLayoutNetworkConnectionBinding errorLayout;

  private ActivityQuranRadioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull IncludeLayoutNetworkConnectionBinding errorLayout) {
    this.rootView = rootView;
    this.container = container;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is built without parent layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quran_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, so its children are reached
      // through errorLayout rather than from this root.
      IncludeLayoutNetworkConnectionBinding binding_errorLayout = IncludeLayoutNetworkConnectionBinding.bind(errorLayout);

      return new ActivityQuranRadioBinding((FrameLayout) rootView, container, binding_errorLayout);
    }
    // Reached only by a break, with id naming the missing view; getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
