/*
 * Wraps an inflated episode item layout and holds its root ConstraintLayout, the free badge text
 * and the poster image, so callers can reach them without repeating lookups. Both inflate
 * overloads turn R.layout.view_category_episode_simple_item into a view and hand it to bind. bind
 * finds each child by id and is the only path to the private constructor. If the root lacks either
 * child, bind throws instead of returning a partial binding.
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

public final class ViewCategoryEpisodeSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final AspectImageView viewImagePoster;

  /**
   * Private, so every instance comes from bind with both child views already resolved and
   * non-null.
   */
  private ViewCategoryEpisodeSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeFree, @NonNull AspectImageView viewImagePoster) {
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
  public static ViewCategoryEpisodeSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryEpisodeSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the parent supply layout params; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_category_episode_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryEpisodeSimpleItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the return, with id left at
    // the child that was missing; if both are absent the message names tvBadgeFree because it is
    // checked first.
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ViewCategoryEpisodeSimpleItemBinding((ConstraintLayout) rootView, tvBadgeFree,
          viewImagePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
