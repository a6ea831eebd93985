/*
 * Binds the network-connection panel, a FrameLayout root holding a button, a LinearLayout and two
 * ErrorLayout views. inflate creates the views from R.layout.include_layout_network_connection and
 * calls bind. bind finds the four children by id in order, and the constructor runs only after all
 * of them are found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class IncludeLayoutNetworkConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGoToDownload;

  @NonNull
  public final LinearLayout llerrorMainLayout;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  private IncludeLayoutNetworkConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGoToDownload, @NonNull LinearLayout llerrorMainLayout,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ErrorLayout viewProxyLayout) {
    this.rootView = rootView;
    this.btnGoToDownload = btnGoToDownload;
    this.llerrorMainLayout = llerrorMainLayout;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the panel with no parent, so nothing is attached and the root's layout params are not
   * resolved against a container.
   */
  @NonNull
  public static IncludeLayoutNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutNetworkConnectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each id is stored before its lookup so that a break always leaves id pointing at the view
    // that was null. Moving a lookup above its assignment would report the wrong name.
    missingId: {
      id = R.id.btnGoToDownload;
      Button btnGoToDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDownload == null) {
        break missingId;
      }

      id = R.id.llerrorMainLayout;
      // The location-service panel uses this id name too. Lookups here only search below this
      // panel's rootView, so a same-named view elsewhere is not picked up.
      LinearLayout llerrorMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llerrorMainLayout == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind is handed a view of another type.
      return new IncludeLayoutNetworkConnectionBinding((FrameLayout) rootView, btnGoToDownload,
          llerrorMainLayout, viewNoInternetLayout, viewProxyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
