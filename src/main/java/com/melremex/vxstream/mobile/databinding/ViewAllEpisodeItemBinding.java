/*
 * Binds the view_all_episode_item layout, giving typed access to its ConstraintLayout root and to
 * five children: two TextViews for episode text, a badge TextView, an AspectImageView and a
 * ProgressBar. Callers inflate through one of two overloads or bind an existing view, and both
 * paths end in bind. bind resolves the children in declaration order and throws on the first
 * absent one, so every stored reference is non-null. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewAllEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewTextEpisodeInfo;

  @NonNull
  public final TextView viewTextEpisodeTitle;

  /**
   * Private; instances come only from bind, which has null-checked every argument beforehand.
   */
  private ViewAllEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeFree, @NonNull AspectImageView viewImagePoster,
      @NonNull ProgressBar viewProgress, @NonNull TextView viewTextEpisodeInfo,
      @NonNull TextView viewTextEpisodeTitle) {
    this.rootView = rootView;
    this.tvBadgeFree = tvBadgeFree;
    this.viewImagePoster = viewImagePoster;
    this.viewProgress = viewProgress;
    this.viewTextEpisodeInfo = viewTextEpisodeInfo;
    this.viewTextEpisodeTitle = viewTextEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so that inflate returns the layout root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_all_episode_item, parent, false);
    // When this is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllEpisodeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Writing id before each lookup makes it name the failing view at the moment of the break.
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

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewAllEpisodeItemBinding((ConstraintLayout) rootView, tvBadgeFree,
          viewImagePoster, viewProgress, viewTextEpisodeInfo, viewTextEpisodeTitle);
    }
    // If, say, viewProgress is missing, the lookups for tvBadgeFree and viewImagePoster succeed,
    // id is left at R.id.viewProgress, and the exception message names that id in
    // package:id/viewProgress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
