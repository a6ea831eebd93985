/*
 * Wraps one inflated view_subtitle_dialog_fragment layout and holds typed references to its ten
 * required child views, so callers can reach them without doing their own lookups. Control runs
 * from either inflate overload into bind. bind finds every child by id and calls the private
 * constructor only when all ten are present. getRoot then hands back the CoordinatorLayout at the
 * top of the tree. The fields are final, so a binding always points at the views of the tree it
 * was built from.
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

/**
 * The constructor is private, so instances come only from bind, and each one is tied to the single
 * view tree it was given.
 */
public final class ViewSubtitleDialogFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot can return it without callers casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lnrAudioContainer;

  @NonNull
  public final LinearLayout lnrSubtitleContainer;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final RecyclerView viewRecyclerAudio;

  @NonNull
  public final RecyclerView viewRecyclerSubtitle;

  @NonNull
  public final TextView viewSubtitleTitle;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTextAudioTitle;

  @NonNull
  public final TextView viewTextDone;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewSubtitleDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lnrAudioContainer, @NonNull LinearLayout lnrSubtitleContainer,
      @NonNull AppBarLayout viewAppBarLayout, @NonNull RecyclerView viewRecyclerAudio,
      @NonNull RecyclerView viewRecyclerSubtitle, @NonNull TextView viewSubtitleTitle,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout, @NonNull TextView viewTextAudioTitle,
      @NonNull TextView viewTextDone, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.lnrAudioContainer = lnrAudioContainer;
    this.lnrSubtitleContainer = lnrSubtitleContainer;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewRecyclerAudio = viewRecyclerAudio;
    this.viewRecyclerSubtitle = viewRecyclerSubtitle;
    this.viewSubtitleTitle = viewSubtitleTitle;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTextAudioTitle = viewTextAudioTitle;
    this.viewTextDone = viewTextDone;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and is told not to attach. With
    // attachment it would return the parent instead of the layout root, and bind would then search
    // the wrong view. Attaching happens next by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_subtitle_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Labeled block: id is overwritten before each lookup, so after a break it names exactly the
    // view that was missing. The success path returns from inside the block, so code after the
    // block runs only on a miss.
    missingId: {
      id = R.id.lnrAudioContainer;
      LinearLayout lnrAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrAudioContainer == null) {
        break missingId;
      }

      id = R.id.lnrSubtitleContainer;
      LinearLayout lnrSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.viewRecyclerAudio;
      RecyclerView viewRecyclerAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerAudio == null) {
        break missingId;
      }

      id = R.id.viewRecyclerSubtitle;
      RecyclerView viewRecyclerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerSubtitle == null) {
        break missingId;
      }

      id = R.id.viewSubtitleTitle;
      TextView viewSubtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitleTitle == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefreshLayout;
      SwipeRefreshLayout viewSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTextAudioTitle;
      TextView viewTextAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextAudioTitle == null) {
        break missingId;
      }

      id = R.id.viewTextDone;
      TextView viewTextDone = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDone == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ViewSubtitleDialogFragmentBinding((CoordinatorLayout) rootView,
          lnrAudioContainer, lnrSubtitleContainer, viewAppBarLayout, viewRecyclerAudio,
          viewRecyclerSubtitle, viewSubtitleTitle, viewSwipeRefreshLayout, viewTextAudioTitle,
          viewTextDone, viewToolbar);
    }
    // Turns the numeric id into its resource name, so a missing viewToolbar is reported with a
    // name ending in id/viewToolbar rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
