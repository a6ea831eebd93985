/*
 * Holds the ConstraintLayout root of the view_app_setting_user_item layout and its one title
 * TextView. Both inflate overloads end in bind, so every binding built here has been checked to
 * contain viewTextTitle. A layout lacking that view makes bind throw a NullPointerException naming
 * the id instead of returning.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewAppSettingUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewTextTitle;

  private ViewAppSettingUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, and its layout_* attributes get no
    // container to apply to, so the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_setting_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingUserItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      return new ViewAppSettingUserItemBinding((ConstraintLayout) rootView, viewTextTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
