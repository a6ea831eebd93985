/*
 * Gives typed access to the location-service-off panel: a button, two text views and a nested
 * LinearLayout, all under a LinearLayout root. inflate builds the panel from its layout and passes
 * it to bind. FragmentWeatherBinding also calls bind directly on the included copy of this panel.
 * bind checks four ids in order and stops at the first missing one.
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

public final class IncludeLayoutLocationServiceOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllowAccess;

  /**
   * Same object as rootView; the layout's root is exposed under this name too.
   */
  @NonNull
  public final LinearLayout llServiceOffContainer;

  @NonNull
  public final LinearLayout llerrorMainLayout;

  @NonNull
  public final TextView tvAllowLocation;

  @NonNull
  public final TextView tvAllowLocation2;

  private IncludeLayoutLocationServiceOffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllowAccess, @NonNull LinearLayout llServiceOffContainer,
      @NonNull LinearLayout llerrorMainLayout, @NonNull TextView tvAllowLocation,
      @NonNull TextView tvAllowLocation2) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.llServiceOffContainer = llServiceOffContainer;
    this.llerrorMainLayout = llerrorMainLayout;
    this.tvAllowLocation = tvAllowLocation;
    this.tvAllowLocation2 = tvAllowLocation2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutLocationServiceOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. The parent, when given, only shapes the root's layout
   * params, and the view joins it through addView only when attachToParent is true.
   */
  @NonNull
  public static IncludeLayoutLocationServiceOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_location_service_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutLocationServiceOffBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_allow_access;
      Button btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it is taken by casting rootView instead
      // of by a lookup that only searches descendants. No id is set for it, so it can never be the
      // id in the error message.
      LinearLayout llServiceOffContainer = (LinearLayout) rootView;

      id = R.id.llerrorMainLayout;
      LinearLayout llerrorMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llerrorMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_allow_location;
      TextView tvAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowLocation == null) {
        break missingId;
      }

      id = R.id.tv_allow_location_2;
      TextView tvAllowLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowLocation2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed with ClassCastException at the
      // earlier cast, before this point.
      return new IncludeLayoutLocationServiceOffBinding((LinearLayout) rootView, btnAllowAccess,
          llServiceOffContainer, llerrorMainLayout, tvAllowLocation, tvAllowLocation2);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
