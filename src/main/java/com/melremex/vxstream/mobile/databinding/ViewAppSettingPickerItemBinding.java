/*
 * Binds the view_app_setting_picker_item layout, exposing its RelativeLayout root, an
 * AppCompatImageView named viewCheckState and a title TextView. Both inflate overloads inflate the
 * layout and hand its root to bind, which looks up the two children and throws, naming the id, if
 * either is missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewAppSettingPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewCheckState;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Called only from bind, once viewCheckState and viewTextTitle have both been found.
   */
  private ViewAppSettingPickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewCheckState, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewCheckState = viewCheckState;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned by the inflater because attachToRoot is false;
    // the flag below handles attaching.
    View root = inflater.inflate(R.layout.view_app_setting_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingPickerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup exits the block with id naming the
      // missing view.
      id = R.id.viewCheckState;
      AppCompatImageView viewCheckState = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckState == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewAppSettingPickerItemBinding((RelativeLayout) rootView, viewCheckState,
          viewTextTitle);
    }
    // If viewCheckState is missing, the second lookup never runs, and the message names
    // R.id.viewCheckState as a string of the form package:id/viewCheckState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
