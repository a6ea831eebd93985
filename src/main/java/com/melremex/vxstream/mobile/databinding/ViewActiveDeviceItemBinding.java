/*
 * Binds the view_active_device_item layout, exposing its RelativeLayout root and five TextViews as
 * fields fixed at construction. The inflate overloads produce the view tree and pass it to bind,
 * which looks up each child by id in a fixed order and throws on the first one it cannot find, so
 * every stored reference is non-null.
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

public final class ViewActiveDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each of the five lookups has returned a view.
   */
  private ViewActiveDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCurrentDevice, @NonNull TextView tvDescription,
      @NonNull TextView tvRemove, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvDescription = tvDescription;
    this.tvRemove = tvRemove;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply LayoutParams; attaching is done separately,
    // so the method always binds the inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.view_active_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveDeviceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated ahead of every lookup; this is what lets the code after the block report
      // exactly which view was missing.
      id = R.id.tvCurrentDevice;
      TextView tvCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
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

      // Casting to RelativeLayout assumes the layout's root has that type; any other root type
      // throws ClassCastException here.
      return new ViewActiveDeviceItemBinding((RelativeLayout) rootView, tvCurrentDevice,
          tvDescription, tvRemove, tvSubtitle, tvTitle);
    }
    // For instance, a layout without tvRemove leaves id equal to R.id.tvRemove, so the message
    // ends with a resource name of the form package:id/tvRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
