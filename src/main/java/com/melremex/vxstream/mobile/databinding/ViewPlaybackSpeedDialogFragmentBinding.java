/*
 * Binds the view_playback_speed_dialog_fragment layout: a CoordinatorLayout root with an app bar,
 * a toolbar, title and done labels, a swipe-refresh container and a RecyclerView. Both inflate
 * overloads produce a detached root and route it to bind. The one-argument form passes a null
 * parent and false, so it never attaches. bind resolves six ids one after another and builds the
 * binding only when none is missing, which leaves each public field non-null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewPlaybackSpeedDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  /**
   * A sibling field to viewSwipeRefreshLayout. bind looks up each id under the root on its own and
   * does not check that the list sits inside the refresh layout.
   */
  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTextDone;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewPlaybackSpeedDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout viewAppBarLayout, @NonNull RecyclerView viewRecycler,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTextDone,
      @NonNull TextView viewTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTextDone = viewTextDone;
    this.viewTitle = viewTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybackSpeedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaybackSpeedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent's
    // type. addView below attaches it only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_playback_speed_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaybackSpeedDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The order matters only for error reporting: app bar, list, refresh layout, done, title,
      // then toolbar. If both the app bar and the toolbar are absent, the message names the app
      // bar.
      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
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

      id = R.id.viewTextDone;
      TextView viewTextDone = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDone == null) {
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

      // The root cast is the last check, so a root that is not a CoordinatorLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new ViewPlaybackSpeedDialogFragmentBinding((CoordinatorLayout) rootView,
          viewAppBarLayout, viewRecycler, viewSwipeRefreshLayout, viewTextDone, viewTitle,
          viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
