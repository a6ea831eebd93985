/*
 * Binds the view_profile_create_edit_activity layout to typed fields: a Toolbar, image views,
 * three SwitchMaterial toggles, text inputs with their TextInputLayout wrappers, progress views
 * and two ErrorLayout views. Callers either inflate through one of the inflate methods or pass an
 * existing tree to bind, and both paths end in bind. bind resolves all twenty-four child IDs in a
 * fixed order and builds the object only when each one is present. No view here is optional, so
 * every public field is non-null once construction succeeds. The root is cast to ConstraintLayout,
 * so the tree's top view must be of that type.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field refers to a view inside rootView and is fixed for the binding's lifetime; the binding
 * keeps no other state.
 */
public final class ViewProfileCreateEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteProfile;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivEditBg;

  @NonNull
  public final ImageView ivEditBgIcon;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final SwitchMaterial switchKids;

  @NonNull
  public final SwitchMaterial switchNextEpisode;

  @NonNull
  public final SwitchMaterial switchPreviewVideo;

  @NonNull
  public final TextView tvAutoPlaySettingsTitle;

  @NonNull
  public final TextView tvKidsDescTitle;

  @NonNull
  public final TextView tvNextEpisodeSwitchTitle;

  @NonNull
  public final TextView tvPreviewVideoSwitchTitle;

  @NonNull
  public final ImageView tvToolbarAction;

  @NonNull
  public final ImageView tvToolbarActionCancel;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvkidsSwitchTitle;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  /**
   * Text entry for the language field. Its TextInputLayout wrapper is bound as a separate field
   * below, and both IDs must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText viewProfileLanguageEditText;

  @NonNull
  public final TextInputLayout viewProfileLanguageTextLayout;

  @NonNull
  public final TextInputEditText viewProfileNameEditText;

  @NonNull
  public final TextInputLayout viewProfilenameTextLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private so instances come only from bind, after all twenty-four lookups have returned non-null
   * views; it only stores the references.
   */
  private ViewProfileCreateEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteProfile, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivEditBg, @NonNull ImageView ivEditBgIcon,
      @NonNull LottieAnimationView lottieProgress, @NonNull SwitchMaterial switchKids,
      @NonNull SwitchMaterial switchNextEpisode, @NonNull SwitchMaterial switchPreviewVideo,
      @NonNull TextView tvAutoPlaySettingsTitle, @NonNull TextView tvKidsDescTitle,
      @NonNull TextView tvNextEpisodeSwitchTitle, @NonNull TextView tvPreviewVideoSwitchTitle,
      @NonNull ImageView tvToolbarAction, @NonNull ImageView tvToolbarActionCancel,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvkidsSwitchTitle,
      @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull TextInputEditText viewProfileLanguageEditText,
      @NonNull TextInputLayout viewProfileLanguageTextLayout,
      @NonNull TextInputEditText viewProfileNameEditText,
      @NonNull TextInputLayout viewProfilenameTextLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnDeleteProfile = btnDeleteProfile;
    this.ivAvatar = ivAvatar;
    this.ivEditBg = ivEditBg;
    this.ivEditBgIcon = ivEditBgIcon;
    this.lottieProgress = lottieProgress;
    this.switchKids = switchKids;
    this.switchNextEpisode = switchNextEpisode;
    this.switchPreviewVideo = switchPreviewVideo;
    this.tvAutoPlaySettingsTitle = tvAutoPlaySettingsTitle;
    this.tvKidsDescTitle = tvKidsDescTitle;
    this.tvNextEpisodeSwitchTitle = tvNextEpisodeSwitchTitle;
    this.tvPreviewVideoSwitchTitle = tvPreviewVideoSwitchTitle;
    this.tvToolbarAction = tvToolbarAction;
    this.tvToolbarActionCancel = tvToolbarActionCancel;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvkidsSwitchTitle = tvkidsSwitchTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProfileLanguageEditText = viewProfileLanguageEditText;
    this.viewProfileLanguageTextLayout = viewProfileLanguageTextLayout;
    this.viewProfileNameEditText = viewProfileNameEditText;
    this.viewProfilenameTextLayout = viewProfilenameTextLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout after the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false, so the caller
   * must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ViewProfileCreateEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileCreateEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent, if any, only provides
    // layout params during inflation, and the explicit addView below does the attaching, so the
    // layout's root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_profile_create_edit_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups from btnDeleteProfile to viewToolbar in this order and stops at the first
   * null, so only the earliest missing view is reported; a tree missing both ivAvatar and
   * viewToolbar fails naming ivAvatar. If a view with a matching ID has the wrong type, the
   * generic lookup's result fails its cast on assignment with ClassCastException rather than the
   * missing-view error. rootView can be any tree containing every ID.
   */
  @NonNull
  public static ViewProfileCreateEditActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnDeleteProfile;
      Button btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditBg;
      CircleImageView ivEditBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.ivEditBgIcon;
      ImageView ivEditBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBgIcon == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // This lookup uses R.id.switch_kids while the variable and field are named switchKids, so
      // renaming either side does not change the other.
      id = R.id.switch_kids;
      SwitchMaterial switchKids = ViewBindings.findChildViewById(rootView, id);
      if (switchKids == null) {
        break missingId;
      }

      id = R.id.switchNextEpisode;
      SwitchMaterial switchNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (switchNextEpisode == null) {
        break missingId;
      }

      id = R.id.switchPreviewVideo;
      SwitchMaterial switchPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchPreviewVideo == null) {
        break missingId;
      }

      id = R.id.tvAutoPlaySettingsTitle;
      TextView tvAutoPlaySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlaySettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvKidsDescTitle;
      TextView tvKidsDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsDescTitle == null) {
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

      id = R.id.tvToolbarAction;
      ImageView tvToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAction == null) {
        break missingId;
      }

      id = R.id.tvToolbarActionCancel;
      ImageView tvToolbarActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarActionCancel == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvkidsSwitchTitle;
      TextView tvkidsSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvkidsSwitchTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProfileLanguageEditText;
      TextInputEditText viewProfileLanguageEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileLanguageEditText == null) {
        break missingId;
      }

      id = R.id.viewProfileLanguageTextLayout;
      TextInputLayout viewProfileLanguageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileLanguageTextLayout == null) {
        break missingId;
      }

      id = R.id.viewProfileNameEditText;
      TextInputEditText viewProfileNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileNameEditText == null) {
        break missingId;
      }

      id = R.id.viewProfilenameTextLayout;
      TextInputLayout viewProfilenameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilenameTextLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all checks have passed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, which none of the lookups above check.
      return new ViewProfileCreateEditActivityBinding((ConstraintLayout) rootView,
          btnDeleteProfile, ivAvatar, ivEditBg, ivEditBgIcon, lottieProgress, switchKids,
          switchNextEpisode, switchPreviewVideo, tvAutoPlaySettingsTitle, tvKidsDescTitle,
          tvNextEpisodeSwitchTitle, tvPreviewVideoSwitchTitle, tvToolbarAction, tvToolbarActionCancel,
          tvToolbarTitle, tvkidsSwitchTitle, viewNoInternetLayout, viewProfileLanguageEditText,
          viewProfileLanguageTextLayout, viewProfileNameEditText, viewProfilenameTextLayout,
          viewProgress, viewProxyLayout, viewToolbar);
    }
    // id still holds the ID assigned just before the failed lookup, so the resource name resolved
    // here is the missing view's. An ID unknown to these resources would make getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
