/*
 * Binds item_my_favourites_drag_item: a CardView root, also exposed as cardView, with a border
 * CardView, delete, icon and drag ImageViews, and a name TextView. bind casts the root and then
 * resolves five children in a fixed order. The first one not found aborts with a
 * NullPointerException naming its id. The inflate overloads reach bind, so an instance always
 * carries every view.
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
 * A view binding class for the layout file item_my_favourites_drag_item.xml.
 */
public final class ItemMyFavouritesDragItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Looked up by id under the root, so it is a separate CardView from cardView.
   */
  @NonNull
  public final CardView cardViewBorder;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * Typed as ImageView, so the tvItemDrag view in the layout must be an ImageView, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ImageView tvItemDrag;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private; only bind calls it, after all five lookups returned non-null.
   */
  private ItemMyFavouritesDragItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cardViewBorder, @NonNull ImageView ivItemDelete,
      @NonNull ImageView ivItemIcon, @NonNull ImageView tvItemDrag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewBorder = cardViewBorder;
    this.ivItemDelete = ivItemDelete;
    this.ivItemIcon = ivItemIcon;
    this.tvItemDrag = tvItemDrag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavouritesDragItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavouritesDragItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_my_favourites_drag_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavouritesDragItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.cardView_border;
      CardView cardViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBorder == null) {
        break missingId;
      }

      id = R.id.ivItemDelete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // Reached only if the border, delete and icon views were found. If this lookup fails, id
      // names tvItemDrag and tvItemName is skipped.
      id = R.id.tvItemDrag;
      ImageView tvItemDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDrag == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemMyFavouritesDragItemBinding((CardView) rootView, cardView, cardViewBorder,
          ivItemDelete, ivItemIcon, tvItemDrag, tvItemName);
    }
    // id always names the first child that was not found, e.g. R.id.ivItemDelete when every child
    // from it onward is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
