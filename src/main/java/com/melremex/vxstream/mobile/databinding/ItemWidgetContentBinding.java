/*
 * Binds the item_widget_content layout, rooted at a CardView, to typed fields for a background
 * image, a play icon, a progress bar and two text labels. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up all five children by id in a fixed
 * order and throws a NullPointerException naming the first absent one. A returned instance
 * therefore has every field set.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemWidgetContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * bind only finds this ProgressBar; it does not set its progress or maximum.
   */
  @NonNull
  public final ProgressBar pbContinueWatching;

  @NonNull
  public final TextView tvBadgeText;

  @NonNull
  public final TextView tvSeasonEpisodeInfo;

  /**
   * Private, so the only way to obtain an instance is through bind, after every child has been
   * located.
   */
  private ItemWidgetContentBinding(@NonNull CardView rootView, @NonNull ImageView ivContentBg,
      @NonNull ImageView ivPlay, @NonNull ProgressBar pbContinueWatching,
      @NonNull TextView tvBadgeText, @NonNull TextView tvSeasonEpisodeInfo) {
    this.rootView = rootView;
    this.ivContentBg = ivContentBg;
    this.ivPlay = ivPlay;
    this.pbContinueWatching = pbContinueWatching;
    this.tvBadgeText = tvBadgeText;
    this.tvSeasonEpisodeInfo = tvSeasonEpisodeInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params. Attaching is done by addView when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemWidgetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id unchanged. For example, a layout lacking
    // pbContinueWatching passes the ivContentBg and ivPlay checks, then stops with id equal to
    // R.id.pbContinueWatching.
    missingId: {
      id = R.id.ivContentBg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pbContinueWatching;
      ProgressBar pbContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (pbContinueWatching == null) {
        break missingId;
      }

      id = R.id.tvBadgeText;
      TextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      id = R.id.tvSeasonEpisodeInfo;
      TextView tvSeasonEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonEpisodeInfo == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ItemWidgetContentBinding((CardView) rootView, ivContentBg, ivPlay,
          pbContinueWatching, tvBadgeText, tvSeasonEpisodeInfo);
    }
    // getResourceName converts the int id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
