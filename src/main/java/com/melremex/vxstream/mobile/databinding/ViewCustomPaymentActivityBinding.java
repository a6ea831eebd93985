/*
 * Holds typed references to the views of a payment screen layout whose root is a
 * CoordinatorLayout: an app bar with toolbar and title, a web view, a progress bar and two
 * ErrorLayout views. The inflate overloads create the tree from the layout resource and pass it to
 * bind, which looks up seven children in a fixed order and builds the holder only when all seven
 * exist. Callers reach the views through the public final fields and the whole tree through
 * getRoot.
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

public final class ViewCustomPaymentActivityBinding implements ViewBinding {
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

  private ViewCustomPaymentActivityBinding(@NonNull CoordinatorLayout rootView,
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
  public static ViewCustomPaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build matching LayoutParams; attaching is done
    // separately below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPaymentActivityBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so when a break leaves the block, id still
    // names the first view that was absent.
    int id;
    missingId: {
      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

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
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups succeed, so a root of
      // another type passes the lookups and then fails with ClassCastException.
      return new ViewCustomPaymentActivityBinding((CoordinatorLayout) rootView, viewAppBarLayout,
          viewNoInternetLayout, viewProgress, viewProxyLayout, viewTextTitle, viewToolbar,
          viewWeb);
    }
    // Turns the numeric id into its resource name for the message; for example, if the web view
    // lookup fails after the six before it pass, the message names viewWeb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
