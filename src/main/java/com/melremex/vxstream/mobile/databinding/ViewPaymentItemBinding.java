/*
 * Inflates or wraps the view_payment_item layout, a RelativeLayout root holding a required logo
 * ImageView and title TextView. Both inflate overloads return through bind, which finds the two
 * views by id and throws naming the first missing one.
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

import com.melremex.vxstream.mobile.R;

public final class ViewPaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewImageLogo;

  @NonNull
  public final TextView viewTextTitle;

  private ViewPaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewImageLogo, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewImageLogo = viewImageLogo;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are dropped until the caller adds it with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.view_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If viewImageLogo is found but viewTextTitle is not, id was already moved to
    // R.id.viewTextTitle before the break, so the message names the title view.
    missingId: {
      id = R.id.viewImageLogo;
      ImageView viewImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLogo == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root or throws ClassCastException.
      return new ViewPaymentItemBinding((RelativeLayout) rootView, viewImageLogo, viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
