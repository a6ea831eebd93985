/*
 * Binds the sound filter bottom sheet layout to typed references for its root LinearLayout, two
 * text views and a recycler; inflate builds the tree and bind resolves each child by id, throwing
 * if any is absent.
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

public final class ViewSoundFilterBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewSoundFilterBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDone, @NonNull TextView tvTitle, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so root stays the layout's own
    // root; addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sound_filter_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in order tvDone, tvTitle, viewRecycler; the first null breaks out with id set to
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewSoundFilterBottomSheetFragmentBinding((LinearLayout) rootView, tvDone, tvTitle,
          viewRecycler);
    }
    // The id is turned into its full resource name so the message identifies the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
