/*
 * Connects the season screen's layout to code through two references, a FloatingActionButton and a
 * SeasonLinearLayout, under a CoordinatorLayout root. Inflating creates the tree, and bind then
 * fetches both children by id. It builds the binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.SeasonLinearLayout;

public final class ViewSeasonActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton viewCloseButton;

  @NonNull
  public final SeasonLinearLayout viewSeasonLayout;

  private ViewSeasonActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton viewCloseButton,
      @NonNull SeasonLinearLayout viewSeasonLayout) {
    this.rootView = rootView;
    this.viewCloseButton = viewCloseButton;
    this.viewSeasonLayout = viewSeasonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no layout params from a
   * container.
   */
  @NonNull
  public static ViewSeasonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The actual add happens afterwards and
   * fails on a null parent when attachToParent is true.
   */
  @NonNull
  public static ViewSeasonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_season_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result for either lookup breaks out with id still set to that lookup's id, which is
    // what the message reports.
    missingId: {
      id = R.id.viewCloseButton;
      FloatingActionButton viewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseButton == null) {
        break missingId;
      }

      id = R.id.viewSeasonLayout;
      SeasonLinearLayout viewSeasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSeasonLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new ViewSeasonActivityBinding((CoordinatorLayout) rootView, viewCloseButton,
          viewSeasonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
