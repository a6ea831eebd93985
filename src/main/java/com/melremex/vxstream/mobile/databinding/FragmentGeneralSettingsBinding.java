/*
 * Wraps the view tree of R.layout.fragment_general_settings and exposes its root and five required
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by ID
 * in a fixed order and throws on the first one it cannot find. A holder only exists once every
 * lookup has succeeded, so no field is ever null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_general_settings.
 */
public final class FragmentGeneralSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with a different top element fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLanguageSettings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageSettings;

  @NonNull
  public final TextView tvTitle;

  private FragmentGeneralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLanguageSettings,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageSettings,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLanguageSettings = llLanguageSettings;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvLanguageSettings = tvLanguageSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it with no check.
   */
  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // for that parent. The actual attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. The order checked is llLanguageSettings, toolbar, tvLanguage,
    // tvLanguageSettings, then tvTitle.
    missingId: {
      id = R.id.llLanguageSettings;
      LinearLayout llLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageSettings;
      TextView tvLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGeneralSettingsBinding((ConstraintLayout) rootView, llLanguageSettings, toolbar, tvLanguage, tvLanguageSettings, tvTitle);
    }
    // The numeric ID is turned into its resource name for the message. For example, if
    // llLanguageSettings is found but toolbar is not, the break happens with id equal to
    // R.id.toolbar, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
