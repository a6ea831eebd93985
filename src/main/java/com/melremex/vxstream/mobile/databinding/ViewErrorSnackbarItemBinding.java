/*
 * Wraps a layout whose root is itself an ErrorSnackbarLayout and which exposes no child views, so
 * the binding only holds and returns that root. Both inflate overloads end in bind, which does no
 * child lookups and only checks and casts the root.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.pray.widget.ErrorSnackbarLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewErrorSnackbarItemBinding implements ViewBinding {
  @NonNull
  private final ErrorSnackbarLayout rootView;

  private ViewErrorSnackbarItemBinding(@NonNull ErrorSnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ErrorSnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorSnackbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorSnackbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_error_snackbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorSnackbarItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A non-null view of another type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewErrorSnackbarItemBinding((ErrorSnackbarLayout) rootView);
  }
}
