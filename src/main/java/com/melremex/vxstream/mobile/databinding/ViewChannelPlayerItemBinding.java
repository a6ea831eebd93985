/*
 * Binds the channel player item layout: a ConstraintLayout root with a gradient image, a channel
 * image and the channel name. inflate builds R.layout.view_channel_player_item and passes the view
 * to bind. bind checks the three children in order and throws with the name of the first one
 * absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewChannelPlayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGradient;

  @NonNull
  public final ImageView imvChannel;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null.
   */
  private ViewChannelPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGradient, @NonNull ImageView imvChannel,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.imgGradient = imgGradient;
    this.imvChannel = imvChannel;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root has no parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelPlayerItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Each null lookup breaks to the throw with id still naming that child; if only imvChannel is
    // missing, the message names imvChannel because imgGradient was found first.
    missingId: {
      id = R.id.imgGradient;
      ImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.imvChannel;
      ImageView imvChannel = ViewBindings.findChildViewById(rootView, id);
      if (imvChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ViewChannelPlayerItemBinding((ConstraintLayout) rootView, imgGradient, imvChannel,
          tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
