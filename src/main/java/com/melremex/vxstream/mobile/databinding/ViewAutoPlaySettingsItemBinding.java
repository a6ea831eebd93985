/*
 * Binds the view_auto_play_settings_item layout, a ConstraintLayout root with two LinearLayouts,
 * two Switch widgets and three TextViews. Callers obtain an instance only through inflate or bind,
 * since the constructor is private. bind checks the seven children one after another and
 * constructs the binding once all are found. A missing child aborts the whole bind with a
 * NullPointerException naming that child's id, so a layout edit that removes or renames one of
 * these ids fails at bind time.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewAutoPlaySettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * linearLayout and linearLayout2 are required by bind like the other children, so removing
   * either id from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The switches are platform android.widget.Switch views, unlike the SwitchMaterial used in the
   * switch setting item binding.
   */
  @NonNull
  public final Switch switchNextEpisode;

  @NonNull
  public final Switch switchPreviewVideo;

  @NonNull
  public final TextView tvAutoPlaySettingsTitle;

  @NonNull
  public final TextView tvNextEpisodeSwitchTitle;

  @NonNull
  public final TextView tvPreviewVideoSwitchTitle;

  private ViewAutoPlaySettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull Switch switchNextEpisode, @NonNull Switch switchPreviewVideo,
      @NonNull TextView tvAutoPlaySettingsTitle, @NonNull TextView tvNextEpisodeSwitchTitle,
      @NonNull TextView tvPreviewVideoSwitchTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.switchNextEpisode = switchNextEpisode;
    this.switchPreviewVideo = switchPreviewVideo;
    this.tvAutoPlaySettingsTitle = tvAutoPlaySettingsTitle;
    this.tvNextEpisodeSwitchTitle = tvNextEpisodeSwitchTitle;
    this.tvPreviewVideoSwitchTitle = tvPreviewVideoSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoPlaySettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoPlaySettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached here. Attaching
    // happens in the next step when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_auto_play_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoPlaySettingsItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Example: if switchNextEpisode is missing, id already holds R.id.switchNextEpisode. The
      // block is left and the message reads "Missing required view with ID: " followed by that
      // id's resource name.
      id = R.id.switchNextEpisode;
      Switch switchNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (switchNextEpisode == null) {
        break missingId;
      }

      id = R.id.switchPreviewVideo;
      Switch switchPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchPreviewVideo == null) {
        break missingId;
      }

      id = R.id.tvAutoPlaySettingsTitle;
      TextView tvAutoPlaySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlaySettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvNextEpisodeSwitchTitle;
      TextView tvNextEpisodeSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEpisodeSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviewVideoSwitchTitle;
      TextView tvPreviewVideoSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewVideoSwitchTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewAutoPlaySettingsItemBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, switchNextEpisode, switchPreviewVideo, tvAutoPlaySettingsTitle,
          tvNextEpisodeSwitchTitle, tvPreviewVideoSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
