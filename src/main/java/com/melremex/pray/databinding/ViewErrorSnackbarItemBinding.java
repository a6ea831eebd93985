/*
 * Wraps a view_error_snackbar_item tree whose root is an ErrorSnackbarLayout; binding is just a
 * null check and a cast of the root. inflate creates the tree detached, attaches it to parent only
 * on request, then binds it.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.pray.R;
import com.melremex.pray.widget.ErrorSnackbarLayout;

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
    View root = inflater.inflate(R.layout.view_error_snackbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorSnackbarItemBinding bind(@NonNull View rootView) {
    // Needed before the cast, since casting null to ErrorSnackbarLayout succeeds and would leave a
    // null root in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ViewErrorSnackbarItemBinding((ErrorSnackbarLayout) rootView);
  }
}
