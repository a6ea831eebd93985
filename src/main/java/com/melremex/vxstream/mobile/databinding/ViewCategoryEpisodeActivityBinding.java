/*
 * Binds the view_category_episode_activity layout: a ConstraintLayout root and eleven children,
 * namely three ImageViews, a LinearLayout, two TextViews, two ErrorLayout views, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar. Both inflate overloads hand the new root to bind. bind finds
 * the children one by one in field order, keeping the id of each lookup so the first absent child
 * can be named in a NullPointerException. Only when all eleven resolve does the private
 * constructor run, giving final references that callers use in place of repeated lookups by id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ViewCategoryEpisodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilderDownIcon;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivFilterLine;

  @NonNull
  public final LinearLayout lnrFilter;

  @NonNull
  public final TextView tvFilterText;

  /**
   * Both ErrorLayout children are required by bind like every other field, so the layout must
   * declare viewNoInternetLayout and viewProxyLayout with these ids.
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
  public final TextView viewTextTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewCategoryEpisodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilderDownIcon, @NonNull ImageView ivFilterIcon,
      @NonNull ImageView ivFilterLine, @NonNull LinearLayout lnrFilter,
      @NonNull TextView tvFilterText, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTextTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.ivFilderDownIcon = ivFilderDownIcon;
    this.ivFilterIcon = ivFilterIcon;
    this.ivFilterLine = ivFilterLine;
    this.lnrFilter = lnrFilter;
    this.tvFilterText = tvFilterText;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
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
  public static ViewCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind expects. parent is still used for layout params, and addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.view_category_episode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryEpisodeActivityBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported when that view is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With lnrFilter and viewToolbar
      // both missing, the break happens at lnrFilter, the fourth lookup, and viewToolbar is never
      // checked.
      id = R.id.ivFilderDownIcon;
      ImageView ivFilderDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilderDownIcon == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivFilterLine;
      ImageView ivFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLine == null) {
        break missingId;
      }

      id = R.id.lnrFilter;
      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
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

      // findChildViewById returns null when no child carries the id. Its generic return type is
      // taken from the local variable, so a view of the wrong class under this id surfaces as a
      // ClassCastException rather than the NullPointerException below.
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

      // The root cast happens only here, after all eleven children are found, so a root of another
      // type is detected last.
      return new ViewCategoryEpisodeActivityBinding((ConstraintLayout) rootView, ivFilderDownIcon,
          ivFilterIcon, ivFilterLine, lnrFilter, tvFilterText, viewNoInternetLayout, viewProxyLayout,
          viewRecycler, viewSwipeRefreshLayout, viewTextTitle, viewToolbar);
    }
    // This line is reached only through a break, so id always holds the id that was just found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
