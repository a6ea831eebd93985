/*
 * Binds item_my_favourites_categories: a CardView root, exposed also as cardView, containing a
 * border CardView, two ImageViews and a name TextView. bind casts the root, then resolves the four
 * children in order, throwing with the name of the first absent id. The inflate overloads feed the
 * inflated root into bind, so instances only ever hold found views.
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

/**
 * A view binding class for the layout file item_my_favourites_categories.xml.
 */
public final class ItemMyFavouritesCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the cast root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by id beneath the root, so it is a second CardView, not the root.
   */
  @NonNull
  public final CardView cardViewBorder;

  @NonNull
  public final ImageView ivAddedToFavourites;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private; instances come only from bind after every lookup succeeded.
   */
  private ItemMyFavouritesCategoriesBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull CardView cardViewBorder,
      @NonNull ImageView ivAddedToFavourites, @NonNull ImageView ivItemIcon,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewBorder = cardViewBorder;
    this.ivAddedToFavourites = ivAddedToFavourites;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavouritesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavouritesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params, and the returned view is the root.
    View root = inflater.inflate(R.layout.item_my_favourites_categories, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavouritesCategoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView fails with ClassCastException before any
      // child is searched.
      CardView cardView = (CardView) rootView;

      // Lookup order decides the error. If cardView_border and tvItemName are both absent, the
      // message names cardView_border, because the break happens at the first check.
      id = R.id.cardView_border;
      CardView cardViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBorder == null) {
        break missingId;
      }

      id = R.id.ivAddedToFavourites;
      ImageView ivAddedToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedToFavourites == null) {
        break missingId;
      }

      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // All four children are non-null at this point.
      return new ItemMyFavouritesCategoriesBinding((CardView) rootView, cardView, cardViewBorder,
          ivAddedToFavourites, ivItemIcon, tvItemName);
    }
    // id holds the first failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
