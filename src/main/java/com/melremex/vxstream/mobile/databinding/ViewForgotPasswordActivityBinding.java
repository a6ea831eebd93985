/*
 * Collects the views of the forgot-password layout: the email-or-phone input, the recover button,
 * two error layouts, the title and subtitle texts and the toolbar. The inflate overloads load the
 * layout and pass its root to bind, which requires all seven children, stops at the first absent
 * one and reports it by resource name. The private constructor runs only after every lookup
 * succeeds, so an instance never holds a null child. getRoot hands back the ConstraintLayout root
 * that was bound.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout;

public final class ViewForgotPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailOrPhoneLayout viewEmailOrPhone;

  /**
   * Both error layouts share the ErrorLayout type, so they are told apart only by their IDs,
   * viewNoInternetLayout and viewProxyLayout.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final ProgressButton viewRecoverPasswordButton;

  @NonNull
  public final TextView viewTextSub;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewForgotPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailOrPhoneLayout viewEmailOrPhone, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ErrorLayout viewProxyLayout, @NonNull ProgressButton viewRecoverPasswordButton,
      @NonNull TextView viewTextSub, @NonNull TextView viewTextTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewEmailOrPhone = viewEmailOrPhone;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecoverPasswordButton = viewRecoverPasswordButton;
    this.viewTextSub = viewTextSub;
    this.viewTextTitle = viewTextTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off lets parent shape the root's layout params, while
    // the attach step stays under the flag below.
    View root = inflater.inflate(R.layout.view_forgot_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order, and the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.viewEmailOrPhone;
      EmailOrPhoneLayout viewEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewRecoverPasswordButton;
      ProgressButton viewRecoverPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRecoverPasswordButton == null) {
        break missingId;
      }

      id = R.id.viewTextSub;
      TextView viewTextSub = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSub == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewForgotPasswordActivityBinding((ConstraintLayout) rootView, viewEmailOrPhone,
          viewNoInternetLayout, viewProxyLayout, viewRecoverPasswordButton, viewTextSub, viewTextTitle,
          viewToolbar);
    }
    // For example, a missing toolbar yields "Missing required view with ID:
    // com.melremex.vxstream.mobile:id/viewToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
