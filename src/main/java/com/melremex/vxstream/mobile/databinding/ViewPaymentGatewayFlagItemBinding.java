/*
 * Inflates or wraps the view_payment_gateway_flag_item layout, a ConstraintLayout root with a
 * single required ImageView, imgCountryFlag. bind is the only way to get an instance and throws if
 * that image is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewPaymentGatewayFlagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountryFlag;

  private ViewPaymentGatewayFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCountryFlag) {
    this.rootView = rootView;
    this.imgCountryFlag = imgCountryFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentGatewayFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes go unused until the caller adds it with
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentGatewayFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; asking to attach with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.view_payment_gateway_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentGatewayFlagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always means imgCountryFlag was not found, and id already holds its
    // id for the message.
    missingId: {
      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewPaymentGatewayFlagItemBinding((ConstraintLayout) rootView, imgCountryFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
