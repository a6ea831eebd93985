/*
 * Gives typed access to the child views of the view_native_ad layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind can also be called directly on a view already inflated from that layout. It looks up all
 * eight required child views in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first view it could not find. The holder only keeps references
 * to views owned by the caller's view tree.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewNativeAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nativeAdvertiser;

  @NonNull
  public final TextView nativeBody;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final ImageView nativeIcon;

  @NonNull
  public final FrameLayout nativeMedia;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final FrameLayout starRatingView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nativeAdvertiser, @NonNull TextView nativeBody, @NonNull Button nativeCta,
      @NonNull ImageView nativeIcon, @NonNull FrameLayout nativeMedia,
      @NonNull TextView nativeTitle, @NonNull FrameLayout optionsView,
      @NonNull FrameLayout starRatingView) {
    this.rootView = rootView;
    this.nativeAdvertiser = nativeAdvertiser;
    this.nativeBody = nativeBody;
    this.nativeCta = nativeCta;
    this.nativeIcon = nativeIcon;
    this.nativeMedia = nativeMedia;
    this.nativeTitle = nativeTitle;
    this.optionsView = optionsView;
    this.starRatingView = starRatingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters and the
    // explicit addView below does the attaching. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so only the first
    // missing view in this order is reported. For example, if native_body and native_title are
    // both absent, the message names native_body.
    missingId: {
      id = R.id.native_advertiser;
      TextView nativeAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdvertiser == null) {
        break missingId;
      }

      id = R.id.native_body;
      TextView nativeBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeBody == null) {
        break missingId;
      }

      id = R.id.native_cta;
      Button nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_icon;
      ImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeIcon == null) {
        break missingId;
      }

      id = R.id.native_media;
      FrameLayout nativeMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedia == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      FrameLayout starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. If the root is not a ConstraintLayout, the cast
      // throws a ClassCastException at this point.
      return new ViewNativeAdBinding((ConstraintLayout) rootView, nativeAdvertiser, nativeBody,
          nativeCta, nativeIcon, nativeMedia, nativeTitle, optionsView, starRatingView);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
