/*
 * Binds the item_genre_duas layout, a CardView root with one ImageView and two TextViews. inflate
 * creates the views from that resource and passes the root to bind, which can also be called
 * directly on a view inflated elsewhere. bind returns an instance only when all three children are
 * found, and otherwise throws a NullPointerException naming the missing ID.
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

public final class ItemGenreDuasBinding implements ViewBinding {
  /**
   * Private and typed as CardView, the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDuas;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemGenreDuasBinding(@NonNull CardView rootView, @NonNull ImageView ivDuas,
      @NonNull TextView tvChapter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDuas = ivDuas;
    this.tvChapter = tvChapter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreDuasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreDuasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.item_genre_duas, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreDuasBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The resource ID is iv_duas, while the field is ivDuas. A missing view is reported under
      // the resource name iv_duas.
      id = R.id.iv_duas;
      ImageView ivDuas = ViewBindings.findChildViewById(rootView, id);
      if (ivDuas == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      // If both this view and iv_duas are missing, only iv_duas is reported, because it is checked
      // first.
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGenreDuasBinding((CardView) rootView, ivDuas, tvChapter, tvName);
    }
    // id holds the failed lookup's ID, resolved here to a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
