/*
 * Binds the location-info screen: a button, two edit fields, three text views and a toolbar under
 * a ConstraintLayout root. inflate builds the view tree and passes it to bind, and callers that
 * already have the tree can call bind directly. bind either returns an instance with every field
 * set or throws, so no field of a returned binding is null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewLocationInfoActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; every other field is a descendant found under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFindLocation;

  @NonNull
  public final EditText etLatInfo;

  @NonNull
  public final EditText etLonInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLocationInfoResult;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewLocationInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFindLocation, @NonNull EditText etLatInfo, @NonNull EditText etLonInfo,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvLocationInfoResult, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnFindLocation = btnFindLocation;
    this.etLatInfo = etLatInfo;
    this.etLonInfo = etLonInfo;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvLocationInfoResult = tvLocationInfoResult;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout parameters from a container and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing parent lets the inflater build layout parameters
    // that fit it; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.view_location_info_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // absent child. For example, if a layout lacks etLatInfo, the first check passes, the second
    // breaks, and id holds R.id.etLatInfo.
    missingId: {
      id = R.id.btnFindLocation;
      Button btnFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLocation == null) {
        break missingId;
      }

      id = R.id.etLatInfo;
      EditText etLatInfo = ViewBindings.findChildViewById(rootView, id);
      if (etLatInfo == null) {
        break missingId;
      }

      id = R.id.etLonInfo;
      EditText etLonInfo = ViewBindings.findChildViewById(rootView, id);
      if (etLonInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvLocationInfoResult;
      TextView tvLocationInfoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfoResult == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewLocationInfoActivityBinding((ConstraintLayout) rootView, btnFindLocation,
          etLatInfo, etLonInfo, textView, textView2, tvLocationInfoResult, viewToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
