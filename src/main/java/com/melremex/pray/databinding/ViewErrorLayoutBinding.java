/*
 * Binds the image, text and title views of view_error_layout, whose views are added straight into
 * a caller-supplied parent rather than under a root of their own. inflate therefore requires a
 * parent, inflates into it and binds that parent, so getRoot returns the parent itself. bind finds
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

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
    // Checked explicitly despite the annotation, so a null parent fails at once with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to
    // parent; the returned view is not kept because bind searches parent.
    inflater.inflate(R.layout.view_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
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
    // Only reached after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
