/*
 * Binds the view_sign_up_activity layout, rooted in a ConstraintLayout, to eighteen final
 * child-view fields so callers get typed views without their own lookups. The one-argument inflate
 * delegates to the three-argument form with a null parent and no attach; that form inflates,
 * attaches to parent only when attachToParent is true, and always ends in bind. bind checks the
 * eighteen IDs in a fixed order and throws naming the first one missing, so an instance exists
 * only when all of them were found. Every field of a returned instance is therefore non-null, and
 * none changes after construction.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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

public final class ViewSignUpActivityBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although its name starts with btn, so callers get TextView methods only.
   */
  @NonNull
  public final TextView btnSkipForNow;

  /**
   * Each of the three input fields is bound twice, as a TextInputEditText and as a
   * TextInputLayout, each found by its own ID. Both halves of each pair must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextInputEditText viewConfirmPasswordEditText;

  @NonNull
  public final TextInputLayout viewConfirmPasswordTextLayout;

  @NonNull
  public final EmailOrPhoneLayout viewEmailOrPhone;

  @NonNull
  public final TextInputEditText viewFullnameEditText;

  @NonNull
  public final TextInputLayout viewFullnameTextLayout;

  @NonNull
  public final TextView viewLogin;

  /**
   * viewNoInternetLayout and viewProxyLayout have the same ErrorLayout type; they are distinct
   * views with distinct IDs.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final TextInputEditText viewPasswordEditText;

  @NonNull
  public final TextInputLayout viewPasswordTextLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final ProgressButton viewRegisterButton;

  @NonNull
  public final ProgressButton viewRegisterWithFacebookButton;

  @NonNull
  public final ProgressButton viewRegisterWithGoogleButton;

  /**
   * Stored as AppCompatCheckBox, not the platform CheckBox, matching the class bind asks for.
   */
  @NonNull
  public final AppCompatCheckBox viewTermsAndConditionsCheck;

  @NonNull
  public final LinearLayout viewTermsAndConditionsLayout;

  @NonNull
  public final TextView viewTermsAndConditionsText;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so instances come only from bind, and only after all eighteen null checks pass.
   * Arguments are stored in the same order they are declared.
   */
  private ViewSignUpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSkipForNow, @NonNull TextInputEditText viewConfirmPasswordEditText,
      @NonNull TextInputLayout viewConfirmPasswordTextLayout,
      @NonNull EmailOrPhoneLayout viewEmailOrPhone,
      @NonNull TextInputEditText viewFullnameEditText,
      @NonNull TextInputLayout viewFullnameTextLayout, @NonNull TextView viewLogin,
      @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull TextInputEditText viewPasswordEditText,
      @NonNull TextInputLayout viewPasswordTextLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull ProgressButton viewRegisterButton,
      @NonNull ProgressButton viewRegisterWithFacebookButton,
      @NonNull ProgressButton viewRegisterWithGoogleButton,
      @NonNull AppCompatCheckBox viewTermsAndConditionsCheck,
      @NonNull LinearLayout viewTermsAndConditionsLayout,
      @NonNull TextView viewTermsAndConditionsText, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSkipForNow = btnSkipForNow;
    this.viewConfirmPasswordEditText = viewConfirmPasswordEditText;
    this.viewConfirmPasswordTextLayout = viewConfirmPasswordTextLayout;
    this.viewEmailOrPhone = viewEmailOrPhone;
    this.viewFullnameEditText = viewFullnameEditText;
    this.viewFullnameTextLayout = viewFullnameTextLayout;
    this.viewLogin = viewLogin;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPasswordEditText = viewPasswordEditText;
    this.viewPasswordTextLayout = viewPasswordTextLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRegisterButton = viewRegisterButton;
    this.viewRegisterWithFacebookButton = viewRegisterWithFacebookButton;
    this.viewRegisterWithGoogleButton = viewRegisterWithGoogleButton;
    this.viewTermsAndConditionsCheck = viewTermsAndConditionsCheck;
    this.viewTermsAndConditionsLayout = viewTermsAndConditionsLayout;
    this.viewTermsAndConditionsText = viewTermsAndConditionsText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is known, so the root gets no layout
   * params from one.
   */
  @NonNull
  public static ViewSignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attach is false
    // there, and the step below adds the root only when asked.
    View root = inflater.inflate(R.layout.view_sign_up_activity, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in every case, whether or not it was attached.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from this layout. rootView must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ViewSignUpActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Every break missingId leaves this block at once, skipping the remaining lookups and the
    // return, and goes to the throw with id naming the view just tried.
    missingId: {
      // The check order decides which ID is reported: if both viewLogin and viewToolbar are
      // absent, bind breaks at viewLogin and never looks for viewToolbar.
      id = R.id.btnSkipForNow;
      TextView btnSkipForNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipForNow == null) {
        break missingId;
      }

      id = R.id.viewConfirmPasswordEditText;
      TextInputEditText viewConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.viewConfirmPasswordTextLayout;
      TextInputLayout viewConfirmPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.viewEmailOrPhone;
      EmailOrPhoneLayout viewEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.viewFullnameEditText;
      TextInputEditText viewFullnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewFullnameEditText == null) {
        break missingId;
      }

      id = R.id.viewFullnameTextLayout;
      TextInputLayout viewFullnameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFullnameTextLayout == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      TextView viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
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

      id = R.id.viewRegisterButton;
      ProgressButton viewRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterButton == null) {
        break missingId;
      }

      id = R.id.viewRegisterWithFacebookButton;
      ProgressButton viewRegisterWithFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterWithFacebookButton == null) {
        break missingId;
      }

      id = R.id.viewRegisterWithGoogleButton;
      ProgressButton viewRegisterWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.viewTermsAndConditionsCheck;
      AppCompatCheckBox viewTermsAndConditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsAndConditionsCheck == null) {
        break missingId;
      }

      id = R.id.viewTermsAndConditionsLayout;
      LinearLayout viewTermsAndConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsAndConditionsLayout == null) {
        break missingId;
      }

      id = R.id.viewTermsAndConditionsText;
      TextView viewTermsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each of the eighteen arguments is non-null;
      // they are passed in constructor order.
      return new ViewSignUpActivityBinding((ConstraintLayout) rootView, btnSkipForNow,
          viewConfirmPasswordEditText, viewConfirmPasswordTextLayout, viewEmailOrPhone,
          viewFullnameEditText, viewFullnameTextLayout, viewLogin, viewNoInternetLayout,
          viewPasswordEditText, viewPasswordTextLayout, viewProxyLayout, viewRegisterButton,
          viewRegisterWithFacebookButton, viewRegisterWithGoogleButton,
          viewTermsAndConditionsCheck, viewTermsAndConditionsLayout, viewTermsAndConditionsText,
          viewToolbar);
    }
    // Turns id into package:type/entry form, for example com.melremex.vxstream.mobile:id/viewLogin
    // when viewLogin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with that name appended, e.g. "Missing required view with ID:
    // com.melremex.vxstream.mobile:id/viewLogin"; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
