/*
 * Binds the item_translations layout, a LinearLayout root with one required child View. inflate
 * builds the tree and passes the root to bind, which finds that child by id and returns an
 * immutable holder.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemTranslationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vDividerUserInfo;

  private ItemTranslationsBinding(@NonNull LinearLayout rootView,
      @NonNull View vDividerUserInfo) {
    this.rootView = rootView;
    this.vDividerUserInfo = vDividerUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_translations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationsBinding bind(@NonNull View rootView) {
    int id = R.id.vDividerUserInfo;
    View vDividerUserInfo = ViewBindings.findChildViewById(rootView, id);
    // If the child is absent, bind throws a NullPointerException carrying the id's resource name,
    // so a layout lacking vDividerUserInfo fails at bind time.
    if (vDividerUserInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTranslationsBinding((LinearLayout) rootView, vDividerUserInfo);
  }
}
