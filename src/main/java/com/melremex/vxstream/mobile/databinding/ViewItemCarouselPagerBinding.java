/*
 * Binds the view_item_carousel_pager layout, a CardView root with one ImageView. Both inflate
 * overloads produce the root detached and call addView only when attachToParent asks for it. They
 * then pass the root to bind, which returns a binding only when the image view is found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewItemCarouselPagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImageItem;

  private ViewItemCarouselPagerBinding(@NonNull CardView rootView, @NonNull ImageView ivImageItem) {
    this.rootView = rootView;
    this.ivImageItem = ivImageItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCarouselPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCarouselPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_carousel_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCarouselPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource id is iv_image_item while the field is ivImageItem, so an error for this view
      // carries the underscored resource name.
      id = R.id.iv_image_item;
      ImageView ivImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageItem == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-CardView root that holds the image view throws
      // ClassCastException instead of the missing-view error.
      return new ViewItemCarouselPagerBinding((CardView) rootView, ivImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
