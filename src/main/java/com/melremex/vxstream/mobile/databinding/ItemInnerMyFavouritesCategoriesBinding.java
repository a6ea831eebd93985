/*
 * Binds item_inner_my_favourites_categories, a CardView root with a single RecyclerView child, to
 * a typed object. inflate loads the layout and passes the root to bind. bind finds the
 * RecyclerView by id and either builds the binding or throws NullPointerException naming the
 * absent id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemInnerMyFavouritesCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvInnerMyFavouritesCategories;

  private ItemInnerMyFavouritesCategoriesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvInnerMyFavouritesCategories) {
    this.rootView = rootView;
    this.rvInnerMyFavouritesCategories = rvInnerMyFavouritesCategories;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerMyFavouritesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerMyFavouritesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.item_inner_my_favourites_categories, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerMyFavouritesCategoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Assigned before the lookup, so at a break id still equals
      // R.id.rvInnerMyFavouritesCategories, and the message below names that view.
      id = R.id.rvInnerMyFavouritesCategories;
      RecyclerView rvInnerMyFavouritesCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerMyFavouritesCategories == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after the child was
      // found.
      return new ItemInnerMyFavouritesCategoriesBinding((CardView) rootView,
          rvInnerMyFavouritesCategories);
    }
    // Only reached through the break, i.e. when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
