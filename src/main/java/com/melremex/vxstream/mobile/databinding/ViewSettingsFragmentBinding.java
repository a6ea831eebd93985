/*
 * Binds the settings screen layout under a RelativeLayout root, exposing two buttons, a bottom
 * container, a title, a list, a swipe-refresh wrapper and a toolbar. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing tree to bind. Both paths check
 * every one of the seven children before any binding is built. A layout lacking one of them
 * therefore fails at bind time with a NullPointerException, not later when a field is used.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSettingsFragmentBinding implements ViewBinding {
  /**
   * Holds the RelativeLayout that bind casts the incoming root to; getRoot returns this same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFreeTrial;

  @NonNull
  public final Button btnLoginOrLogout;

  @NonNull
  public final LinearLayout moreBottomContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFreeTrial, @NonNull Button btnLoginOrLogout,
      @NonNull LinearLayout moreBottomContainer, @NonNull TextView tvTitle,
      @NonNull RecyclerView viewRecycler, @NonNull SwipeRefreshLayout viewSwipeRefreshLayout,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnFreeTrial = btnFreeTrial;
    this.btnLoginOrLogout = btnLoginOrLogout;
    this.moreBottomContainer = moreBottomContainer;
    this.tvTitle = tvTitle;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so layout_ attributes on the root are
   * not turned into layout parameters.
   */
  @NonNull
  public static ViewSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters suited to
    // that parent without adding it. The addView below attaches only when asked and throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order, from btnFreeTrial to viewToolbar, and the first null
   * ends the search. For example, if both tvTitle and viewToolbar are absent, id holds tvTitle
   * when the throw happens.
   */
  @NonNull
  public static ViewSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnFreeTrial;
      Button btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.btnLoginOrLogout;
      Button btnLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.moreBottomContainer;
      LinearLayout moreBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreBottomContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefreshLayout;
      SwipeRefreshLayout viewSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewSettingsFragmentBinding((RelativeLayout) rootView, btnFreeTrial,
          btnLoginOrLogout, moreBottomContainer, tvTitle, viewRecycler, viewSwipeRefreshLayout,
          viewToolbar);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message names
    // the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
