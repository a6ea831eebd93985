/*
 * Wraps an inflated dialog_invite_fragment layout, with a LinearLayout root, one AppCompatButton
 * and four text views. inflate produces the view tree, and bind checks that each of the five
 * children exists before the private constructor stores them. The same root view passed to bind is
 * the one getRoot returns later. A caller that skips bind cannot get an instance, so the fields
 * are always filled.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class DialogInviteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmessage;

  private DialogInviteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull TextView tvActionText,
      @NonNull TextView tvSignUp, @NonNull TextView tvTitle, @NonNull TextView tvmessage) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.tvActionText = tvActionText;
    this.tvSignUp = tvSignUp;
    this.tvTitle = tvTitle;
    this.tvmessage = tvmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout's root; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Children are checked in field order. If btnPositive is found but tvActionText is not, id
      // is R.id.tvActionText when the block is left, and the thrown message names that entry.
      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      // The layout id is tv_sign_up while the field is tvSignUp, so searching the layout for
      // tvSignUp will not find this view.
      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvmessage;
      TextView tvmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvmessage == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInviteFragmentBinding((LinearLayout) rootView, btnPositive, tvActionText,
          tvSignUp, tvTitle, tvmessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
