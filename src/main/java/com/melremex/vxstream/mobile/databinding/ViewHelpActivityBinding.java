/*
 * Binds the help layout's toolbar, title, swipe-refresh container and recycler list to typed
 * fields. inflate loads the layout, optionally adds it to a parent, and hands the root to bind.
 * bind finds all four children in turn and throws an exception naming the first missing one. The
 * built instance keeps the root typed as a ConstraintLayout.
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

import com.melremex.vxstream.mobile.R;

public final class ViewHelpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Looked up from the root in the same way as the recycler, not from inside any other bound view.
   */
  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewHelpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewRecycler, @NonNull SwipeRefreshLayout viewSwipeRefreshLayout,
      @NonNull TextView viewTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTitle = viewTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, so inflate returns the inflated layout root and never
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.view_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order recycler, swipe refresh, title, toolbar, so a layout missing both
    // title and toolbar reports viewTitle.
    missingId: {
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

      // The cast to ConstraintLayout holds only when the root of the bound tree is that type.
      return new ViewHelpActivityBinding((ConstraintLayout) rootView, viewRecycler,
          viewSwipeRefreshLayout, viewTitle, viewToolbar);
    }
    // Resolves the numeric ID to a readable name, for example
    // "com.melremex.vxstream.mobile:id/viewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
