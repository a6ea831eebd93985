/*
 * Binds the view_payment_title_item layout, whose root is a RelativeLayout holding one required
 * title TextView. Both inflate overloads inflate the layout detached and hand it to bind, which
 * checks that the title exists before it builds the binding.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewPaymentTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewTextTitle;

  private ViewPaymentTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and is attached below only when attachToParent is true; in
    // that case the parent must be non-null.
    View root = inflater.inflate(R.layout.view_payment_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentTitleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so any other root type throws ClassCastException
      // even when the title was found.
      return new ViewPaymentTitleItemBinding((RelativeLayout) rootView, viewTextTitle);
    }
    // With a single lookup, the only name this can report is that of viewTextTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
