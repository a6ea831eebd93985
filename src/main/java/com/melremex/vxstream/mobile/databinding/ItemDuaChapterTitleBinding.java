/*
 * Binds the item_dua_chapter_title layout, a CardView root with two TextViews. Both inflate
 * overloads inflate that resource and pass the root to bind. bind finds both TextViews or throws a
 * NullPointerException naming the missing one.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemDuaChapterTitleBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the inflated root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvChapterIndex;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Private; only bind constructs instances, after null-checking both views.
   */
  private ItemDuaChapterTitleBinding(@NonNull CardView rootView,
      @NonNull TextView tvChapterIndex, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.tvChapterIndex = tvChapterIndex;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuaChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuaChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_dua_chapter_title, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuaChapterTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // tvChapterIndex is tried before tvChapterName. If both are missing, only tvChapterIndex is
    // reported.
    missingId: {
      id = R.id.tvChapterIndex;
      TextView tvChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterIndex == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException.
      return new ItemDuaChapterTitleBinding((CardView) rootView, tvChapterIndex, tvChapterName);
    }
    // id still holds the failed lookup's ID, resolved here to a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
