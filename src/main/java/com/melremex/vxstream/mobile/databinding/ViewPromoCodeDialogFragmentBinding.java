/*
 * Binds the promo code dialog layout: a RelativeLayout root holding a close ImageView, a
 * ProgressButton, a title TextView, a TextInputEditText and a TextInputLayout. Both inflate
 * overloads end in bind, which finds each of the five children by id in declaration order. bind
 * returns a binding only if every one is present; otherwise it throws an exception naming the
 * first missing id. All references are final and fixed at construction.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;

public final class ViewPromoCodeDialogFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClosePromoCode;

  @NonNull
  public final ProgressButton btnPromoCode;

  @NonNull
  public final TextView tvTitlePromoCode;

  /**
   * The edit text and its text layout are looked up separately by their own ids, not reached
   * through one another.
   */
  @NonNull
  public final TextInputEditText viewPromoCodeEditText;

  @NonNull
  public final TextInputLayout viewPromoCodeTextLayout;

  /**
   * Private, so bind, the only caller, can guarantee that all five arguments are non-null.
   */
  private ViewPromoCodeDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClosePromoCode, @NonNull ProgressButton btnPromoCode,
      @NonNull TextView tvTitlePromoCode, @NonNull TextInputEditText viewPromoCodeEditText,
      @NonNull TextInputLayout viewPromoCodeTextLayout) {
    this.rootView = rootView;
    this.btnClosePromoCode = btnClosePromoCode;
    this.btnPromoCode = btnPromoCode;
    this.tvTitlePromoCode = tvTitlePromoCode;
    this.viewPromoCodeEditText = viewPromoCodeEditText;
    this.viewPromoCodeTextLayout = viewPromoCodeTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoCodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_promo_code_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoCodeDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a break, id is the lookup that just failed; e.g. if btnClosePromoCode and btnPromoCode
    // are found but tvTitlePromoCode is not, id is R.id.tvTitlePromoCode.
    missingId: {
      id = R.id.btnClosePromoCode;
      ImageView btnClosePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePromoCode == null) {
        break missingId;
      }

      id = R.id.btnPromoCode;
      ProgressButton btnPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoCode == null) {
        break missingId;
      }

      id = R.id.tvTitlePromoCode;
      TextView tvTitlePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromoCode == null) {
        break missingId;
      }

      id = R.id.viewPromoCodeEditText;
      TextInputEditText viewPromoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCodeEditText == null) {
        break missingId;
      }

      id = R.id.viewPromoCodeTextLayout;
      TextInputLayout viewPromoCodeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCodeTextLayout == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null views.
      return new ViewPromoCodeDialogFragmentBinding((RelativeLayout) rootView, btnClosePromoCode,
          btnPromoCode, tvTitlePromoCode, viewPromoCodeEditText, viewPromoCodeTextLayout);
    }
    // Maps the failing id to its package:id/name string so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
