/*
 * Wraps a view tree inflated from the view_payment_method_radio_button layout, exposing its root
 * LinearLayout, two images and a name label as typed final fields. Callers either inflate through
 * one of the inflate overloads, which both lead to bind, or hand an existing tree to bind
 * directly. bind looks up each required child by id and builds the binding only when all are
 * found, so a returned instance never holds a missing view.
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

import com.melremex.vxstream.mobile.R;

public final class ViewPaymentMethodRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaymentMethodLogo;

  @NonNull
  public final ImageView ivPaymentMethodRadioButton;

  /**
   * Not a separate child: bind fills this with the root itself, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lnrPaymentMethodChildContainer;

  @NonNull
  public final TextView tvPaymentMethodName;

  private ViewPaymentMethodRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPaymentMethodLogo, @NonNull ImageView ivPaymentMethodRadioButton,
      @NonNull LinearLayout lnrPaymentMethodChildContainer,
      @NonNull TextView tvPaymentMethodName) {
    this.rootView = rootView;
    this.ivPaymentMethodLogo = ivPaymentMethodLogo;
    this.ivPaymentMethodRadioButton = ivPaymentMethodRadioButton;
    this.lnrPaymentMethodChildContainer = lnrPaymentMethodChildContainer;
    this.tvPaymentMethodName = tvPaymentMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // leaves the tree detached. The next lines attach it by hand only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_method_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodRadioButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.ivPaymentMethodLogo;
      ImageView ivPaymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodRadioButton;
      ImageView ivPaymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodRadioButton == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as the container, so a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout lnrPaymentMethodChildContainer = (LinearLayout) rootView;

      id = R.id.tvPaymentMethodName;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      return new ViewPaymentMethodRadioButtonBinding((LinearLayout) rootView, ivPaymentMethodLogo,
          ivPaymentMethodRadioButton, lnrPaymentMethodChildContainer, tvPaymentMethodName);
    }
    // Reached only through a break; getResourceName gives a name of the form
    // package:id/tvPaymentMethodName, so the message names the first view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
