/*
 * Wraps the RelativeLayout root of the view_app_setting_switch_item layout together with its
 * switch and title text, so callers reach those views through fields instead of repeated lookups.
 * Either inflate overload passes its freshly inflated root to bind. bind looks up each child by id
 * and stops at the first one that is absent, throwing a NullPointerException that names it. Only
 * when both children are found is the private constructor called.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melremex.vxstream.mobile.R;

public final class ViewAppSettingSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial viewSwitch;

  @NonNull
  public final TextView viewTextTitle;

  private ViewAppSettingSwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial viewSwitch, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewSwitch = viewSwitch;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without adding it to parent. Attaching is left to the addView call below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_setting_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingSwitchItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the message names viewSwitch.
      id = R.id.viewSwitch;
      SwitchMaterial viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      return new ViewAppSettingSwitchItemBinding((RelativeLayout) rootView, viewSwitch,
          viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
