/*
 * Binds the view_phone_or_email_layout tree: a LinearLayout root with a country flag, a down-arrow
 * image, a country-code label, and a Material text input layout with its edit text. Every instance
 * is built by bind, either called directly or reached through the inflate overloads, and bind
 * checks five ids in a fixed order before any instance exists. Beyond holding these references the
 * binding has no behavior; each field is final and is set once in the private constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewPhoneOrEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * This is looked up separately from the text layout below. bind requires both ids to be present
   * under the root but does not check how they are nested.
   */
  @NonNull
  public final TextInputEditText viewPhoneOrEmailEditText;

  @NonNull
  public final TextInputLayout viewPhoneOrEmailTextLayout;

  private ViewPhoneOrEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCountryFlag, @NonNull ImageView imgDownArrow,
      @NonNull TextView tvCountryCode, @NonNull TextInputEditText viewPhoneOrEmailEditText,
      @NonNull TextInputLayout viewPhoneOrEmailTextLayout) {
    this.rootView = rootView;
    this.imgCountryFlag = imgCountryFlag;
    this.imgDownArrow = imgDownArrow;
    this.tvCountryCode = tvCountryCode;
    this.viewPhoneOrEmailEditText = viewPhoneOrEmailEditText;
    this.viewPhoneOrEmailTextLayout = viewPhoneOrEmailTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneOrEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneOrEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new tree detached while still sizing its layout params for parent;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_phone_or_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneOrEmailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The checks run flag, arrow, code, edit text, then text layout. If, say, both the flag and
      // the edit text are absent, the exception names only the flag.
      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.viewPhoneOrEmailEditText;
      TextInputEditText viewPhoneOrEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneOrEmailEditText == null) {
        break missingId;
      }

      id = R.id.viewPhoneOrEmailTextLayout;
      TextInputLayout viewPhoneOrEmailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneOrEmailTextLayout == null) {
        break missingId;
      }

      // Only the root is cast here; each child already came back typed from findChildViewById's
      // generic return, so a child of the wrong class would have thrown ClassCastException at its
      // assignment.
      return new ViewPhoneOrEmailLayoutBinding((LinearLayout) rootView, imgCountryFlag,
          imgDownArrow, tvCountryCode, viewPhoneOrEmailEditText, viewPhoneOrEmailTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
