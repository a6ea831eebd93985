/*
 * Holds direct references to the views of one inflated swipe_information_item_layout tree: a
 * container and three text views. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up each required child by id and returns a complete instance, or throws naming
 * the first view it could not find. Every field is final and points into the single tree that
 * getRoot returns.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class SwipeInformationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSwipeInfoContainer;

  @NonNull
  public final TextView tvSwipeInfo1;

  @NonNull
  public final TextView tvSwipeInfo2;

  @NonNull
  public final TextView tvSwipeInfo3;

  private SwipeInformationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSwipeInfoContainer, @NonNull TextView tvSwipeInfo1,
      @NonNull TextView tvSwipeInfo2, @NonNull TextView tvSwipeInfo3) {
    this.rootView = rootView;
    this.llSwipeInfoContainer = llSwipeInfoContainer;
    this.tvSwipeInfo1 = tvSwipeInfo1;
    this.tvSwipeInfo2 = tvSwipeInfo2;
    this.tvSwipeInfo3 = tvSwipeInfo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attachToRoot stays
    // false so that addView below is the only attachment. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.swipe_information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeInformationItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.llSwipeInfoContainer;
      LinearLayout llSwipeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvSwipeInfo1;
      TextView tvSwipeInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo1 == null) {
        break missingId;
      }

      id = R.id.tvSwipeInfo2;
      TextView tvSwipeInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo2 == null) {
        break missingId;
      }

      id = R.id.tvSwipeInfo3;
      TextView tvSwipeInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException.
      return new SwipeInformationItemLayoutBinding((ConstraintLayout) rootView,
          llSwipeInfoContainer, tvSwipeInfo1, tvSwipeInfo2, tvSwipeInfo3);
    }
    // Example: if tvSwipeInfo1 and tvSwipeInfo3 are both absent, the checks stop at tvSwipeInfo1,
    // so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
