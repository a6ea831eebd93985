/*
 * Wraps an inflated view_download_folder_series_item layout, exposing seven of its child views as
 * typed final fields alongside the RelativeLayout root. inflate creates the view tree and
 * delegates to bind. bind resolves each child by id in a fixed order and either builds the holder
 * or throws a NullPointerException naming the first id it could not find. Callers may also call
 * bind directly on a view tree they have already inflated.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

/**
 * Instances hold view references only, and every field is set once in the constructor.
 */
public final class ViewDownloadFolderSeriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final ImageButton viewButtonContentAction;

  @NonNull
  public final RelativeLayout viewContentActionLayout;

  @NonNull
  public final RelativeLayout viewContentOverlayLayout;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final TextView viewTextDescription;

  @NonNull
  public final TextView viewTextTitle;

  private ViewDownloadFolderSeriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewArrow, @NonNull ImageButton viewButtonContentAction,
      @NonNull RelativeLayout viewContentActionLayout,
      @NonNull RelativeLayout viewContentOverlayLayout, @NonNull AspectImageView viewImagePoster,
      @NonNull TextView viewTextDescription, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewArrow = viewArrow;
    this.viewButtonContentAction = viewButtonContentAction;
    this.viewContentActionLayout = viewContentActionLayout;
    this.viewContentOverlayLayout = viewContentOverlayLayout;
    this.viewImagePoster = viewImagePoster;
    this.viewTextDescription = viewTextDescription;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * Returns the root view that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadFolderSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadFolderSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the item root itself. A parent,
    // when given, still shapes it through the layout params it builds.
    View root = inflater.inflate(R.layout.view_download_folder_series_item, parent, false);
    // attachToParent true needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadFolderSeriesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups run in declaration order, and the first null breaks out with id still set
    // to that view. For example, a layout lacking both viewImagePoster and viewTextTitle reports
    // only viewImagePoster, and nothing after it is searched.
    missingId: {
      id = R.id.viewArrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.viewButtonContentAction;
      ImageButton viewButtonContentAction = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonContentAction == null) {
        break missingId;
      }

      id = R.id.viewContentActionLayout;
      RelativeLayout viewContentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentActionLayout == null) {
        break missingId;
      }

      id = R.id.viewContentOverlayLayout;
      RelativeLayout viewContentOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentOverlayLayout == null) {
        break missingId;
      }

      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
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

      // Argument order must match the constructor's parameters. The two RelativeLayout slots and
      // the two TextView slots share types, so swapping them would still compile.
      return new ViewDownloadFolderSeriesItemBinding((RelativeLayout) rootView, viewArrow,
          viewButtonContentAction, viewContentActionLayout, viewContentOverlayLayout,
          viewImagePoster, viewTextDescription, viewTextTitle);
    }
    // Turns the numeric id into its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
