/*
 * Exposes the two children of the view_download_foreground_notificstion_item layout, a Button and
 * a TextView, as typed fields on top of its RelativeLayout root. inflate builds the layout and
 * passes its root to bind, which must find both children by id before it returns an instance.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewDownloadForegroundNotificstionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button viewButtonCancel;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Only bind calls this, after confirming both views are non-null.
   */
  private ViewDownloadForegroundNotificstionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button viewButtonCancel, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewButtonCancel = viewButtonCancel;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadForegroundNotificstionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadForegroundNotificstionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the item view itself; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.view_download_foreground_notificstion_item, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadForegroundNotificstionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // viewButtonCancel is looked up first, so a layout missing both views reports
    // viewButtonCancel.
    missingId: {
      id = R.id.viewButtonCancel;
      Button viewButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonCancel == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewDownloadForegroundNotificstionItemBinding((RelativeLayout) rootView,
          viewButtonCancel, viewTextTitle);
    }
    // getResourceName converts id to a "package:id/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
