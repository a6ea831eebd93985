/*
 * Gives typed access to the image view and two text views of one view_trailer_item layout, whose
 * root is a ConstraintLayout. inflate turns the layout into views and passes the root to bind.
 * bind finds the three children by id and either returns a binding around them or throws, naming
 * the first child it could not find.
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

public final class ViewTrailerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under viewImageEpisode is not an AspectImageView, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AspectImageView viewImageEpisode;

  @NonNull
  public final TextView viewTextSubtitle;

  @NonNull
  public final TextView viewTextTitle;

  private ViewTrailerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView viewImageEpisode, @NonNull TextView viewTextSubtitle,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewImageEpisode = viewImageEpisode;
    this.viewTextSubtitle = viewTextSubtitle;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrailerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrailerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trailer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrailerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.viewImageEpisode;
      AspectImageView viewImageEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewImageEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextSubtitle;
      TextView viewTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubtitle == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so the constructor receives no nulls.
      return new ViewTrailerItemBinding((ConstraintLayout) rootView, viewImageEpisode,
          viewTextSubtitle, viewTextTitle);
    }
    // The thrown NullPointerException carries the resource name, for example one ending in
    // id/viewTextTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
