/*
 * Collects the seven child views of the view_update_account_bottom_sheet_fragment layout, whose
 * root is a LinearLayout, into final fields. The two inflate overloads differ only in whether a
 * parent is supplied, and both funnel into bind. bind resolves each child by id in the same order
 * the fields are declared and constructs the binding once all seven are found. A failed lookup
 * ends bind with a NullPointerException naming that id, so it never returns a partly filled
 * binding.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.EmailOrPhoneLayout;

public final class ViewUpdateAccountBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnUpdate;

  @NonNull
  public final TextView tvAccountUpdateTitle;

  @NonNull
  public final ImageButton viewCloseBottomSheet;

  /**
   * viewEmail and viewPhone share the EmailOrPhoneLayout type and differ only by id, so bind
   * cannot detect their ids being swapped in the layout.
   */
  @NonNull
  public final EmailOrPhoneLayout viewEmail;

  @NonNull
  public final EmailOrPhoneLayout viewPhone;

  @NonNull
  public final EditText viewUpdateEditText;

  /**
   * bind requires this view to be a TextView; any view of another class under viewUpdateTextLayout
   * makes the assignment there throw ClassCastException.
   */
  @NonNull
  public final TextView viewUpdateTextLayout;

  private ViewUpdateAccountBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnUpdate, @NonNull TextView tvAccountUpdateTitle,
      @NonNull ImageButton viewCloseBottomSheet, @NonNull EmailOrPhoneLayout viewEmail,
      @NonNull EmailOrPhoneLayout viewPhone, @NonNull EditText viewUpdateEditText,
      @NonNull TextView viewUpdateTextLayout) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvAccountUpdateTitle = tvAccountUpdateTitle;
    this.viewCloseBottomSheet = viewCloseBottomSheet;
    this.viewEmail = viewEmail;
    this.viewPhone = viewPhone;
    this.viewUpdateEditText = viewUpdateEditText;
    this.viewUpdateTextLayout = viewUpdateTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateAccountBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateAccountBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout's
    // LinearLayout root. Attaching then happens by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_update_account_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateAccountBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so at a break it holds exactly the id whose view came
    // back null.
    missingId: {
      id = R.id.btnUpdate;
      ProgressButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvAccountUpdateTitle;
      TextView tvAccountUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUpdateTitle == null) {
        break missingId;
      }

      id = R.id.viewCloseBottomSheet;
      ImageButton viewCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      EmailOrPhoneLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      EmailOrPhoneLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewUpdateEditText;
      EditText viewUpdateEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateEditText == null) {
        break missingId;
      }

      id = R.id.viewUpdateTextLayout;
      TextView viewUpdateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateTextLayout == null) {
        break missingId;
      }

      // The LinearLayout cast assumes bind was given the layout's own top view.
      return new ViewUpdateAccountBottomSheetFragmentBinding((LinearLayout) rootView, btnUpdate,
          tvAccountUpdateTitle, viewCloseBottomSheet, viewEmail, viewPhone, viewUpdateEditText,
          viewUpdateTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
