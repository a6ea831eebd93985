/*
 * Binds the dhikr bottom sheet layout, a LinearLayout root holding a recycler list, an add text
 * view and a list title text view. Both inflate overloads go through bind. Bind looks up the three
 * ids in order (list, add, title) and calls the private constructor only when each one is found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.bottom_sheet_dhikr.
 */
public final class BottomSheetDhikrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDhikr;

  @NonNull
  public final TextView tvAddDhikr;

  @NonNull
  public final TextView tvDhikrListTitle;

  /**
   * Arguments must stay in field order; the two TextView parameters share a type, so swapping them
   * would compile yet mislabel the fields.
   */
  private BottomSheetDhikrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDhikr,
      @NonNull TextView tvAddDhikr,
      @NonNull TextView tvDhikrListTitle) {
    this.rootView = rootView;
    this.rvDhikr = rvDhikr;
    this.tvAddDhikr = tvAddDhikr;
    this.tvDhikrListTitle = tvDhikrListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDhikrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDhikrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dhikr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDhikrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with rvDhikr present and tvAddDhikr absent, the break leaves id at
      // R.id.tvAddDhikr, so the message names that view and tvDhikrListTitle is not looked up.
      id = R.id.rvDhikr;
      RecyclerView rvDhikr = ViewBindings.findChildViewById(rootView, id);
      if (rvDhikr == null) {
        break missingId;
      }

      id = R.id.tvAddDhikr;
      TextView tvAddDhikr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDhikr == null) {
        break missingId;
      }

      id = R.id.tvDhikrListTitle;
      TextView tvDhikrListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrListTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new BottomSheetDhikrBinding((LinearLayout) rootView, rvDhikr, tvAddDhikr, tvDhikrListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
