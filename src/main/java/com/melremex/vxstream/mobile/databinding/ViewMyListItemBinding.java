/*
 * Binds a list item with a text badge and a poster image under a ConstraintLayout root. inflate
 * builds the item and passes it to bind, which requires both children and either returns a binding
 * or throws naming the first absent ID.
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

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewMyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if both children are absent the exception names this one.
   */
  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final AspectImageView viewImagePoster;

  private ViewMyListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBadgeFree,
      @NonNull AspectImageView viewImagePoster) {
    this.rootView = rootView;
    this.tvBadgeFree = tvBadgeFree;
    this.viewImagePoster = viewImagePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent is used only to build layout parameters, and attaching is
    // decided below.
    View root = inflater.inflate(R.layout.view_my_list_item, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups store their ID in id beforehand. If tvBadgeFree is found and viewImagePoster is
    // not, the second check breaks with id equal to R.id.viewImagePoster.
    missingId: {
      id = R.id.tvBadgeFree;
      TextView tvBadgeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFree == null) {
        break missingId;
      }

      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewMyListItemBinding((ConstraintLayout) rootView, tvBadgeFree, viewImagePoster);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
