/*
 * Wraps the item_custom_tab_pray layout, whose root is itself a TextView, so rootView and tabItem
 * refer to the same view. bind performs no id lookups and so has no missing-view error; its only
 * checks are a null root and the TextView cast.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.pray.R;

public final class ItemCustomTabPrayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, exposed as a separate field.
   */
  @NonNull
  public final TextView tabItem;

  private ItemCustomTabPrayBinding(@NonNull TextView rootView, @NonNull TextView tabItem) {
    this.rootView = rootView;
    this.tabItem = tabItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_tab_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabPrayBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tabItem = (TextView) rootView;

    return new ItemCustomTabPrayBinding((TextView) rootView, tabItem);
  }
}
