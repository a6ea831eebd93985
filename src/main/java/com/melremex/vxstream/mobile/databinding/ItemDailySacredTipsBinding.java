/*
 * Wraps the item_daily_sacred_tips layout, whose root is a CardView, and exposes two ImageViews
 * and three TextViews as final fields. The two inflate overloads and a direct call to bind all end
 * in bind. bind looks up each child by ID and builds the object only when all five are found. The
 * fields are final, so an instance keeps the same views for its whole life.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemDailySacredTipsBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView. bind casts the root to this type, so a layout with a
   * different root type fails with a ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSacred;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSacredText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after each view has been null-checked.
   */
  private ItemDailySacredTipsBinding(@NonNull CardView rootView, @NonNull ImageView ivSacred,
      @NonNull ImageView ivShare, @NonNull TextView tvSacredText, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSacred = ivSacred;
    this.ivShare = ivShare;
    this.tvSacredText = tvSacredText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySacredTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySacredTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way LayoutInflater returns the layout's own root
    // rather than the parent, which is the view bind needs. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_daily_sacred_tips, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySacredTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the failed lookup. For example,
    // if ivSacred is found but ivShare is not, id is R.id.ivShare when the block exits.
    missingId: {
      id = R.id.ivSacred;
      ImageView ivSacred = ViewBindings.findChildViewById(rootView, id);
      if (ivSacred == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvSacredText;
      TextView tvSacredText = ViewBindings.findChildViewById(rootView, id);
      if (tvSacredText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDailySacredTipsBinding((CardView) rootView, ivSacred, ivShare, tvSacredText,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:id/entry form, so the message ends in something like
    // :id/ivShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
