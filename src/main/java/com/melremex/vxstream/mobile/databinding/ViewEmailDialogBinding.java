/*
 * Inflates the view_email_dialog layout and binds five required child views to typed final fields:
 * two ProgressButtons, two TextViews and an EmailOrPhoneLayout. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each id in a fixed order and throws as soon as one
 * is absent, so any binding it returns holds a non-null reference for every field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class ViewEmailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressButton btnCancel;

  @NonNull
  public final ProgressButton btnSave;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmailOrPhoneLayout viewEmailOrPhone;

  private ViewEmailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressButton btnCancel, @NonNull ProgressButton btnSave,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull EmailOrPhoneLayout viewEmailOrPhone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewEmailOrPhone = viewEmailOrPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // attaching is left to addView below, and that call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding the id it just searched
    // for. For example, if btnSave and tvTitle are both absent, the loop stops at btnSave and the
    // error names btnSave.
    missingId: {
      id = R.id.btnCancel;
      ProgressButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmailOrPhone;
      EmailOrPhoneLayout viewEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailOrPhone == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new ViewEmailDialogBinding((RelativeLayout) rootView, btnCancel, btnSave,
          tvDescription, tvTitle, viewEmailOrPhone);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
