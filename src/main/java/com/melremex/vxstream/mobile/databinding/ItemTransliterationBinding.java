/*
 * Holds the views of the item_transliteration layout: a LinearLayout root with a SwitchMaterial
 * and a TextView beneath it. inflate builds the tree and passes its root to bind. bind reuses the
 * root as container, finds the two children by id and stores all references in an immutable
 * instance.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melremex.vxstream.mobile.R;

public final class ItemTransliterationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot; bind takes it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitchMaterial switchTranslations;

  @NonNull
  public final TextView tvText;

  private ItemTransliterationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SwitchMaterial switchTranslations,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.switchTranslations = switchTranslations;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransliterationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransliterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The check below adds it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_transliteration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransliterationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before the switch or text lookups run.
      LinearLayout container = (LinearLayout) rootView;

      // Setting id before each search lets the code after the block report this id if
      // switchTranslations is absent, or tvText's id if only that one is missing.
      id = R.id.switchTranslations;
      SwitchMaterial switchTranslations = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslations == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemTransliterationBinding((LinearLayout) rootView, container, switchTranslations,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
