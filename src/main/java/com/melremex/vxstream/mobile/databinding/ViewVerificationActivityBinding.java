/*
 * Binds the view_verification_activity layout, rooted at a ConstraintLayout, to six typed fields:
 * a progress button, a VerificationLayout, three text views and a toolbar. Calls flow from inflate
 * to bind to the private constructor, and bind validates every child before construction. getRoot
 * returns the root view. Once a binding is built its references cannot change, because every field
 * is final.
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

import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.VerificationLayout;

public final class ViewVerificationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnVerify;

  @NonNull
  public final VerificationLayout layoutVerification;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final TextView viewTextsubtTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewVerificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnVerify, @NonNull VerificationLayout layoutVerification,
      @NonNull TextView tvSendAgain, @NonNull TextView viewTextTitle,
      @NonNull TextView viewTextsubtTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.layoutVerification = layoutVerification;
    this.tvSendAgain = tvSendAgain;
    this.viewTextTitle = viewTextTitle;
    this.viewTextsubtTitle = viewTextsubtTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the ConstraintLayout itself, which bind needs.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_verification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The ids are checked in field order starting with btnVerify, so when more than one view is
    // absent the message names the earliest in this list.
    missingId: {
      id = R.id.btnVerify;
      ProgressButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // This lookup uses the id layout_verification while the field is named layoutVerification,
      // so renaming either one does not change the other; the id reference here must match the
      // layout.
      id = R.id.layout_verification;
      VerificationLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      id = R.id.viewTextsubtTitle;
      TextView viewTextsubtTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextsubtTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is given a view of another
      // type, such as a child or a wrapper.
      return new ViewVerificationActivityBinding((ConstraintLayout) rootView, btnVerify,
          layoutVerification, tvSendAgain, viewTextTitle, viewTextsubtTitle, viewToolbar);
    }
    // Only a lookup miss reaches here; getResourceName converts the stored id into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
