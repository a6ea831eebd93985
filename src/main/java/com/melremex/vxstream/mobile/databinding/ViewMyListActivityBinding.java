/*
 * Binds the my-list screen: a toolbar, a title, a swipe-to-refresh container around a recycler, an
 * empty-state layout with its error title and progress button, and two ErrorLayout views, all
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which checks all
 * nine children in a fixed order. Any absent child stops binding at once with a
 * NullPointerException that names it, so a returned binding always has every field set.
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
import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;

public final class ViewMyListActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the nine public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from rootView, looked up by its own ID.
   */
  @NonNull
  public final ConstraintLayout viewEmptyLayout;

  @NonNull
  public final ProgressButton viewErrorButton;

  @NonNull
  public final TextView viewErrorTitle;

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

  private ViewMyListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewEmptyLayout, @NonNull ProgressButton viewErrorButton,
      @NonNull TextView viewErrorTitle, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewEmptyLayout = viewEmptyLayout;
    this.viewErrorButton = viewErrorButton;
    this.viewErrorTitle = viewErrorTitle;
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
  public static ViewMyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachToParent decides separately whether it is
    // added to parent.
    View root = inflater.inflate(R.layout.view_my_list_activity, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id identifies the failing child. Example: if
    // viewRecycler is absent, the five lookups before it succeed, the sixth breaks, and the
    // message names viewRecycler even if later children are also absent.
    missingId: {
      id = R.id.viewEmptyLayout;
      ConstraintLayout viewEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyLayout == null) {
        break missingId;
      }

      id = R.id.viewErrorButton;
      ProgressButton viewErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorButton == null) {
        break missingId;
      }

      id = R.id.viewErrorTitle;
      TextView viewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorTitle == null) {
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

      // findChildViewById searches the whole subtree, so children nested inside the swipe
      // container are found from rootView as well.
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

      // Only reached when all nine lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new ViewMyListActivityBinding((ConstraintLayout) rootView, viewEmptyLayout,
          viewErrorButton, viewErrorTitle, viewNoInternetLayout, viewProxyLayout, viewRecycler,
          viewSwipeRefreshLayout, viewTitle, viewToolbar);
    }
    // Executed only after a break; the resource name makes the missing child readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
