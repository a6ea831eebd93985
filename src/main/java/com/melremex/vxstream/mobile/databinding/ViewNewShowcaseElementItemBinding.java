/*
 * Gives typed access to the view_new_showcase_element_item layout, whose single required child is
 * the AspectImageView viewImagePoster. inflate creates the layout and calls bind. bind throws a
 * NullPointerException naming viewImagePoster when that view is absent, and otherwise returns a
 * holder with the ConstraintLayout root.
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

public final class ViewNewShowcaseElementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView viewImagePoster;

  /**
   * Private, so instances come only through bind with a non-null poster.
   */
  private ViewNewShowcaseElementItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewNewShowcaseElementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewShowcaseElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still shapes its layout
    // parameters. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_showcase_element_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewShowcaseElementItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // There is only one lookup, so whenever this block is left early, id names viewImagePoster.
    missingId: {
      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, the cast throws a ClassCastException.
      return new ViewNewShowcaseElementItemBinding((ConstraintLayout) rootView, viewImagePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
