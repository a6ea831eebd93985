/*
 * Gives typed access to the view_notification_activity layout: a title text, toolbar,
 * swipe-refresh container, recycler and two ErrorLayout views. inflate creates the layout and
 * calls bind. bind looks up all six views in a fixed order and builds the holder with the
 * ConstraintLayout root, or throws a NullPointerException naming the first missing id.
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

public final class ViewNotificationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewNoInternetLayout and viewProxyLayout share the ErrorLayout type and differ only by id,
   * because bind matches views by id alone.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so every holder comes from bind with all six views present.
   */
  private ViewNotificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and the view is attached through addView.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order from tvTitle to viewToolbar. For example, if the recycler and the
    // toolbar are both absent, the error names viewRecycler.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Found by id anywhere among rootView's descendants, so this lookup does not check where the
      // view sits relative to the recycler.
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

      // If the layout's top element is not a ConstraintLayout, the cast throws a
      // ClassCastException.
      return new ViewNotificationActivityBinding((ConstraintLayout) rootView, tvTitle,
          viewNoInternetLayout, viewProxyLayout, viewRecycler, viewSwipeRefreshLayout, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
