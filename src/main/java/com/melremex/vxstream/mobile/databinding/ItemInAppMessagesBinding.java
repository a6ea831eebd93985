/*
 * Wraps the item_in_app_messages layout: a LinearLayout root with a status CircleImageView, an
 * image, title, description and time texts, and a divider view. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the six children by id in a fixed order and
 * builds the binding only when all are found; otherwise it throws, naming the first id that
 * failed. cardView is never looked up: it is the root itself, so it and getRoot() return the same
 * LinearLayout.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file item_in_app_messages.xml.
 */
public final class ItemInAppMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CircleImageView civStatus;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemInAppMessagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull CircleImageView civStatus, @NonNull ImageView ivImage,
      @NonNull TextView tvDescription, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.civStatus = civStatus;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_in_app_messages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppMessagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is searched.
      LinearLayout cardView = (LinearLayout) rootView;

      // The first lookup to return null decides the reported id. For example, if tvTime and
      // tvTitle are both absent, the break happens at the tvTime check with id still equal to
      // R.id.tvTime, and tvTitle is never searched.
      id = R.id.civStatus;
      CircleImageView civStatus = ViewBindings.findChildViewById(rootView, id);
      if (civStatus == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemInAppMessagesBinding((LinearLayout) rootView, cardView, civStatus, ivImage,
          tvDescription, tvTime, tvTitle, viewDivider);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
