/*
 * Binds the views of the view_simple_download_item layout to typed fields: inflate builds the view
 * tree from the layout resource and hands its root to bind, which looks up each of the six
 * children by id and returns a binding only when all of them are found. The fields are final and
 * set once in the private constructor, so a binding is made only through inflate or bind and
 * always refers to one fixed view tree. A missing child stops bind with an exception naming its
 * resource, so a returned binding never holds a null field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewSimpleDownloadItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton viewButtonDelete;

  @NonNull
  public final ConstraintLayout viewContentLayout;

  @NonNull
  public final ConstraintLayout viewContentOverlay;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final TextView viewTextEpisodeIndex;

  @NonNull
  public final TextView viewTextTitle;

  private ViewSimpleDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton viewButtonDelete, @NonNull ConstraintLayout viewContentLayout,
      @NonNull ConstraintLayout viewContentOverlay, @NonNull AspectImageView viewImagePoster,
      @NonNull TextView viewTextEpisodeIndex, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewButtonDelete = viewButtonDelete;
    this.viewContentLayout = viewContentLayout;
    this.viewContentOverlay = viewContentOverlay;
    this.viewImagePoster = viewImagePoster;
    this.viewTextEpisodeIndex = viewTextEpisodeIndex;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent to size it and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters here,
    // so the returned view is the inflated root itself, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_simple_download_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleDownloadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming exactly the view that was not
    // found; lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.viewButtonDelete;
      ImageButton viewButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDelete == null) {
        break missingId;
      }

      id = R.id.viewContentLayout;
      ConstraintLayout viewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLayout == null) {
        break missingId;
      }

      id = R.id.viewContentOverlay;
      ConstraintLayout viewContentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewContentOverlay == null) {
        break missingId;
      }

      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      id = R.id.viewTextEpisodeIndex;
      TextView viewTextEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEpisodeIndex == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSimpleDownloadItemBinding((ConstraintLayout) rootView, viewButtonDelete,
          viewContentLayout, viewContentOverlay, viewImagePoster, viewTextEpisodeIndex,
          viewTextTitle);
    }
    // Example: if viewImagePoster is absent, the first three lookups pass, id holds
    // R.id.viewImagePoster at the break, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
