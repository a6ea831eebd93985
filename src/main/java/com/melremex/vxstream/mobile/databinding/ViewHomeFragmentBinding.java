/*
 * Binds the home fragment layout's list container and swipe-refresh view, both required, under a
 * CoordinatorLayout root. inflate loads the layout and passes its root to bind. bind looks each
 * child up by ID and then either builds the binding or throws an exception naming the first absent
 * view.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

import im.ene.toro.widget.Container;

public final class ViewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as Container from the im.ene.toro library, so callers use it through that type.
   */
  @NonNull
  public final Container viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  private ViewHomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Container viewRecycler, @NonNull SwipeRefreshLayout viewSwipeRefreshLayout) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and addView below adds the root only when attachToParent is set,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewRecycler;
      Container viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefreshLayout;
      SwipeRefreshLayout viewSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefreshLayout == null) {
        break missingId;
      }

      return new ViewHomeFragmentBinding((CoordinatorLayout) rootView, viewRecycler,
          viewSwipeRefreshLayout);
    }
    // Reached only through a break, so id is the ID of the first required view that was not found,
    // for example viewRecycler when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
