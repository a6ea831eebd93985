/*
 * Wraps a menu-row layout whose only bound view is its ConstraintLayout root, so the binding
 * offers inflation and getRoot but no child fields.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melremex.vxstream.mobile.R;

public final class RowMenuBottomsheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowMenuBottomsheetItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row itself for bind to cast; attaching happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_menu_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuBottomsheetItemBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would accept null and leave getRoot returning null later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a ConstraintLayout throws ClassCastException
    // here.
    return new RowMenuBottomsheetItemBinding((ConstraintLayout) rootView);
  }
}
