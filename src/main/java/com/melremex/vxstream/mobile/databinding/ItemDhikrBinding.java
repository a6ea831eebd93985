/*
 * Binds the item_dhikr layout: a RelativeLayout root with two ImageButtons, four TextViews and two
 * nested containers, one a RelativeLayout and one a ConstraintLayout. inflate turns the layout
 * resource into views and passes the root to bind, while bind alone can wrap a view inflated
 * elsewhere. bind checks the eight child IDs in a fixed order. It either returns an instance with
 * every field set or throws, so callers never see a null field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemDhikrBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind; a layout root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgButtonDelete;

  @NonNull
  public final ImageButton imgButtonEdit;

  @NonNull
  public final TextView tvArabic;

  @NonNull
  public final TextView tvDhikrMeaning;

  @NonNull
  public final TextView tvDhikrText;

  @NonNull
  public final TextView tvDhikrTotalCount;

  /**
   * A container inside the root. It is distinct from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout viewContentActionLayout;

  /**
   * Assigned from a generic lookup, so the view with this ID must be a ConstraintLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewContentOverlayLayout;

  /**
   * Private; bind is its only caller and passes only views it has null-checked.
   */
  private ItemDhikrBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgButtonDelete,
      @NonNull ImageButton imgButtonEdit, @NonNull TextView tvArabic,
      @NonNull TextView tvDhikrMeaning, @NonNull TextView tvDhikrText,
      @NonNull TextView tvDhikrTotalCount, @NonNull RelativeLayout viewContentActionLayout,
      @NonNull ConstraintLayout viewContentOverlayLayout) {
    this.rootView = rootView;
    this.imgButtonDelete = imgButtonDelete;
    this.imgButtonEdit = imgButtonEdit;
    this.tvArabic = tvArabic;
    this.tvDhikrMeaning = tvDhikrMeaning;
    this.tvDhikrText = tvDhikrText;
    this.tvDhikrTotalCount = tvDhikrTotalCount;
    this.viewContentActionLayout = viewContentActionLayout;
    this.viewContentOverlayLayout = viewContentOverlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDhikrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDhikrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item_dhikr root, not the parent, even when
    // the caller asks to attach.
    View root = inflater.inflate(R.layout.item_dhikr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDhikrBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run top to bottom, and the first break ends the block. If both tvArabic and
    // tvDhikrText are missing, only tvArabic is reported.
    missingId: {
      id = R.id.imgButtonDelete;
      ImageButton imgButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonDelete == null) {
        break missingId;
      }

      id = R.id.imgButtonEdit;
      ImageButton imgButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonEdit == null) {
        break missingId;
      }

      id = R.id.tvArabic;
      TextView tvArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvArabic == null) {
        break missingId;
      }

      id = R.id.tvDhikrMeaning;
      TextView tvDhikrMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrMeaning == null) {
        break missingId;
      }

      id = R.id.tvDhikrText;
      TextView tvDhikrText = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrText == null) {
        break missingId;
      }

      id = R.id.tvDhikrTotalCount;
      TextView tvDhikrTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrTotalCount == null) {
        break missingId;
      }

      // Containers are found the same way as leaf views. findChildViewById searches the subtrees
      // under the root's children, so nesting depth does not matter.
      id = R.id.viewContentActionLayout;
      RelativeLayout viewContentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentActionLayout == null) {
        break missingId;
      }

      id = R.id.viewContentOverlayLayout;
      ConstraintLayout viewContentOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentOverlayLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs the root to be a
      // RelativeLayout.
      return new ItemDhikrBinding((RelativeLayout) rootView, imgButtonDelete, imgButtonEdit,
          tvArabic, tvDhikrMeaning, tvDhikrText, tvDhikrTotalCount, viewContentActionLayout,
          viewContentOverlayLayout);
    }
    // id still holds the ID of the failed lookup, turned here into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
