/*
 * Binds the bottom-sheet layout of the view-all filter: a LinearLayout root holding a title and a
 * RecyclerView. Inflation goes through the three-argument inflate into bind. bind requires both
 * children and casts the root only after they are found.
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

public final class ViewViewAllFilterBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewViewAllFilterBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewAllFilterBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewAllFilterBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: parent contributes layout params only, and attaching is
    // left to the addView that follows, so the binding's root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.view_view_all_filter_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewAllFilterBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      // tvTitle is searched first, so if it is absent the message names tvTitle even when
      // viewRecycler is missing too.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type passes both lookups and then
      // throws ClassCastException.
      return new ViewViewAllFilterBottomSheetFragmentBinding((LinearLayout) rootView, tvTitle,
          viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
