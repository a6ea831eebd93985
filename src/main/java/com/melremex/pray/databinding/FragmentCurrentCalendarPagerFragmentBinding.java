/*
 * Gives typed access to the fragment_current_calendar_pager_fragment layout, a LinearLayout
 * holding a ValuePickerView and a done TextView. inflate creates the tree and passes it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

import io.syvanor.wheelpicker.ValuePickerView;

public final class FragmentCurrentCalendarPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValuePickerView picker;

  @NonNull
  public final TextView tvDone;

  private FragmentCurrentCalendarPagerFragmentBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCurrentCalendarPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentCalendarPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is returned; attaching, if asked, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_calendar_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentCalendarPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // picker is checked before tvDone, so when both are absent the error names picker.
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

      // The root is cast to LinearLayout after both lookups; another root type raises
      // ClassCastException here.
      return new FragmentCurrentCalendarPagerFragmentBinding((LinearLayout) rootView, picker,
          tvDone);
    }
    // The message uses the resource entry name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
