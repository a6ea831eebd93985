/*
 * Holds typed references to four views of the view_info_snackbar layout, two Button and two
 * TextView, so callers can reach them without doing their own lookups. inflate puts the layout's
 * views straight into a caller's parent and then hands that same parent to bind, which searches
 * beneath it. bind is the only place a binding is built, and it either finds every view or throws,
 * so a returned binding never holds a null field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewInfoSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button viewNegativeButton;

  @NonNull
  public final Button viewPositiveButton;

  @NonNull
  public final TextView viewTextMessage;

  @NonNull
  public final TextView viewTextTitle;

  private ViewInfoSnackbarBinding(@NonNull View rootView, @NonNull Button viewNegativeButton,
      @NonNull Button viewPositiveButton, @NonNull TextView viewTextMessage,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewNegativeButton = viewNegativeButton;
    this.viewPositiveButton = viewPositiveButton;
    this.viewTextMessage = viewTextMessage;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_info_snackbar, parent);
    return ViewInfoSnackbarBinding.bind(parent);
  }

  @NonNull
  public static ViewInfoSnackbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order and id is set before each one, so if both buttons were absent
    // the error would name viewNegativeButton, the first one checked.
    missingId: {
      id = R.id.viewNegativeButton;
      Button viewNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewNegativeButton == null) {
        break missingId;
      }

      id = R.id.viewPositiveButton;
      Button viewPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPositiveButton == null) {
        break missingId;
      }

      id = R.id.viewTextMessage;
      TextView viewTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMessage == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      return new ViewInfoSnackbarBinding(rootView, viewNegativeButton, viewPositiveButton,
          viewTextMessage, viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
