/*
 * Binds a page selection bottom sheet layout: a LinearLayout root holding a ValuePickerView and a
 * TextView. Both inflate overloads inflate the layout and delegate to bind. bind looks up the
 * picker and then tvDone, and builds the binding only if both are found; otherwise it throws with
 * the missing view's resource name.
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

import io.syvanor.wheelpicker.ValuePickerView;

public final class ViewQuranPageSelectionBottomsheetFragmentBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so the layout must use that element as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValuePickerView picker;

  @NonNull
  public final TextView tvDone;

  private ViewQuranPageSelectionBottomsheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ValuePickerView picker, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuranPageSelectionBottomsheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuranPageSelectionBottomsheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the view is added only by the addView below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.view_quran_page_selection_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuranPageSelectionBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The picker is checked before tvDone, so if both are absent the exception names the picker;
    // after any break, id holds the failed lookup.
    missingId: {
      id = R.id.picker;
      ValuePickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ViewQuranPageSelectionBottomsheetFragmentBinding((LinearLayout) rootView, picker,
          tvDone);
    }
    // Turns the failing id into its package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
