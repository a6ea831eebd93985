/*
 * Binds item_language_type, a LinearLayout root with a language button, text and container, a
 * translation switch and text, and a divider view. bind looks up the six children in a fixed
 * order. It stops at the first null and throws with that id's resource name, and otherwise builds
 * the binding. languageContainer is found by id rather than taken from the root, so unlike
 * getRoot() it refers to a child of the layout.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for the layout file item_language_type.xml.
 */
public final class ItemLanguageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the language_btn view in the layout must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView languageBtn;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final SwitchMaterial switchTranslation;

  @NonNull
  public final TextView translationTv;

  @NonNull
  public final View vDividerAudioInfo;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemLanguageTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView languageBtn,
      @NonNull LinearLayout languageContainer, @NonNull TextView languageTv,
      @NonNull SwitchMaterial switchTranslation, @NonNull TextView translationTv,
      @NonNull View vDividerAudioInfo) {
    this.rootView = rootView;
    this.languageBtn = languageBtn;
    this.languageContainer = languageContainer;
    this.languageTv = languageTv;
    this.switchTranslation = switchTranslation;
    this.translationTv = translationTv;
    this.vDividerAudioInfo = vDividerAudioInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching follows separately.
    View root = inflater.inflate(R.layout.item_language_type, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. For example, if switchTranslation is absent,
      // the break leaves id at R.id.switchTranslation, and translation_tv and vDividerAudioInfo
      // are never searched.
      id = R.id.language_btn;
      ImageView languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.language_container;
      // Looked up by its own id, not cast from the root as in some sibling bindings.
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.switchTranslation;
      SwitchMaterial switchTranslation = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslation == null) {
        break missingId;
      }

      id = R.id.translation_tv;
      TextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) {
        break missingId;
      }

      id = R.id.vDividerAudioInfo;
      View vDividerAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAudioInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that has all six children but is not
      // a LinearLayout still fails with ClassCastException.
      return new ItemLanguageTypeBinding((LinearLayout) rootView, languageBtn, languageContainer,
          languageTv, switchTranslation, translationTv, vDividerAudioInfo);
    }
    // Only reached through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
