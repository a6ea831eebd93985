/*
 * Ties the sound filter bottom sheet layout to typed fields: inflate builds the view tree from the
 * layout resource, and bind looks up the done label, title label and recycler list by id and wraps
 * them with the root. Callers read the public fields and place getRoot() on screen. If any of the
 * three children is absent, bind throws a NullPointerException naming that id, so it never returns
 * a partly filled binding.
 */
package com.melremex.pray.databinding;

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

import com.melremex.pray.R;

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

  /**
   * Passes no parent and no attach, so the returned root is detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the view is added to the parent below only when asked.
    // The parent is still passed so that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.view_sound_filter_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundFilterBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the view that was not found. For
    // example, if tvDone exists but tvTitle does not, the error names tvTitle and viewRecycler is
    // never looked up.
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

      // The root is cast to LinearLayout, so bind only accepts a view whose root is of that type.
      return new ViewSoundFilterBottomSheetFragmentBinding((LinearLayout) rootView, tvDone, tvTitle,
          viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
