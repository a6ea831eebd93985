/*
 * Binds the view_app_setting_version_item layout: a ConstraintLayout root holding one TextView,
 * viewTextTitle. The static factories share one path, running inflate, then bind, then the private
 * constructor. The binding keeps the root and the title as final references, so later code reads
 * them without searching the hierarchy again.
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

public final class ViewAppSettingVersionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewTextTitle;

  private ViewAppSettingVersionItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewAppSettingVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates with list's layout params, adds the root to
    // list, then binds. inflate(inflater) passes null and false, so nothing is attached.
    View root = inflater.inflate(R.layout.view_app_setting_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingVersionItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.viewTextTitle;
      // If this lookup returns null, control breaks out of the labelled block and skips the
      // return.
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      return new ViewAppSettingVersionItemBinding((ConstraintLayout) rootView, viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
