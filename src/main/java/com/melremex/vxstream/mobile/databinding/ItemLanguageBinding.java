/*
 * Binds item_language: a LinearLayout root, also exposed as container, with a check ImageView and
 * a text view. bind resolves imgCheck and then tvText, and throws naming the first one not found.
 * Both inflate overloads return through bind, so every instance holds all three views.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for the layout file item_language.xml.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvText;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgCheck, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.imgCheck = imgCheck;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflated root is returned either way.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // Reached only when imgCheck was found. If tvText is absent, id now names tvText for the
      // message.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, container, imgCheck, tvText);
    }
    // id holds whichever lookup failed first, e.g. R.id.imgCheck when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
