/*
 * Binds the view_submodule_list_item layout, a CardView root with a favourites tab container, a
 * RecyclerView and two text views, to typed fields. inflate builds the tree and bind looks up the
 * four children by id in order, returning a binding only when all are present and otherwise
 * throwing with the first missing view's resource name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSubmoduleListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under the id llfavourites_tab; the field name is its camel-case form.
   */
  @NonNull
  public final LinearLayout llfavouritesTab;

  @NonNull
  public final RecyclerView rvSubModule;

  @NonNull
  public final TextView tvMyFavourites;

  @NonNull
  public final TextView tvSeeAll;

  private ViewSubmoduleListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llfavouritesTab, @NonNull RecyclerView rvSubModule,
      @NonNull TextView tvMyFavourites, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.llfavouritesTab = llfavouritesTab;
    this.rvSubModule = rvSubModule;
    this.tvMyFavourites = tvMyFavourites;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmoduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmoduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_submodule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmoduleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each id is set before its lookup, so a break leaves the failing id behind.
    missingId: {
      id = R.id.llfavourites_tab;
      LinearLayout llfavouritesTab = ViewBindings.findChildViewById(rootView, id);
      if (llfavouritesTab == null) {
        break missingId;
      }

      id = R.id.rvSubModule;
      RecyclerView rvSubModule = ViewBindings.findChildViewById(rootView, id);
      if (rvSubModule == null) {
        break missingId;
      }

      id = R.id.tvMyFavourites;
      TextView tvMyFavourites = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavourites == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // All four lookups have passed; the root cast needs a CardView.
      return new ViewSubmoduleListItemBinding((CardView) rootView, llfavouritesTab, rvSubModule,
          tvMyFavourites, tvSeeAll);
    }
    // Example: if tvSeeAll is absent, the first three lookups pass and the message names the
    // resource of R.id.tvSeeAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
