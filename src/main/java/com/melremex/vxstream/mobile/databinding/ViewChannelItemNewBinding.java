/*
 * Binds the newer channel item layout under a RelativeLayout root. It holds the channel image,
 * name and description, the favorite and EPG-list icons, two other images and two nested
 * RelativeLayout containers, so callers can use them without calling findViewById again. Both
 * inflate overloads produce R.layout.view_channel_item_new and delegate to bind. bind resolves
 * nine children in declaration order and builds the binding only when all are present.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewChannelItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  /**
   * Required like the others; bind throws if the layout lacks this id.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgEpgList;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Found by id beneath the root, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rlImageViewContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvChannelDescription;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final AspectImageView viewImageChannel;

  /**
   * Private; instances exist only after bind has found all nine children.
   */
  private ViewChannelItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull ImageView imageView2,
      @NonNull ImageView imgEpgList, @NonNull ImageView imgFavorite,
      @NonNull RelativeLayout rlImageViewContainer, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvChannelDescription, @NonNull TextView tvChannelName,
      @NonNull AspectImageView viewImageChannel) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.imageView2 = imageView2;
    this.imgEpgList = imgEpgList;
    this.imgFavorite = imgFavorite;
    this.rlImageViewContainer = rlImageViewContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.tvChannelDescription = tvChannelDescription;
    this.tvChannelName = tvChannelName;
    this.viewImageChannel = viewImageChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the attach is done below, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_channel_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelItemNewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // A null result breaks to the throw with id naming that child; e.g. if imgFavorite and
    // tvChannelName are both absent, imgFavorite is reported since it is checked earlier.
    missingId: {
      id = R.id.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgEpgList;
      ImageView imgEpgList = ViewBindings.findChildViewById(rootView, id);
      if (imgEpgList == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.rlImageViewContainer;
      RelativeLayout rlImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageViewContainer == null) {
        break missingId;
      }

      id = R.id.rlTitleContainer;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvChannelDescription;
      TextView tvChannelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDescription == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.viewImageChannel;
      // The return type is inferred from this variable, so a view with this id of another class
      // raises ClassCastException here rather than the missing-view exception.
      AspectImageView viewImageChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewImageChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewChannelItemNewBinding((RelativeLayout) rootView, bottomOverlay, imageView2,
          imgEpgList, imgFavorite, rlImageViewContainer, rlTitleContainer, tvChannelDescription,
          tvChannelName, viewImageChannel);
    }
    // getResourceName returns the package:type/entry form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
