/*
 * Holds typed references to the views of the view_preview_item layout so callers can reach them
 * without repeated lookups. The inflate methods build the view tree and pass its root to bind.
 * bind looks up every ID once, throws if a required view is absent, and otherwise hands all
 * references to the private constructor. Six fields may be null because bind accepts their
 * absence; the rest are checked before construction. An instance holds nothing beyond these final
 * references.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.AspectConstraintLayout;
import com.melremex.vxstream.mobile.widget.PlayLayout;
import com.melremex.vxstream.mobile.widget.StateLayout;

public final class ViewPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final LinearLayout lnrviewSeasonAndGenresContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final PlayLayout viewButtonPlay;

  @NonNull
  public final ImageButton viewButtonVolume;

  @Nullable
  public final AspectImageView viewImageLogo;

  @Nullable
  public final TextView viewPegiSeperator;

  @Nullable
  public final TextView viewPegiText;

  @NonNull
  public final AspectConstraintLayout viewPreviewLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final StateLayout viewStateLayout;

  @Nullable
  public final TextView viewTextDescription;

  @Nullable
  public final TextView viewTextGenre;

  @NonNull
  public final TextView viewTextSubtitle;

  @NonNull
  public final TextView viewTextTitle;

  private ViewPreviewItemBinding(@NonNull RelativeLayout rootView,
      @Nullable LinearLayout lnrviewSeasonAndGenresContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull PlayLayout viewButtonPlay,
      @NonNull ImageButton viewButtonVolume, @Nullable AspectImageView viewImageLogo,
      @Nullable TextView viewPegiSeperator, @Nullable TextView viewPegiText,
      @NonNull AspectConstraintLayout viewPreviewLayout, @NonNull ProgressBar viewProgress,
      @NonNull StateLayout viewStateLayout, @Nullable TextView viewTextDescription,
      @Nullable TextView viewTextGenre, @NonNull TextView viewTextSubtitle,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.lnrviewSeasonAndGenresContainer = lnrviewSeasonAndGenresContainer;
    this.lottieProgress = lottieProgress;
    this.viewButtonPlay = viewButtonPlay;
    this.viewButtonVolume = viewButtonVolume;
    this.viewImageLogo = viewImageLogo;
    this.viewPegiSeperator = viewPegiSeperator;
    this.viewPegiText = viewPegiText;
    this.viewPreviewLayout = viewPreviewLayout;
    this.viewProgress = viewProgress;
    this.viewStateLayout = viewStateLayout;
    this.viewTextDescription = viewTextDescription;
    this.viewTextGenre = viewTextGenre;
    this.viewTextSubtitle = viewTextSubtitle;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * Returns the view passed to bind, typed as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so no parent supplies layout params for the root;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while leaving
    // the add to the next step, so the view bound is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.view_preview_item, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID in a fixed order, and the first required view found missing decides the
   * error. For example, if both viewButtonPlay and viewTextTitle are absent, the message names
   * viewButtonPlay because it is checked first.
   */
  @NonNull
  public static ViewPreviewItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      // Optional view: its result is kept even when null, and id is simply overwritten by the next
      // lookup.
      id = R.id.lnrviewSeasonAndGenresContainer;
      LinearLayout lnrviewSeasonAndGenresContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.viewButtonPlay;
      PlayLayout viewButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPlay == null) {
        break missingId;
      }

      id = R.id.viewButtonVolume;
      ImageButton viewButtonVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonVolume == null) {
        break missingId;
      }

      id = R.id.viewImageLogo;
      AspectImageView viewImageLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewPegiSeperator;
      TextView viewPegiSeperator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewPegiText;
      TextView viewPegiText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewPreviewLayout;
      AspectConstraintLayout viewPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewStateLayout;
      StateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      id = R.id.viewTextDescription;
      TextView viewTextDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextGenre;
      TextView viewTextGenre = ViewBindings.findChildViewById(rootView, id);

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

      // The cast assumes the tree's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ViewPreviewItemBinding((RelativeLayout) rootView,
          lnrviewSeasonAndGenresContainer, lottieProgress, viewButtonPlay, viewButtonVolume,
          viewImageLogo, viewPegiSeperator, viewPegiText, viewPreviewLayout, viewProgress,
          viewStateLayout, viewTextDescription, viewTextGenre, viewTextSubtitle, viewTextTitle);
    }
    // Only reached through a break, so id holds the missing view's ID, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
