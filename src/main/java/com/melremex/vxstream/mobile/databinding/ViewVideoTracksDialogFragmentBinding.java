/*
 * Gathers the video tracks dialog's quality and subtitle-size pickers, its toolbar, app bar,
 * swipe-refresh layout and titles into one object whose root is a CoordinatorLayout. Both inflate
 * forms end in the three-argument version. That version inflates without attaching, adds the
 * result to parent only if asked, and hands the result to bind. bind resolves ten required ids in
 * a fixed order and then casts the root. It returns a complete binding or throws, never a partial
 * one.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ViewVideoTracksDialogFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type, and getRoot returns it
   * under that type so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lnrQualityContainer;

  @NonNull
  public final LinearLayout lnrSubtitleSizeContainer;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  /**
   * viewRecyclerQuality and viewRecyclerTextSize are two separate lists, and the binding sets no
   * adapter or layout manager on either, so the caller must.
   */
  @NonNull
  public final RecyclerView viewRecyclerQuality;

  @NonNull
  public final RecyclerView viewRecyclerTextSize;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTextDone;

  @NonNull
  public final TextView viewTextQualityTitle;

  @NonNull
  public final TextView viewTextSubtitleSizeTitle;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private: only bind constructs instances, after every view has been found.
   */
  private ViewVideoTracksDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lnrQualityContainer, @NonNull LinearLayout lnrSubtitleSizeContainer,
      @NonNull AppBarLayout viewAppBarLayout, @NonNull RecyclerView viewRecyclerQuality,
      @NonNull RecyclerView viewRecyclerTextSize,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTextDone,
      @NonNull TextView viewTextQualityTitle, @NonNull TextView viewTextSubtitleSizeTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.lnrQualityContainer = lnrQualityContainer;
    this.lnrSubtitleSizeContainer = lnrSubtitleSizeContainer;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewRecyclerQuality = viewRecyclerQuality;
    this.viewRecyclerTextSize = viewRecyclerTextSize;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTextDone = viewTextDone;
    this.viewTextQualityTitle = viewTextQualityTitle;
    this.viewTextSubtitleSizeTitle = viewTextSubtitleSizeTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attach. With a null parent the root's own layout_ attributes
   * do not become layout params, so the caller must supply them when it places the view.
   */
  @NonNull
  public static ViewVideoTracksDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTracksDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate, even when attachToParent is true. parent then only supplies
    // layout params, and the addView below does the attaching, so the returned root stays the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.view_video_tracks_dialog_fragment, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException; a
    // null parent only works with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTracksDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Ids are checked in declaration order, starting with lnrQualityContainer. For example, if
    // viewAppBarLayout is absent, the first two lookups succeed, id is left on
    // R.id.viewAppBarLayout, and the remaining seven are never searched.
    missingId: {
      id = R.id.lnrQualityContainer;
      LinearLayout lnrQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrQualityContainer == null) {
        break missingId;
      }

      id = R.id.lnrSubtitleSizeContainer;
      LinearLayout lnrSubtitleSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubtitleSizeContainer == null) {
        break missingId;
      }

      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.viewRecyclerQuality;
      RecyclerView viewRecyclerQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerQuality == null) {
        break missingId;
      }

      id = R.id.viewRecyclerTextSize;
      RecyclerView viewRecyclerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerTextSize == null) {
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

      id = R.id.viewTextQualityTitle;
      TextView viewTextQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextQualityTitle == null) {
        break missingId;
      }

      id = R.id.viewTextSubtitleSizeTitle;
      TextView viewTextSubtitleSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubtitleSizeTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all ten lookups pass, so a root of the wrong
      // type shows up as a ClassCastException, not as a missing-id message.
      return new ViewVideoTracksDialogFragmentBinding((CoordinatorLayout) rootView,
          lnrQualityContainer, lnrSubtitleSizeContainer, viewAppBarLayout, viewRecyclerQuality,
          viewRecyclerTextSize, viewSwipeRefreshLayout, viewTextDone, viewTextQualityTitle,
          viewTextSubtitleSizeTitle, viewToolbar);
    }
    // Converts the int id back to its resource name for the message; getResourceName throws its
    // own exception if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
