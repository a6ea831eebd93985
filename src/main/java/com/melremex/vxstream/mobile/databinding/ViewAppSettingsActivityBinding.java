/*
 * Binds the view_app_settings_activity layout: a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a title TextView and a Toolbar. The inflate overloads produce the root and
 * pass it to bind, which looks up the four children in order and hands them to the private
 * constructor. The first missing id ends the search and is reported in a NullPointerException, so
 * no partly filled binding is ever returned. getRoot returns the same root instance on every call.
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

public final class ViewAppSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewAppSettingsActivityBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ViewAppSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The boolean is applied afterwards by addView, so bind
    // runs on the root in both cases.
    View root = inflater.inflate(R.layout.view_app_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      // Lookups follow the order of the fields. With viewRecycler present but viewTitle and
      // viewToolbar absent, id is R.id.viewTitle when the break happens, so the error names
      // viewTitle and not viewToolbar.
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

      // Reached only after all four lookups returned non-null views.
      return new ViewAppSettingsActivityBinding((ConstraintLayout) rootView, viewRecycler,
          viewSwipeRefreshLayout, viewTitle, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
