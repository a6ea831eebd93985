/*
 * Holds direct references to the verification layout's six code-entry fields, its error row, its
 * two icons and its message text, so callers can skip repeated view lookups. inflate adds the
 * layout's content straight into a caller-supplied parent and then binds against that parent, so
 * the parent itself becomes the root. bind searches for the required ids in a fixed order. It
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find. All fields are final, so one binding describes one view tree for its whole life.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewVerificationLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class: after inflate it is the parent that was passed
   * in, and bind accepts any view without a cast, so getRoot returns that same object.
   */
  @NonNull
  private final View rootView;

  /**
   * edtVerification1 through edtVerification6 are looked up and stored in that numeric order; if
   * any one is absent, bind throws before a binding exists.
   */
  @NonNull
  public final AppCompatEditText edtVerification1;

  @NonNull
  public final AppCompatEditText edtVerification2;

  @NonNull
  public final AppCompatEditText edtVerification3;

  @NonNull
  public final AppCompatEditText edtVerification4;

  @NonNull
  public final AppCompatEditText edtVerification5;

  @NonNull
  public final AppCompatEditText edtVerification6;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imgErrorOrNewMessage;

  @NonNull
  public final AppCompatImageView imgVerification;

  @NonNull
  public final TextView tvErrorOrNewMessage;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ViewVerificationLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatEditText edtVerification1, @NonNull AppCompatEditText edtVerification2,
      @NonNull AppCompatEditText edtVerification3, @NonNull AppCompatEditText edtVerification4,
      @NonNull AppCompatEditText edtVerification5, @NonNull AppCompatEditText edtVerification6,
      @NonNull LinearLayout errorContainer, @NonNull AppCompatImageView imgErrorOrNewMessage,
      @NonNull AppCompatImageView imgVerification, @NonNull TextView tvErrorOrNewMessage) {
    this.rootView = rootView;
    this.edtVerification1 = edtVerification1;
    this.edtVerification2 = edtVerification2;
    this.edtVerification3 = edtVerification3;
    this.edtVerification4 = edtVerification4;
    this.edtVerification5 = edtVerification5;
    this.edtVerification6 = edtVerification6;
    this.errorContainer = errorContainer;
    this.imgErrorOrNewMessage = imgErrorOrNewMessage;
    this.imgVerification = imgVerification;
    this.tvErrorOrNewMessage = tvErrorOrNewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No attach flag is offered: the layout is always inflated into parent and attached, and the
   * binding is built on parent rather than on the inflated result, so parent is required.
   */
  @NonNull
  public static ViewVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop a null, so this check fails early with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_verification_layout, parent);
    // parent now holds the inflated children, so bind finds them by searching parent, and the
    // binding's root is parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewVerificationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found. For
    // example, if edtVerification3 is absent, the lookups for 1 and 2 succeed, id ends on
    // R.id.edtVerification3, and none of the later lookups run.
    missingId: {
      id = R.id.edtVerification1;
      AppCompatEditText edtVerification1 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification1 == null) {
        break missingId;
      }

      id = R.id.edtVerification2;
      AppCompatEditText edtVerification2 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification2 == null) {
        break missingId;
      }

      id = R.id.edtVerification3;
      AppCompatEditText edtVerification3 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification3 == null) {
        break missingId;
      }

      id = R.id.edtVerification4;
      AppCompatEditText edtVerification4 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification4 == null) {
        break missingId;
      }

      id = R.id.edtVerification5;
      AppCompatEditText edtVerification5 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification5 == null) {
        break missingId;
      }

      id = R.id.edtVerification6;
      AppCompatEditText edtVerification6 = ViewBindings.findChildViewById(rootView, id);
      if (edtVerification6 == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imgErrorOrNewMessage;
      AppCompatImageView imgErrorOrNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorOrNewMessage == null) {
        break missingId;
      }

      id = R.id.imgVerification;
      AppCompatImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgVerification == null) {
        break missingId;
      }

      id = R.id.tvErrorOrNewMessage;
      TextView tvErrorOrNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOrNewMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new ViewVerificationLayoutBinding(rootView, edtVerification1, edtVerification2,
          edtVerification3, edtVerification4, edtVerification5, edtVerification6, errorContainer,
          imgErrorOrNewMessage, imgVerification, tvErrorOrNewMessage);
    }
    // getResourceName turns the int id into its full name, such as package:id/edtVerification3, so
    // the message says which view is missing; it throws instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so a missing view reaches callers of inflate as this same
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
