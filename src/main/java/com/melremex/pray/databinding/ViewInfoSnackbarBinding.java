/*
 * Binds two buttons and two text views of view_info_snackbar, whose views are inflated directly
 * into a caller-supplied parent. inflate rejects a null parent, inflates the layout into it and
 * binds that parent, so the binding's root is the parent rather than a view from the layout. bind
 * looks up the negative button, positive button, message and title in that order. It throws a
 * NullPointerException naming the first id not found.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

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
    // Fails immediately with the message parent instead of passing null on to the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; parent is then the view searched for the four ids.
    inflater.inflate(R.layout.view_info_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoSnackbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // The lookup order fixes which id the exception reports when several are absent: with both
      // buttons missing, only viewNegativeButton is named.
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
