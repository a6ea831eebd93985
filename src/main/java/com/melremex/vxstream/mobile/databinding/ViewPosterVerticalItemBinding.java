/*
 * Binds the view_poster_vertical_item layout, exposing its ConstraintLayout root plus the
 * tvBadgeFree text and the viewImagePoster image. Inflation always goes through bind, which checks
 * both children in a fixed order before building the instance. The first child that is missing
 * stops the checks and is named in the exception.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewPosterVerticalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeFree;

  @NonNull
  public final AspectImageView viewImagePoster;

  private ViewPosterVerticalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeFree, @NonNull AspectImageView viewImagePoster) {
    this.rootView = rootView;
    this.tvBadgeFree = tvBadgeFree;
    this.viewImagePoster = viewImagePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params; adding it to the parent is left to the optional addView below.
    View root = inflater.inflate(R.layout.view_poster_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the one that failed. For
    // example, if tvBadgeFree exists but viewImagePoster does not, the message names
    // viewImagePoster. If both are missing, only tvBadgeFree is reported, because the second check
    // is never reached.
    missingId: {
      id = R.id.tvBadgeFree;
      TextView tvBadgeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFree == null) {
        break missingId;
      }

      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which keeps the @NonNull fields
      // honest.
      return new ViewPosterVerticalItemBinding((ConstraintLayout) rootView, tvBadgeFree,
          viewImagePoster);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the exception reads
    // as a layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
