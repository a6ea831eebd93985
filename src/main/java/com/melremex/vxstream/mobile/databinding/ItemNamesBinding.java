/*
 * Holds typed references to the views of the item_names layout, so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds six required children by id and hands them, with the root cast to
 * LinearLayout, to the private constructor. The resulting object is immutable, and getRoot returns
 * the same root that bind received, typed as LinearLayout.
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

public final class ItemNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flNamesCardView;

  @NonNull
  public final TextView tvArabicName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ItemNamesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flNamesCardView, @NonNull TextView tvArabicName,
      @NonNull TextView tvDescription, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flNamesCardView = flNamesCardView;
    this.tvArabicName = tvArabicName;
    this.tvDescription = tvDescription;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only supplies layout params for
    // the root, and attachment happens in the branch below. Passing attachToParent as true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first missing view in the order listed. For example, if flNamesCardView, tvArabicName and
    // tvDescription are found but tvIndex is not, id is R.id.tvIndex.
    missingId: {
      id = R.id.flNamesCardView;
      LinearLayout flNamesCardView = ViewBindings.findChildViewById(rootView, id);
      if (flNamesCardView == null) {
        break missingId;
      }

      id = R.id.tvArabicName;
      TextView tvArabicName = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemNamesBinding((LinearLayout) rootView, flNamesCardView, tvArabicName,
          tvDescription, tvIndex, tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
