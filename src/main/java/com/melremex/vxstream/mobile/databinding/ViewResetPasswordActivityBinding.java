/*
 * Holds typed references to the password-reset screen's views: two TextInputEditText fields with
 * their TextInputLayouts, two ErrorLayout views, a ProgressButton, a title and a toolbar. The
 * inflate overloads create the view tree from the layout resource and pass its root to bind. bind
 * looks up all nine children by id and builds the binding only when every one is present. A lookup
 * that comes back null ends binding with a NullPointerException carrying that id's resource name.
 * No state is kept beyond the final references set once in the private constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;

public final class ViewResetPasswordActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText viewConfirmPasswordEditText;

  @NonNull
  public final TextInputLayout viewConfirmPasswordTextLayout;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final TextInputEditText viewPasswordEditText;

  @NonNull
  public final TextInputLayout viewPasswordTextLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final ProgressButton viewRecoverPasswordButton;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Reachable only from bind, so callers cannot construct a binding with unchecked or null views.
   */
  private ViewResetPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText viewConfirmPasswordEditText,
      @NonNull TextInputLayout viewConfirmPasswordTextLayout,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull TextInputEditText viewPasswordEditText,
      @NonNull TextInputLayout viewPasswordTextLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull ProgressButton viewRecoverPasswordButton, @NonNull TextView viewTextTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewConfirmPasswordEditText = viewConfirmPasswordEditText;
    this.viewConfirmPasswordTextLayout = viewConfirmPasswordTextLayout;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPasswordEditText = viewPasswordEditText;
    this.viewPasswordTextLayout = viewPasswordTextLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecoverPasswordButton = viewRecoverPasswordButton;
    this.viewTextTitle = viewTextTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no parent-specific layout params and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ViewResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive the root's layout params from
    // it. The add is done separately below, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetPasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: every null check breaks to the same throw
    // below, with id still holding the id being searched. Lookups follow field order, so if both
    // password fields are missing, only viewConfirmPasswordEditText is reported.
    missingId: {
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

      id = R.id.viewRecoverPasswordButton;
      ProgressButton viewRecoverPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRecoverPasswordButton == null) {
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

      // Needs the layout's root element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ViewResetPasswordActivityBinding((ConstraintLayout) rootView,
          viewConfirmPasswordEditText, viewConfirmPasswordTextLayout, viewNoInternetLayout,
          viewPasswordEditText, viewPasswordTextLayout, viewProxyLayout,
          viewRecoverPasswordButton, viewTextTitle, viewToolbar);
    }
    // Converts the numeric id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
