/*
 * Binds the setting detail item layout: a RelativeLayout root holding a chevron image and a title
 * text view. Both inflate methods funnel into bind, which resolves the two children in order and
 * builds the binding only when both exist. Otherwise it throws, naming the first missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSettingDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewButtonChevron;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ViewSettingDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewButtonChevron, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewButtonChevron = viewButtonChevron;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is a separate addView call, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_setting_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingDetailItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.viewButtonChevron;
      ImageView viewButtonChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonChevron == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewSettingDetailItemBinding((RelativeLayout) rootView, viewButtonChevron,
          viewTextTitle);
    }
    // If both children are missing, id still holds viewButtonChevron, since that lookup runs first
    // and breaks out before viewTextTitle is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
