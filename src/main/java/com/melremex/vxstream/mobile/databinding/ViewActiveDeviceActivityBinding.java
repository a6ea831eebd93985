/*
 * Wraps the view tree of the view_active_device_activity layout, holding typed references to its
 * root ConstraintLayout and seven named children so callers need no id lookups of their own. Both
 * inflate overloads inflate the layout and then call bind, which resolves every child id once.
 * After that, the binding only hands out the references it stored. A missing child aborts binding
 * with a NullPointerException naming the absent id, so a binding with some references unfilled is
 * never returned.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewActiveDeviceActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMaxDeviceInfo;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null.
   */
  private ViewActiveDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMaxDeviceInfo, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.tvMaxDeviceInfo = tvMaxDeviceInfo;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTitle = viewTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams for the
    // layout's root, so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true the inflater would
    // return the parent instead of the layout root; the parent still supplies LayoutParams, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_active_device_activity, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveDeviceActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null the labelled block
      // exits with id still naming that view.
      id = R.id.tvMaxDeviceInfo;
      TextView tvMaxDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDeviceInfo == null) {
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

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewActiveDeviceActivityBinding((ConstraintLayout) rootView, tvMaxDeviceInfo,
          viewNoInternetLayout, viewProxyLayout, viewRecycler, viewSwipeRefreshLayout, viewTitle,
          viewToolbar);
    }
    // For example, if viewProxyLayout is absent, id still holds R.id.viewProxyLayout, and
    // getResourceName yields a name of the form package:id/viewProxyLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
