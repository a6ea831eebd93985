/*
 * Holds the root of the view_info_snackbar_item tree and nothing else. inflate creates the tree,
 * with parent only supplying layout params, attaches it when asked and passes it to bind, which
 * rejects null and casts the root.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.pray.R;
import com.melremex.pray.widget.InfoSnackbarLayout;

/**
 * Exposes only the root of view_info_snackbar_item, typed as InfoSnackbarLayout.
 */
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
    // The third argument is always false here; attachment happens below only if attachToParent is
    // set, so the root is never added twice.
    View root = inflater.inflate(R.layout.view_info_snackbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoSnackbarItemBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an InfoSnackbarLayout fails here with ClassCastException.
    return new ViewInfoSnackbarItemBinding((InfoSnackbarLayout) rootView);
  }
}
