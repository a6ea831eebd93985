/*
 * Keeps references to the views of the dialog_fragment_subscription_landscape_warning layout: a
 * root ConstraintLayout, a nested ConstraintLayout container, a button, an image, a ScrollView and
 * three text views. inflate creates the tree and forwards it to bind. bind finds each child by id
 * in a fixed order and calls the private constructor only after every lookup succeeds, so a
 * returned object never holds a null field. The class keeps no state beyond these final references
 * and sets no listeners or content on the views.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class DialogFragmentSubscriptionLandscapeWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final AppCompatImageView ivVipLogo;

  @NonNull
  public final ScrollView svPlatforms;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  private DialogFragmentSubscriptionLandscapeWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribeNow, @NonNull ConstraintLayout clDialogContainer,
      @NonNull AppCompatImageView ivVipLogo, @NonNull ScrollView svPlatforms,
      @NonNull TextView tvMaybeLater, @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.clDialogContainer = clDialogContainer;
    this.ivVipLogo = ivVipLogo;
    this.svPlatforms = svPlatforms;
    this.tvMaybeLater = tvMaybeLater;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionLandscapeWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionLandscapeWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout params from
    // parent, while inflate still returns the root itself; addView below does the attaching only
    // if asked.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_landscape_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionLandscapeWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both tvMaybeLater
      // and tvSubtitle2 are absent, id still holds R.id.tvMaybeLater at the break, so only that
      // name is reported.
      id = R.id.btnSubscribeNow;
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.clDialogContainer;
      ConstraintLayout clDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContainer == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      AppCompatImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.svPlatforms;
      ScrollView svPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (svPlatforms == null) {
        break missingId;
      }

      id = R.id.tvMaybeLater;
      TextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other view type throws
      // ClassCastException here, even after every child was found.
      return new DialogFragmentSubscriptionLandscapeWarningBinding((ConstraintLayout) rootView, btnSubscribeNow,
          clDialogContainer, ivVipLogo, svPlatforms, tvMaybeLater, tvSubtitle, tvSubtitle2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
