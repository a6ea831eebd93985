/*
 * Gives typed access to the horizontal poster item layout: a ConstraintLayout root holding an
 * AspectImageView poster, the badge TextView tvBadgeFree, and episode title and info texts. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves the four children by
 * ID in a fixed order and throws a NullPointerException naming the first one missing. A returned
 * binding therefore always has every field non-null.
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

public final class ViewPosterHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final TextView viewTextEpisodeInfo;

  @NonNull
  public final TextView viewTextEpisodeTitle;

  private ViewPosterHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeFree, @NonNull AspectImageView viewImagePoster,
      @NonNull TextView viewTextEpisodeInfo, @NonNull TextView viewTextEpisodeTitle) {
    this.rootView = rootView;
    this.tvBadgeFree = tvBadgeFree;
    this.viewImagePoster = viewImagePoster;
    this.viewTextEpisodeInfo = viewTextEpisodeInfo;
    this.viewTextEpisodeTitle = viewTextEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // item. When attachToParent is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.view_poster_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterHorizontalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout with tvBadgeFree and viewImagePoster but no viewTextEpisodeInfo breaks out
    // with id set to that ID, and viewTextEpisodeTitle is never looked up.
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

      id = R.id.viewTextEpisodeInfo;
      TextView viewTextEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.viewTextEpisodeTitle;
      TextView viewTextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEpisodeTitle == null) {
        break missingId;
      }

      // bind only accepts a ConstraintLayout root; another root type throws ClassCastException at
      // this cast.
      return new ViewPosterHorizontalItemBinding((ConstraintLayout) rootView, tvBadgeFree,
          viewImagePoster, viewTextEpisodeInfo, viewTextEpisodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
