/*
 * Binds the base dialog layout, giving typed access to its negative and positive buttons and its
 * title text inside a LinearLayout root. Bind checks btnNegative, btnPositive and tvTitle in that
 * order and builds the binding via the private constructor once all three exist. Otherwise it
 * throws a NullPointerException naming the first missing view.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.core_base_dialog.
 */
public final class CoreBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two Button parameters share a type, so their order here and in bind's call must stay
   * matched or the negative and positive fields swap silently.
   */
  private CoreBaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative,
      @NonNull Button btnPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.core_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreBaseDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, tvTitle);
    }
    // Reached by a break only; getResourceName turns id into the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
