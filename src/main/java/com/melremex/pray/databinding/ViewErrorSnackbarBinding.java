/*
 * Binds the title and message text views of view_error_snackbar after they are inflated straight
 * into a parent. inflate requires that parent, inflates the layout into it and binds it, so the
 * parent becomes the binding's root. bind checks the message id first, then the title, and throws
 * a NullPointerException naming whichever is missing first.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class ViewErrorSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewTextMessage;

  @NonNull
  public final TextView viewTextTitle;

  private ViewErrorSnackbarBinding(@NonNull View rootView, @NonNull TextView viewTextMessage,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewTextMessage = viewTextMessage;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views end up as children of parent, which is why bind is given parent rather
    // than the inflater's result.
    inflater.inflate(R.layout.view_error_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorSnackbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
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

      return new ViewErrorSnackbarBinding(rootView, viewTextMessage, viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
