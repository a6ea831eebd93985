/*
 * Exposes the views of layout_super_app_settings_more as public final fields: a LinearLayout root
 * holding a CardView, one LinearLayout row and two TextViews. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by ID in field order, then either
 * builds the binding or throws, naming the first ID it could not find. No instance is ever built
 * with a missing view.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class LayoutSuperAppSettingsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMoreContainer;

  @NonNull
  public final LinearLayout llHelpSettings;

  @NonNull
  public final TextView tvHelpSettings;

  @NonNull
  public final TextView tvMoreTitle;

  private LayoutSuperAppSettingsMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMoreContainer, @NonNull LinearLayout llHelpSettings,
      @NonNull TextView tvHelpSettings, @NonNull TextView tvMoreTitle) {
    this.rootView = rootView;
    this.cvMoreContainer = cvMoreContainer;
    this.llHelpSettings = llHelpSettings;
    this.tvHelpSettings = tvHelpSettings;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAppSettingsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflate(inflater, null, false): there is no parent to take layout params
    // from and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAppSettingsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves the
    // adding to the next step.
    View root = inflater.inflate(R.layout.layout_super_app_settings_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAppSettingsMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cvMoreContainer;
      CardView cvMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreContainer == null) {
        break missingId;
      }

      id = R.id.llHelpSettings;
      LinearLayout llHelpSettings = ViewBindings.findChildViewById(rootView, id);
      if (llHelpSettings == null) {
        break missingId;
      }

      id = R.id.tvHelpSettings;
      TextView tvHelpSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSettings == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      // tvMoreTitle is checked last, so it is reported as missing only if the three views before
      // it all exist.
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      return new LayoutSuperAppSettingsMoreBinding((LinearLayout) rootView, cvMoreContainer,
          llHelpSettings, tvHelpSettings, tvMoreTitle);
    }
    // getResourceName turns the int ID into its package:type/name form, and it throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
