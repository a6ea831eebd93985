/*
 * Wraps one inflated episode-item row and gives callers typed references to its child views, so
 * code can reach the title, storyline, duration, image, badge, progress bar and download button
 * without doing its own lookups. Either inflate overload loads the layout and passes the new root
 * to bind. bind finds each child by ID and checks the required ones in a fixed order before it
 * builds the instance. All fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.StateImageButton;

public final class ViewEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stays null when the bound tree has no view with this ID, so callers must check it before use,
   * unlike every other child field here.
   */
  @Nullable
  public final RelativeLayout deneme;

  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final StateImageButton viewButtonDownload;

  @NonNull
  public final RelativeLayout viewImageContainer;

  @NonNull
  public final AspectImageView viewImageEpisode;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewTextDurationEpisode;

  @NonNull
  public final TextView viewTextStoryline;

  @NonNull
  public final TextView viewTextTitleEpisode;

  private ViewEpisodeItemBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout deneme, @NonNull TextView tvBadgeFree,
      @NonNull StateImageButton viewButtonDownload, @NonNull RelativeLayout viewImageContainer,
      @NonNull AspectImageView viewImageEpisode, @NonNull ProgressBar viewProgress,
      @NonNull TextView viewTextDurationEpisode, @NonNull TextView viewTextStoryline,
      @NonNull TextView viewTextTitleEpisode) {
    this.rootView = rootView;
    this.deneme = deneme;
    this.tvBadgeFree = tvBadgeFree;
    this.viewButtonDownload = viewButtonDownload;
    this.viewImageContainer = viewImageContainer;
    this.viewImageEpisode = viewImageEpisode;
    this.viewProgress = viewProgress;
    this.viewTextDurationEpisode = viewTextDurationEpisode;
    this.viewTextStoryline = viewTextStoryline;
    this.viewTextTitleEpisode = viewTextTitleEpisode;
  }

  /**
   * Returns the same view that bind received, already typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root, while attaching stays
    // under the flag below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing required view jump past the constructor call. id always
    // holds the ID tried last, so the exception names the first required view that was absent, in
    // the order checked below.
    missingId: {
      // Optional view: not present in every layout variant
      id = R.id.deneme;
      // No null check follows, so a missing deneme does not stop the bind and the field is simply
      // left null.
      RelativeLayout deneme = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBadgeFree;
      TextView tvBadgeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFree == null) {
        break missingId;
      }

      id = R.id.viewButtonDownload;
      StateImageButton viewButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDownload == null) {
        break missingId;
      }

      id = R.id.viewImageContainer;
      RelativeLayout viewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewImageContainer == null) {
        break missingId;
      }

      id = R.id.viewImageEpisode;
      AspectImageView viewImageEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewImageEpisode == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewTextDurationEpisode;
      TextView viewTextDurationEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDurationEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextStoryline;
      TextView viewTextStoryline = ViewBindings.findChildViewById(rootView, id);
      if (viewTextStoryline == null) {
        break missingId;
      }

      id = R.id.viewTextTitleEpisode;
      TextView viewTextTitleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitleEpisode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ViewEpisodeItemBinding((RelativeLayout) rootView, deneme, tvBadgeFree,
          viewButtonDownload, viewImageContainer, viewImageEpisode, viewProgress,
          viewTextDurationEpisode, viewTextStoryline, viewTextTitleEpisode);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.melremex.vxstream.mobile:id/tvBadgeFree" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
