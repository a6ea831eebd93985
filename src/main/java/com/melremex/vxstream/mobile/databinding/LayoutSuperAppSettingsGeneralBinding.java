/*
 * Binds layout_super_app_settings_general to public final fields: a LinearLayout root holding a
 * CardView, four LinearLayout rows, five TextViews and three plain View dividers. inflate creates
 * the view tree and hands its root to bind. bind resolves all thirteen children by ID in the fixed
 * order of the fields and stops at the first one absent. The private constructor runs only when
 * every lookup succeeds. The fields must match the layout's IDs one for one, because any ID the
 * layout lacks makes every bind of it throw.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class LayoutSuperAppSettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUserInfoContainer;

  @NonNull
  public final LinearLayout llAccountSettins;

  @NonNull
  public final LinearLayout llGeneralSettins;

  @NonNull
  public final LinearLayout llPlaySettings;

  @NonNull
  public final LinearLayout llPraySettings;

  @NonNull
  public final TextView tvAccountSettings;

  @NonNull
  public final TextView tvGeneralSettings;

  @NonNull
  public final TextView tvGeneralSettingsTitle;

  @NonNull
  public final TextView tvPlaySettings;

  @NonNull
  public final TextView tvPraySettings;

  /**
   * This is typed as a plain View, so callers get only View methods such as setVisibility, and any
   * view class under this ID passes the lookup.
   */
  @NonNull
  public final View vDividerAccountSettings;

  @NonNull
  public final View vDividerGeneraltSettings;

  @NonNull
  public final View vDividerUserInfo;

  private LayoutSuperAppSettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvUserInfoContainer, @NonNull LinearLayout llAccountSettins,
      @NonNull LinearLayout llGeneralSettins, @NonNull LinearLayout llPlaySettings,
      @NonNull LinearLayout llPraySettings, @NonNull TextView tvAccountSettings,
      @NonNull TextView tvGeneralSettings, @NonNull TextView tvGeneralSettingsTitle,
      @NonNull TextView tvPlaySettings, @NonNull TextView tvPraySettings,
      @NonNull View vDividerAccountSettings, @NonNull View vDividerGeneraltSettings,
      @NonNull View vDividerUserInfo) {
    this.rootView = rootView;
    this.cvUserInfoContainer = cvUserInfoContainer;
    this.llAccountSettins = llAccountSettins;
    this.llGeneralSettins = llGeneralSettins;
    this.llPlaySettings = llPlaySettings;
    this.llPraySettings = llPraySettings;
    this.tvAccountSettings = tvAccountSettings;
    this.tvGeneralSettings = tvGeneralSettings;
    this.tvGeneralSettingsTitle = tvGeneralSettingsTitle;
    this.tvPlaySettings = tvPlaySettings;
    this.tvPraySettings = tvPraySettings;
    this.vDividerAccountSettings = vDividerAccountSettings;
    this.vDividerGeneraltSettings = vDividerGeneraltSettings;
    this.vDividerUserInfo = vDividerUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAppSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAppSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the view is added at most once, by the addView below; with
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_super_app_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAppSettingsGeneralBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      // The lookup order here decides which ID the error reports when several views are absent:
      // cvUserInfoContainer is checked first and vDividerUserInfo last.
      id = R.id.cvUserInfoContainer;
      CardView cvUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.llAccountSettins;
      // findChildViewById takes its return type from this variable, so a view of another class
      // under this ID fails with ClassCastException at this assignment, not with the missing-view
      // message.
      LinearLayout llAccountSettins = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSettins == null) {
        break missingId;
      }

      id = R.id.llGeneralSettins;
      LinearLayout llGeneralSettins = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettins == null) {
        break missingId;
      }

      id = R.id.llPlaySettings;
      LinearLayout llPlaySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPlaySettings == null) {
        break missingId;
      }

      id = R.id.llPraySettings;
      LinearLayout llPraySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPraySettings == null) {
        break missingId;
      }

      id = R.id.tvAccountSettings;
      TextView tvAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSettings == null) {
        break missingId;
      }

      id = R.id.tvGeneralSettings;
      TextView tvGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralSettings == null) {
        break missingId;
      }

      id = R.id.tvGeneralSettingsTitle;
      TextView tvGeneralSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaySettings;
      TextView tvPlaySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySettings == null) {
        break missingId;
      }

      id = R.id.tvPraySettings;
      TextView tvPraySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPraySettings == null) {
        break missingId;
      }

      id = R.id.vDividerAccountSettings;
      View vDividerAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAccountSettings == null) {
        break missingId;
      }

      id = R.id.vDividerGeneraltSettings;
      View vDividerGeneraltSettings = ViewBindings.findChildViewById(rootView, id);
      if (vDividerGeneraltSettings == null) {
        break missingId;
      }

      id = R.id.vDividerUserInfo;
      View vDividerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerUserInfo == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException rather than a missing-ID error.
      return new LayoutSuperAppSettingsGeneralBinding((LinearLayout) rootView, cvUserInfoContainer,
          llAccountSettins, llGeneralSettins, llPlaySettings, llPraySettings, tvAccountSettings,
          tvGeneralSettings, tvGeneralSettingsTitle, tvPlaySettings, tvPraySettings,
          vDividerAccountSettings, vDividerGeneraltSettings, vDividerUserInfo);
    }
    // Worked case: if the layout has every view except tvPlaySettings, eight lookups succeed, the
    // ninth breaks, the last four are never searched, and the message ends in id/tvPlaySettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
