/*
 * Binds the view_app_setting_storage_item layout, holding typed references to its RelativeLayout
 * root, a ProgressBar and four TextViews: viewTextEmpty, viewTextHilal, viewTextInternal and
 * viewTextSubTitle. The inflate overloads and bind form a single path in which bind looks up each
 * child in order, stopping at the first missing one and throwing with its resource name. Because
 * construction happens only after every lookup succeeds, each field of a returned binding refers
 * to a real view from the bound tree.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewAppSettingStorageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar viewStorageProgress;

  @NonNull
  public final TextView viewTextEmpty;

  @NonNull
  public final TextView viewTextHilal;

  @NonNull
  public final TextView viewTextInternal;

  @NonNull
  public final TextView viewTextSubTitle;

  /**
   * Private; bind is the sole caller and supplies five views it has already checked for null.
   */
  private ViewAppSettingStorageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar viewStorageProgress, @NonNull TextView viewTextEmpty,
      @NonNull TextView viewTextHilal, @NonNull TextView viewTextInternal,
      @NonNull TextView viewTextSubTitle) {
    this.rootView = rootView;
    this.viewStorageProgress = viewStorageProgress;
    this.viewTextEmpty = viewTextEmpty;
    this.viewTextHilal = viewTextHilal;
    this.viewTextInternal = viewTextInternal;
    this.viewTextSubTitle = viewTextSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached to a container nor given
    // LayoutParams by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind; a true
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_setting_storage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingStorageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it equal to the view that failed, which the
      // exception message relies on.
      id = R.id.viewStorageProgress;
      ProgressBar viewStorageProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStorageProgress == null) {
        break missingId;
      }

      id = R.id.viewTextEmpty;
      TextView viewTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEmpty == null) {
        break missingId;
      }

      id = R.id.viewTextHilal;
      TextView viewTextHilal = ViewBindings.findChildViewById(rootView, id);
      if (viewTextHilal == null) {
        break missingId;
      }

      id = R.id.viewTextInternal;
      TextView viewTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (viewTextInternal == null) {
        break missingId;
      }

      id = R.id.viewTextSubTitle;
      TextView viewTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type makes the cast
      // throw ClassCastException.
      return new ViewAppSettingStorageItemBinding((RelativeLayout) rootView, viewStorageProgress,
          viewTextEmpty, viewTextHilal, viewTextInternal, viewTextSubTitle);
    }
    // For example, if viewTextInternal is missing, the first three lookups succeed, id stays
    // R.id.viewTextInternal, and the message names it in package:id/viewTextInternal form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
