/*
 * Wraps the item_profile_selection_for_activity layout, whose RelativeLayout root holds one nested
 * item_select_profile block. inflate builds the tree and passes its root to bind. bind finds the
 * viewItemProfile child and binds it through ItemSelectProfileBinding.bind, so the nested views
 * are reached as viewItemProfile.ivCircle and so on.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemProfileSelectionForActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemSelectProfileBinding viewItemProfile;

  private ItemProfileSelectionForActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemSelectProfileBinding viewItemProfile) {
    this.rootView = rootView;
    this.viewItemProfile = viewItemProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSelectionForActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSelectionForActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached during inflation; it only lends layout params, and addView
    // below attaches when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_selection_for_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSelectionForActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewItemProfile;
      View viewItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProfile == null) {
        break missingId;
      }
      // The nested bind runs its own required lookups under the found view. A missing ivCircle,
      // ivEditIcon or tvProfileName therefore throws from there with that view's id, not
      // viewItemProfile's.
      ItemSelectProfileBinding binding_viewItemProfile = ItemSelectProfileBinding.bind(viewItemProfile);

      return new ItemProfileSelectionForActivityBinding((RelativeLayout) rootView,
          binding_viewItemProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
