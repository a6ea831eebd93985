/*
 * Binds the view_in_app_browser_activity layout, whose root is a CoordinatorLayout, to typed
 * fields for seven children: an AppBarLayout, two ErrorLayouts, a ProgressBar, a TextView, a
 * Toolbar and a WebView. Both inflate overloads route through bind, which checks the seven ids in
 * a fixed order and builds an instance only after all are found. viewNoInternetLayout and
 * viewProxyLayout share a type but are separate views found by separate ids.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewInAppBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final WebView viewWeb;

  /**
   * Private and fed only by bind, so every field of an instance refers to a view that was found.
   */
  private ViewInAppBrowserActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout viewAppBarLayout, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout,
      @NonNull TextView viewTextTitle, @NonNull Toolbar viewToolbar, @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewTextTitle = viewTextTitle;
    this.viewToolbar = viewToolbar;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInAppBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInAppBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout root itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_in_app_browser_activity, parent, false);
    // Attaching is done by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInAppBrowserActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups follow field order; if several views are missing, only the first one checked is
      // reported.
      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      // Both ErrorLayout lookups use their own ids, so one of them missing is reported on its own
      // even if the other is present.
      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      // The WebView is checked last, so its id appears in the error only when all six earlier
      // views were found.
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a CoordinatorLayout for the
      // cast to work.
      return new ViewInAppBrowserActivityBinding((CoordinatorLayout) rootView, viewAppBarLayout,
          viewNoInternetLayout, viewProgress, viewProxyLayout, viewTextTitle, viewToolbar, viewWeb);
    }
    // Reached only through a break; id still holds the failing lookup's id, which getResourceName
    // turns into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
