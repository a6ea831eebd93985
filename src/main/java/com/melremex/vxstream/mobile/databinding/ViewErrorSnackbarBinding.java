/*
 * Gives typed access to the title and message text views of the error snackbar layout, which is
 * inflated directly into a supplied parent. That parent then serves as the binding root, and bind
 * requires both text views to be present beneath it.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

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
    // No separate root is kept: the content joins parent, and parent is what bind searches and
    // stores.
    inflater.inflate(R.layout.view_error_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Message is checked before title, so if both are missing the exception names viewTextMessage.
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
    // The failure is a NullPointerException whose message carries the full resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
