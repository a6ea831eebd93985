/*
 * Binds the time filter bottom sheet layout to a root LinearLayout, a title text view and a
 * recycler; inflate builds the view tree and bind checks both children by id before constructing
 * the binding.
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

public final class ViewTimeFilterBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewTimeFilterBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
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
  public static ViewTimeFilterBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeFilterBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately below so the returned
    // root is this layout, not parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_time_filter_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeFilterBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If tvTitle is missing, the check on viewRecycler never runs; the error names tvTitle, the
    // first id not found.
    missingId: {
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

      // The binding is built only after both lookups succeed, and the root must be a LinearLayout
      // for this cast.
      return new ViewTimeFilterBottomSheetFragmentBinding((LinearLayout) rootView, tvTitle,
          viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
