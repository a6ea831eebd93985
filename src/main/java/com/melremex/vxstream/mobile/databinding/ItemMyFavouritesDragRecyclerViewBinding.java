/*
 * Binds item_my_favourites_drag_recycler_view, a CardView root with one RecyclerView child, to a
 * typed object. inflate loads the layout and passes its root to bind. bind finds the RecyclerView
 * by id and either creates the binding or throws NullPointerException naming the absent view.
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

public final class ItemMyFavouritesDragRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvMyFavouritesDrag;

  /**
   * Private; bind is the only caller and passes a found RecyclerView.
   */
  private ItemMyFavouritesDragRecyclerViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvMyFavouritesDrag) {
    this.rootView = rootView;
    this.rvMyFavouritesDrag = rvMyFavouritesDrag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavouritesDragRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavouritesDragRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, so the root itself is returned.
    View root = inflater.inflate(R.layout.item_my_favourites_drag_recycler_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavouritesDragRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Set before the lookup so the message after the break can name R.id.rvMyFavouritesDrag.
      id = R.id.rvMyFavouritesDrag;
      RecyclerView rvMyFavouritesDrag = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFavouritesDrag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemMyFavouritesDragRecyclerViewBinding((CardView) rootView, rvMyFavouritesDrag);
    }
    // Reached only when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
