/*
 * Provides typed access to layout_super_app_settings_social: a LinearLayout root with four
 * LinearLayout rows and five TextViews. inflate builds the view tree and always goes through bind.
 * bind searches the root's descendants for nine IDs in a fixed order, rows first and texts after,
 * and stops with a NullPointerException naming the first missing ID. The private constructor is
 * reached only after all nine lookups succeed, so no field of a returned instance is null, and a
 * layout that drops any of these IDs makes every bind throw.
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

import com.melremex.vxstream.mobile.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references are fixed once the object is built.
 */
public final class LayoutSuperAppSettingsSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFacebookSettings;

  @NonNull
  public final LinearLayout llInstagramSettings;

  @NonNull
  public final LinearLayout llSnapChattSettings;

  @NonNull
  public final LinearLayout llXSettings;

  @NonNull
  public final TextView tvFacebookSettings;

  @NonNull
  public final TextView tvInstagramSettings;

  @NonNull
  public final TextView tvSnapchatSettings;

  @NonNull
  public final TextView tvSocials;

  @NonNull
  public final TextView tvXSettings;

  private LayoutSuperAppSettingsSocialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFacebookSettings, @NonNull LinearLayout llInstagramSettings,
      @NonNull LinearLayout llSnapChattSettings, @NonNull LinearLayout llXSettings,
      @NonNull TextView tvFacebookSettings, @NonNull TextView tvInstagramSettings,
      @NonNull TextView tvSnapchatSettings, @NonNull TextView tvSocials,
      @NonNull TextView tvXSettings) {
    this.rootView = rootView;
    this.llFacebookSettings = llFacebookSettings;
    this.llInstagramSettings = llInstagramSettings;
    this.llSnapChattSettings = llSnapChattSettings;
    this.llXSettings = llXSettings;
    this.tvFacebookSettings = tvFacebookSettings;
    this.tvInstagramSettings = tvInstagramSettings;
    this.tvSnapchatSettings = tvSnapchatSettings;
    this.tvSocials = tvSocials;
    this.tvXSettings = tvXSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAppSettingsSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, so the root comes back detached
    // and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAppSettingsSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may only be true with a non-null parent, since the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.layout_super_app_settings_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAppSettingsSocialBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in this order: the four LinearLayout rows, then the five TextViews; the first
      // null ends the block with id still set to that view.
      id = R.id.llFacebookSettings;
      LinearLayout llFacebookSettings = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookSettings == null) {
        break missingId;
      }

      id = R.id.llInstagramSettings;
      LinearLayout llInstagramSettings = ViewBindings.findChildViewById(rootView, id);
      if (llInstagramSettings == null) {
        break missingId;
      }

      id = R.id.llSnapChattSettings;
      LinearLayout llSnapChattSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSnapChattSettings == null) {
        break missingId;
      }

      id = R.id.llXSettings;
      LinearLayout llXSettings = ViewBindings.findChildViewById(rootView, id);
      if (llXSettings == null) {
        break missingId;
      }

      id = R.id.tvFacebookSettings;
      TextView tvFacebookSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookSettings == null) {
        break missingId;
      }

      id = R.id.tvInstagramSettings;
      TextView tvInstagramSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramSettings == null) {
        break missingId;
      }

      id = R.id.tvSnapchatSettings;
      TextView tvSnapchatSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapchatSettings == null) {
        break missingId;
      }

      id = R.id.tvSocials;
      TextView tvSocials = ViewBindings.findChildViewById(rootView, id);
      if (tvSocials == null) {
        break missingId;
      }

      id = R.id.tvXSettings;
      TextView tvXSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvXSettings == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast assumes the root element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutSuperAppSettingsSocialBinding((LinearLayout) rootView, llFacebookSettings,
          llInstagramSettings, llSnapChattSettings, llXSettings, tvFacebookSettings,
          tvInstagramSettings, tvSnapchatSettings, tvSocials, tvXSettings);
    }
    // Example: with tvSocials absent but every other view present, the first seven lookups pass
    // and the eighth breaks. tvXSettings is never searched, and the message ends in id/tvSocials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
