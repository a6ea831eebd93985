/*
 * Binds the view_app_setting_detail_item layout, exposing its RelativeLayout root together with a
 * chevron ImageView and title and subtitle TextViews. Inflating the layout or binding an existing
 * view both lead to bind, which checks every child id and throws on the first one it cannot find,
 * so a binding holds only non-null views.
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

public final class ViewAppSettingDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewButtonChevron;

  @NonNull
  public final TextView viewTextSubTitle;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Reachable only from bind, after its three lookups have all succeeded.
   */
  private ViewAppSettingDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewButtonChevron, @NonNull TextView viewTextSubTitle,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewButtonChevron = viewButtonChevron;
    this.viewTextSubTitle = viewTextSubTitle;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attachment is left to the explicit
    // addView so that the layout root is what gets bound.
    View root = inflater.inflate(R.layout.view_app_setting_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id tracks the view currently being looked up, so a null result leaves it naming that view
      // when the block is exited.
      id = R.id.viewButtonChevron;
      ImageView viewButtonChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonChevron == null) {
        break missingId;
      }

      id = R.id.viewTextSubTitle;
      TextView viewTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubTitle == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is a different
      // type.
      return new ViewAppSettingDetailItemBinding((RelativeLayout) rootView, viewButtonChevron,
          viewTextSubTitle, viewTextTitle);
    }
    // With viewTextSubTitle absent, for example, id equals R.id.viewTextSubTitle, and the message
    // ends in a resource name of the form package:id/viewTextSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
