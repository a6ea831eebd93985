/*
 * Binds the error layout's image, title and message views, which inflate adds straight into a
 * caller-supplied parent rather than under a root of their own. Because of that, the binding's
 * root is the parent itself, and bind searches that parent for all three required children.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewErrorImage;

  @NonNull
  public final TextView viewErrorText;

  @NonNull
  public final TextView viewErrorTextTitle;

  private ViewErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView viewErrorImage,
      @NonNull TextView viewErrorText, @NonNull TextView viewErrorTextTitle) {
    this.rootView = rootView;
    this.viewErrorImage = viewErrorImage;
    this.viewErrorText = viewErrorText;
    this.viewErrorTextTitle = viewErrorTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check gives an early failure that names the
    // argument, instead of one deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then runs on
    // parent, so getRoot returns the container the caller passed in.
    inflater.inflate(R.layout.view_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing required view's ID, which the code after the block
    // turns into a resource name for the exception.
    missingId: {
      id = R.id.viewErrorImage;
      ImageView viewErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorImage == null) {
        break missingId;
      }

      id = R.id.viewErrorText;
      TextView viewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorText == null) {
        break missingId;
      }

      id = R.id.viewErrorTextTitle;
      TextView viewErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorTextTitle == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding(rootView, viewErrorImage, viewErrorText, viewErrorTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
