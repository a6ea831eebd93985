/*
 * Binds the item_family_sharing_member layout, a LinearLayout root with one ImageView and three
 * TextViews. Both inflate overloads inflate that resource and delegate to bind. bind can also wrap
 * a view inflated elsewhere. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned instance has every field set.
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

public final class ItemFamilySharingMemberBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the root to it, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvMemberDescription;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Private; the only caller is bind, which passes views it has already null-checked.
   */
  private ItemFamilySharingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvInitials,
      @NonNull TextView tvMemberDescription, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvInitials = tvInitials;
    this.tvMemberDescription = tvMemberDescription;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilySharingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilySharingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind requires, even
    // when attaching is wanted.
    View root = inflater.inflate(R.layout.item_family_sharing_member, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilySharingMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // ivRemove is checked first. If it and tvMemberName are both missing, the message names only
    // ivRemove.
    missingId: {
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a break always leaves it pointing at the view
      // that was not found.
      id = R.id.tvMemberDescription;
      TextView tvMemberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDescription == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemFamilySharingMemberBinding((LinearLayout) rootView, ivRemove, tvInitials,
          tvMemberDescription, tvMemberName);
    }
    // Resolves the failed ID to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
