/*
 * Wraps the view_info_snackbar_item layout, whose root is an InfoSnackbarLayout with no child
 * views exposed, so the binding only offers a typed getRoot.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.pray.widget.InfoSnackbarLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewInfoSnackbarItemBinding implements ViewBinding {
  @NonNull
  private final InfoSnackbarLayout rootView;

  private ViewInfoSnackbarItemBinding(@NonNull InfoSnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoSnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoSnackbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoSnackbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it; the addView below does the attaching, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.view_info_snackbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoSnackbarItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is not an InfoSnackbarLayout.
    return new ViewInfoSnackbarItemBinding((InfoSnackbarLayout) rootView);
  }
}
