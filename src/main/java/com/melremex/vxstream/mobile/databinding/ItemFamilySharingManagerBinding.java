/*
 * Binds the item_family_sharing_manager layout, a LinearLayout root with three TextViews. inflate
 * creates the views from that resource and hands the root to bind. bind can also wrap a view
 * inflated elsewhere. bind resolves each TextView by ID in order, and the instance exists only
 * when all three are found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemFamilySharingManagerBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvManagerDescription;

  @NonNull
  public final TextView tvManagerName;

  /**
   * Private so that every instance has all three views already null-checked by bind.
   */
  private ItemFamilySharingManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInitials, @NonNull TextView tvManagerDescription,
      @NonNull TextView tvManagerName) {
    this.rootView = rootView;
    this.tvInitials = tvInitials;
    this.tvManagerDescription = tvManagerDescription;
    this.tvManagerName = tvManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilySharingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilySharingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_family_sharing_manager, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilySharingManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order tvInitials, tvManagerDescription, tvManagerName. The first one that
    // returns null breaks out with id set to its ID.
    missingId: {
      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvManagerDescription;
      TextView tvManagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerDescription == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast needs a LinearLayout root.
      return new ItemFamilySharingManagerBinding((LinearLayout) rootView, tvInitials,
          tvManagerDescription, tvManagerName);
    }
    // getResourceName turns the failed ID into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
