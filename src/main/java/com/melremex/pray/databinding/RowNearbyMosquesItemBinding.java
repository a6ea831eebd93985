/*
 * Gives typed access to one row_nearby_mosques_item row: a RelativeLayout root holding a mosque
 * image, name text and address text. inflate creates the row and passes it to bind, which finds
 * each child by id and throws a NullPointerException naming the first absent one. The root itself
 * also appears as the relativeLayout field.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class RowNearbyMosquesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMosqueImage;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView tvMosqueAddress;

  @NonNull
  public final AppCompatTextView tvMosqueName;

  private RowNearbyMosquesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMosqueImage, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatTextView tvMosqueAddress, @NonNull AppCompatTextView tvMosqueName) {
    this.rootView = rootView;
    this.ivMosqueImage = ivMosqueImage;
    this.relativeLayout = relativeLayout;
    this.tvMosqueAddress = tvMosqueAddress;
    this.tvMosqueName = tvMosqueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearbyMosquesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearbyMosquesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root is returned. Adding it to parent happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_nearby_mosques_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearbyMosquesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscore names while the fields use camel case. The lookup order
      // (image, address, name) decides which id the error reports.
      id = R.id.iv_mosque_image;
      AppCompatImageView ivMosqueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMosqueImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-RelativeLayout root throws ClassCastException
      // only if the image was found first. A missing image is reported before the root type is
      // checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_mosque_address;
      AppCompatTextView tvMosqueAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMosqueAddress == null) {
        break missingId;
      }

      id = R.id.tv_mosque_name;
      AppCompatTextView tvMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMosqueName == null) {
        break missingId;
      }

      return new RowNearbyMosquesItemBinding((RelativeLayout) rootView, ivMosqueImage,
          relativeLayout, tvMosqueAddress, tvMosqueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
