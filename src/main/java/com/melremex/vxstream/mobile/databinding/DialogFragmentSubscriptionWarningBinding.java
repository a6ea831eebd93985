/*
 * Binds the dialog_fragment_subscription_warning layout to typed fields: the root
 * ConstraintLayout, an inner ConstraintLayout, a subscribe button, an image view, a ScrollView and
 * three text views. Both inflate overloads finish in bind, which resolves the seven children one
 * at a time. If any child is absent, bind stops at that point and throws. Otherwise it builds the
 * object through the private constructor, so every public field is a view already confirmed to
 * exist in the tree.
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

public final class DialogFragmentSubscriptionWarningBinding implements ViewBinding {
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

  private DialogFragmentSubscriptionWarningBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentSubscriptionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root and not the parent, even when a parent is
    // given; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first null ends the block with id still set to that view's id. For example, a layout
      // without clDialogContainer reports clDialogContainer, and the four lookups after it never
      // run.
      id = R.id.btnSubscribeNow;
      // findChildViewById returns whatever type the local variable is declared as, so a view with
      // this id that is not a Button fails with ClassCastException on this assignment rather than
      // with the missing-view error.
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

      return new DialogFragmentSubscriptionWarningBinding((ConstraintLayout) rootView, btnSubscribeNow,
          clDialogContainer, ivVipLogo, svPlatforms, tvMaybeLater, tvSubtitle, tvSubtitle2);
    }
    // Only the single id recorded at the break is named in the message, even if later views are
    // also absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
