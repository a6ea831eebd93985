/*
 * Binds an item layout with a poster image, a progress bar, a free badge and two episode text
 * views. inflate turns the layout resource into views and defers to bind, which resolves the five
 * children in declaration order and builds the holder only when every one is found; the first
 * absent child aborts with a NullPointerException naming its id. The root is exposed as a
 * ConstraintLayout through getRoot.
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

public final class ViewCwHorizontalItemBinding implements ViewBinding {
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

  private ViewCwHorizontalItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewCwHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: inflates detached, with no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCwHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout attributes against it, while false
    // keeps the inflater from attaching; the explicit addView below does that when asked.
    View root = inflater.inflate(R.layout.view_cw_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCwHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is looked up first, so if tvBadgeFree is among several missing children, it is
      // the one the error reports.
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

      // The ConstraintLayout cast happens here, so a root of the wrong type is found only after
      // every child lookup has succeeded.
      return new ViewCwHorizontalItemBinding((ConstraintLayout) rootView, tvBadgeFree,
          viewImagePoster, viewProgress, viewTextEpisodeInfo, viewTextEpisodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
