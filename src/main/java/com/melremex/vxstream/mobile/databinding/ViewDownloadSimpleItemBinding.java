/*
 * Binds the view_download_simple_item layout: its RelativeLayout root and ten children, among them
 * a ProgressBar, a StateImageButton and a ConstraintLayout, become final fields. inflate loads the
 * layout unattached, optionally adds it to a parent and passes the root to bind. bind resolves the
 * children by id in declaration order and returns a fully populated instance only if none is
 * missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.StateImageButton;

/**
 * Keeps no state but the view references, each assigned once in the constructor.
 */
public final class ViewDownloadSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrDownloadInfoContainer;

  @NonNull
  public final ImageButton viewButtonContentAction;

  @NonNull
  public final StateImageButton viewButtonDownload;

  @NonNull
  public final RelativeLayout viewContentActionLayout;

  @NonNull
  public final ConstraintLayout viewContentOverlayLayout;

  @NonNull
  public final ImageView viewImagePlay;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewTextDescription;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Reached only from bind, after all ten lookups returned non-null views.
   */
  private ViewDownloadSimpleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrDownloadInfoContainer,
      @NonNull ImageButton viewButtonContentAction,
      @NonNull StateImageButton viewButtonDownload,
      @NonNull RelativeLayout viewContentActionLayout,
      @NonNull ConstraintLayout viewContentOverlayLayout, @NonNull ImageView viewImagePlay,
      @NonNull AspectImageView viewImagePoster, @NonNull ProgressBar viewProgress,
      @NonNull TextView viewTextDescription, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.lnrDownloadInfoContainer = lnrDownloadInfoContainer;
    this.viewButtonContentAction = viewButtonContentAction;
    this.viewButtonDownload = viewButtonDownload;
    this.viewContentActionLayout = viewContentActionLayout;
    this.viewContentOverlayLayout = viewContentOverlayLayout;
    this.viewImagePlay = viewImagePlay;
    this.viewImagePoster = viewImagePoster;
    this.viewProgress = viewProgress;
    this.viewTextDescription = viewTextDescription;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attachment.
   */
  @NonNull
  public static ViewDownloadSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item view itself rather than parent. A non-null parent still
    // provides the root's layout params.
    View root = inflater.inflate(R.layout.view_download_simple_item, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadSimpleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The ten lookups run in field order, and the first null breaks out. For a layout missing
    // viewImagePlay and viewProgress, the first five succeed, the sixth sets id to
    // R.id.viewImagePlay and fails, and viewProgress is never checked.
    missingId: {
      id = R.id.lnrDownloadInfoContainer;
      LinearLayout lnrDownloadInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrDownloadInfoContainer == null) {
        break missingId;
      }

      id = R.id.viewButtonContentAction;
      ImageButton viewButtonContentAction = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonContentAction == null) {
        break missingId;
      }

      id = R.id.viewButtonDownload;
      // findChildViewById is generic, so its result is cast to StateImageButton on assignment. A
      // view with this id but of another class throws ClassCastException here rather than yielding
      // null.
      StateImageButton viewButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDownload == null) {
        break missingId;
      }

      id = R.id.viewContentActionLayout;
      RelativeLayout viewContentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentActionLayout == null) {
        break missingId;
      }

      id = R.id.viewContentOverlayLayout;
      // For the same reason, the view with this id must be a ConstraintLayout or a subclass of it.
      ConstraintLayout viewContentOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentOverlayLayout == null) {
        break missingId;
      }

      id = R.id.viewImagePlay;
      ImageView viewImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePlay == null) {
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

      id = R.id.viewTextDescription;
      TextView viewTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDescription == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, else ClassCastException. Arguments must keep the
      // constructor's order, where the two TextView slots could be swapped unnoticed by the
      // compiler.
      return new ViewDownloadSimpleItemBinding((RelativeLayout) rootView, lnrDownloadInfoContainer,
          viewButtonContentAction, viewButtonDownload, viewContentActionLayout,
          viewContentOverlayLayout, viewImagePlay, viewImagePoster, viewProgress,
          viewTextDescription, viewTextTitle);
    }
    // Reached only after a break; the id's resource name tells which of the ten views the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
