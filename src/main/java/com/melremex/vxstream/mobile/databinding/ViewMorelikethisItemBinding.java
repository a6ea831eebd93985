/*
 * Binds a list item that holds one poster image under a ConstraintLayout root. inflate builds the
 * item tree and bind looks up the poster by ID, returning a binding or throwing if the poster is
 * absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewMorelikethisItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding requires.
   */
  @NonNull
  public final AspectImageView viewImagePoster;

  private ViewMorelikethisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView viewImagePoster) {
    this.rootView = rootView;
    this.viewImagePoster = viewImagePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMorelikethisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMorelikethisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item layout parameters that suit the
    // container without adding it.
    View root = inflater.inflate(R.layout.view_morelikethis_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMorelikethisItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean viewImagePoster was not found, and id still
    // holds its ID.
    missingId: {
      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws.
      return new ViewMorelikethisItemBinding((ConstraintLayout) rootView, viewImagePoster);
    }
    // Turns the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
