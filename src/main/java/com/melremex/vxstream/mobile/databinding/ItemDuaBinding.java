/*
 * Binds the item_dua layout, a CardView root with one ImageView and four TextViews, into final
 * fields. inflate creates the views and hands the root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up the five children in declaration order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemDuaBinding implements ViewBinding {
  /**
   * Private and typed as CardView; getRoot returns it with that type, and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvArabicDua;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuaNormal;

  @NonNull
  public final TextView tvDuaReference;

  /**
   * Private so instances exist only after bind has found every child.
   */
  private ItemDuaBinding(@NonNull CardView rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvArabicDua, @NonNull TextView tvDescription, @NonNull TextView tvDuaNormal,
      @NonNull TextView tvDuaReference) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvArabicDua = tvArabicDua;
    this.tvDescription = tvDescription;
    this.tvDuaNormal = tvDuaNormal;
    this.tvDuaReference = tvDuaReference;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_dua, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was not
    // found. For example, if tvDescription is missing, the message names tvDescription even if
    // later IDs are missing too.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvArabicDua;
      TextView tvArabicDua = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicDua == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuaNormal;
      TextView tvDuaNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaNormal == null) {
        break missingId;
      }

      id = R.id.tvDuaReference;
      TextView tvDuaReference = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaReference == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, or a ClassCastException is thrown
      // here.
      return new ItemDuaBinding((CardView) rootView, ivShare, tvArabicDua, tvDescription,
          tvDuaNormal, tvDuaReference);
    }
    // Converts the integer ID into its package:id/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
