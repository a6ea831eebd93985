/*
 * Binds the view_pray_method_item layout: a RelativeLayout root holding a required ImageView and a
 * required TextView. Either inflate overload builds the tree and passes it to bind. bind checks
 * both ids in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class ViewPrayMethodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbMethod;

  @NonNull
  public final RelativeLayout containerCountry;

  @NonNull
  public final TextView tvMethodName;

  /**
   * Private; only bind calls it, and the same object arrives as both rootView and
   * containerCountry.
   */
  private ViewPrayMethodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbMethod, @NonNull RelativeLayout containerCountry,
      @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.cbMethod = cbMethod;
    this.containerCountry = containerCountry;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewPrayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies LayoutParams; the explicit add below performs
    // any attaching.
    View root = inflater.inflate(R.layout.view_pray_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrayMethodItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.cbMethod;
      ImageView cbMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbMethod == null) {
        break missingId;
      }

      // The root itself, not a lookup: findChildViewById searches only the root's children, so the
      // root's own id would not be found. containerCountry and getRoot therefore return the same
      // object.
      RelativeLayout containerCountry = (RelativeLayout) rootView;

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      return new ViewPrayMethodItemBinding((RelativeLayout) rootView, cbMethod, containerCountry,
          tvMethodName);
    }
    // id holds the last required id that was tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
