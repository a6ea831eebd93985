/*
 * Binds the view_app_setting_picker_activity layout, holding typed references to its
 * ConstraintLayout root, a RecyclerView inside a SwipeRefreshLayout entry, a title TextView and a
 * Toolbar. Callers obtain a binding by inflating the layout through one of the overloads or by
 * passing an already inflated view to bind. bind resolves all four children before constructing
 * anything, and on the first missing one throws a NullPointerException carrying that view's
 * resource name. Once constructed, the binding only returns stored references and does no further
 * lookups.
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

public final class ViewAppSettingPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ViewAppSettingPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewRecycler, @NonNull SwipeRefreshLayout viewSwipeRefreshLayout,
      @NonNull TextView viewTextTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTextTitle = viewTextTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSettingPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout root; attaching, when requested,
    // happens through addView on the next lines.
    View root = inflater.inflate(R.layout.view_app_setting_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingPickerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is set before each, so the first failure decides
      // which id the exception reports.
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

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewAppSettingPickerActivityBinding((ConstraintLayout) rootView, viewRecycler,
          viewSwipeRefreshLayout, viewTextTitle, viewToolbar);
    }
    // For example, when only viewToolbar is absent, the first three lookups pass, id holds
    // R.id.viewToolbar, and the message names it in package:id/viewToolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
