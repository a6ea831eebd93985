/*
 * Binds the prayer reminder layout: a NestedScrollView root and fifteen required child views.
 * These are six ConstraintLayout containers, a FrameLayout, three LinearLayout containers, a
 * SwitchMaterial, two TextViews, a ProgressBar and a Toolbar. inflate builds the tree from the
 * layout and hands the root to bind. bind looks each child up by id in declaration order and
 * builds the object only once all fifteen are found. The first missing id aborts the search and
 * becomes a NullPointerException carrying that id's resource name. The layout and ids come from
 * the imported com.melremex.pray R class, so every lookup uses that package's ids.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melremex.pray.R;

/**
 * Holds the views of R.layout.view_activity_pray_reminder.
 */
public final class ViewActivityPrayReminderBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; it is reached only through
   * getRoot, not as a public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of six ConstraintLayout containers bound in a row. Each is required, so removing any one
   * from the layout makes bind throw rather than leave a null field.
   */
  @NonNull
  public final ConstraintLayout clAsrContainer;

  @NonNull
  public final ConstraintLayout clDhuhrContainer;

  @NonNull
  public final ConstraintLayout clFajrContainer;

  @NonNull
  public final ConstraintLayout clIshaContainer;

  @NonNull
  public final ConstraintLayout clMaghribContainer;

  @NonNull
  public final ConstraintLayout clSunriseContainer;

  @NonNull
  public final FrameLayout flPrayItemContainer;

  @NonNull
  public final LinearLayout lyNotificationPermissionContainer;

  @NonNull
  public final LinearLayout lySettingsContainer;

  @NonNull
  public final LinearLayout lyUpdateContainer;

  /**
   * The only switch this layout binds; like every other field it is non-null once construction
   * succeeds.
   */
  @NonNull
  public final SwitchMaterial switchFajr;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateDetail;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ViewActivityPrayReminderBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAsrContainer,
      @NonNull ConstraintLayout clDhuhrContainer,
      @NonNull ConstraintLayout clFajrContainer,
      @NonNull ConstraintLayout clIshaContainer,
      @NonNull ConstraintLayout clMaghribContainer,
      @NonNull ConstraintLayout clSunriseContainer,
      @NonNull FrameLayout flPrayItemContainer,
      @NonNull LinearLayout lyNotificationPermissionContainer,
      @NonNull LinearLayout lySettingsContainer,
      @NonNull LinearLayout lyUpdateContainer,
      @NonNull SwitchMaterial switchFajr,
      @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateDetail,
      @NonNull ProgressBar viewProgress,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.clAsrContainer = clAsrContainer;
    this.clDhuhrContainer = clDhuhrContainer;
    this.clFajrContainer = clFajrContainer;
    this.clIshaContainer = clIshaContainer;
    this.clMaghribContainer = clMaghribContainer;
    this.clSunriseContainer = clSunriseContainer;
    this.flPrayItemContainer = flPrayItemContainer;
    this.lyNotificationPermissionContainer = lyNotificationPermissionContainer;
    this.lySettingsContainer = lySettingsContainer;
    this.lyUpdateContainer = lyUpdateContainer;
    this.switchFajr = switchFajr;
    this.tvUpdate = tvUpdate;
    this.tvUpdateDetail = tvUpdateDetail;
    this.viewProgress = viewProgress;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root view that was given to bind, so it can be added to a window or parent
    // directly.
    return rootView;
  }

  @NonNull
  public static ViewActivityPrayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityPrayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the parent only supplies layout params and
    // addView below adds the view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_activity_pray_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityPrayReminderBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup and read after the block, so a break leaves it pointing at
    // the failed view. For example, if only tvUpdate is missing, the first eleven lookups succeed
    // and the message names R.id.tvUpdate.
    missingId: {
      id = R.id.clAsrContainer;
      ConstraintLayout clAsrContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAsrContainer == null) {
        break missingId;
      }

      id = R.id.clDhuhrContainer;
      ConstraintLayout clDhuhrContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDhuhrContainer == null) {
        break missingId;
      }

      id = R.id.clFajrContainer;
      ConstraintLayout clFajrContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFajrContainer == null) {
        break missingId;
      }

      id = R.id.clIshaContainer;
      ConstraintLayout clIshaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIshaContainer == null) {
        break missingId;
      }

      id = R.id.clMaghribContainer;
      ConstraintLayout clMaghribContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMaghribContainer == null) {
        break missingId;
      }

      id = R.id.clSunriseContainer;
      ConstraintLayout clSunriseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSunriseContainer == null) {
        break missingId;
      }

      id = R.id.flPrayItemContainer;
      FrameLayout flPrayItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPrayItemContainer == null) {
        break missingId;
      }

      id = R.id.lyNotificationPermissionContainer;
      LinearLayout lyNotificationPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNotificationPermissionContainer == null) {
        break missingId;
      }

      id = R.id.lySettingsContainer;
      LinearLayout lySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lySettingsContainer == null) {
        break missingId;
      }

      id = R.id.lyUpdateContainer;
      LinearLayout lyUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyUpdateContainer == null) {
        break missingId;
      }

      id = R.id.switchFajr;
      SwitchMaterial switchFajr = ViewBindings.findChildViewById(rootView, id);
      if (switchFajr == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateDetail;
      TextView tvUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDetail == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new ViewActivityPrayReminderBinding((NestedScrollView) rootView, clAsrContainer, clDhuhrContainer, clFajrContainer, clIshaContainer, clMaghribContainer, clSunriseContainer, flPrayItemContainer, lyNotificationPermissionContainer, lySettingsContainer, lyUpdateContainer, switchFajr, tvUpdate, tvUpdateDetail, viewProgress, viewToolbar);
    }
    // getResourceName gives the id in its package:type/entry form, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
