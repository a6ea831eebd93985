/*
 * Binds the view_sign_in_activity layout, rooted in a ConstraintLayout, to twelve final child-view
 * fields so callers skip repeated lookups and casts. Control always flows from inflate to bind:
 * the one-argument inflate delegates with a null parent, and the three-argument one inflates,
 * attaches only when attachToParent is true, and hands the root to bind. bind resolves the twelve
 * IDs one after another and either returns a fully populated instance or throws naming the first
 * absent ID. No child here is optional, so every field of a returned instance is non-null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout;

public final class ViewSignInActivityBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the ConstraintLayout cast; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailOrPhoneLayout viewEmailOrPhone;

  @NonNull
  public final Button viewForgotButton;

  @NonNull
  public final ProgressButton viewLoginButton;

  @NonNull
  public final ProgressButton viewLoginWithFacebookButton;

  @NonNull
  public final ProgressButton viewLoginWithGoogleButton;

  /**
   * viewNoInternetLayout and viewProxyLayout share the ErrorLayout type but are separate views
   * found by separate IDs.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final TextView viewOrText;

  @NonNull
  public final TextInputEditText viewPasswordEditText;

  @NonNull
  public final TextInputLayout viewPasswordTextLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  /**
   * Typed as TextView although its name ends in Button, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView viewRegisterNowButton;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private and called only from bind, once all twelve lookups have returned non-null views.
   */
  private ViewSignInActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailOrPhoneLayout viewEmailOrPhone, @NonNull Button viewForgotButton,
      @NonNull ProgressButton viewLoginButton,
      @NonNull ProgressButton viewLoginWithFacebookButton,
      @NonNull ProgressButton viewLoginWithGoogleButton, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull TextView viewOrText, @NonNull TextInputEditText viewPasswordEditText,
      @NonNull TextInputLayout viewPasswordTextLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull TextView viewRegisterNowButton, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewEmailOrPhone = viewEmailOrPhone;
    this.viewForgotButton = viewForgotButton;
    this.viewLoginButton = viewLoginButton;
    this.viewLoginWithFacebookButton = viewLoginWithFacebookButton;
    this.viewLoginWithGoogleButton = viewLoginWithGoogleButton;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewOrText = viewOrText;
    this.viewPasswordEditText = viewPasswordEditText;
    this.viewPasswordTextLayout = viewPasswordTextLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRegisterNowButton = viewRegisterNowButton;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static ViewSignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sign_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a throw from bind leaves it inside parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. rootView must be a ConstraintLayout, or the cast
   * in the return throws ClassCastException, and only after all twelve lookups have passed.
   */
  @NonNull
  public static ViewSignInActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the rest of this block and the return, falling through to the
    // throw with id set to the failing ID.
    missingId: {
      id = R.id.viewEmailOrPhone;
      // Each required lookup first stores its ID in id, so the message below names exactly the
      // view that came back null.
      EmailOrPhoneLayout viewEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.viewForgotButton;
      Button viewForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotButton == null) {
        break missingId;
      }

      id = R.id.viewLoginButton;
      ProgressButton viewLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginButton == null) {
        break missingId;
      }

      id = R.id.viewLoginWithFacebookButton;
      ProgressButton viewLoginWithFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginWithFacebookButton == null) {
        break missingId;
      }

      id = R.id.viewLoginWithGoogleButton;
      ProgressButton viewLoginWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewOrText;
      TextView viewOrText = ViewBindings.findChildViewById(rootView, id);
      if (viewOrText == null) {
        break missingId;
      }

      id = R.id.viewPasswordEditText;
      TextInputEditText viewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.viewPasswordTextLayout;
      TextInputLayout viewPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewRegisterNowButton;
      TextView viewRegisterNowButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterNowButton == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ViewSignInActivityBinding((ConstraintLayout) rootView, viewEmailOrPhone,
          viewForgotButton, viewLoginButton, viewLoginWithFacebookButton,
          viewLoginWithGoogleButton, viewNoInternetLayout, viewOrText, viewPasswordEditText,
          viewPasswordTextLayout, viewProxyLayout, viewRegisterNowButton, viewToolbar);
    }
    // Converts the numeric ID into package:type/entry form, for example
    // com.melremex.vxstream.mobile:id/viewToolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException carrying that name, e.g. "Missing required view
    // with ID: com.melremex.vxstream.mobile:id/viewToolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
