/*
 * Inflates the view_episode_detail_activity layout and binds its children to fields. Some fields
 * are required and some are nullable. Two of the fields are nested bindings built from included
 * views, not raw views. bind walks the ids in a fixed order. A missing required view stops the
 * walk and raises a NullPointerException naming it. A missing nullable view (containerMovie,
 * containerSeries, flHeaderContainer, spot_series, tabSeasonsContainer) just leaves its field
 * null. Callers must null-check those fields before use, because the same class serves layouts
 * that include or omit them.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.AspectConstraintLayout;

public final class ViewEpisodeDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  /**
   * Null when the inflated layout has no view with id containerMovie; bind does not stop on it.
   */
  @Nullable
  public final NestedScrollView containerMovie;

  @Nullable
  public final CoordinatorLayout containerSeries;

  @Nullable
  public final FrameLayout flHeaderContainer;

  /**
   * Wraps the included view found by id showcaseElement in its own binding, so its children are
   * reached through this object.
   */
  @NonNull
  public final ViewNewShowcaseElementItemBinding showcaseElement;

  @NonNull
  public final ViewNewSpotItemBinding spotMovie;

  /**
   * Null when no spot_series view exists; otherwise a nested binding over that view, like
   * spotMovie.
   */
  @Nullable
  public final ViewNewSpotItemBinding spotSeries;

  @NonNull
  public final TabLayout tabSeasons;

  /**
   * Left null when the layout has no tabSeasonsContainer, even though tabSeasons itself is
   * required.
   */
  @Nullable
  public final RelativeLayout tabSeasonsContainer;

  @NonNull
  public final ImageButton viewButtonVolume;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton viewPlayOrPauseButton;

  @NonNull
  public final RelativeLayout viewPreviewContainer;

  @NonNull
  public final AspectConstraintLayout viewPreviewLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final AppCompatSeekBar viewSeekBar;

  @NonNull
  public final TextView viewTextSubtitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewEpisodeDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @Nullable NestedScrollView containerMovie,
      @Nullable CoordinatorLayout containerSeries, @Nullable FrameLayout flHeaderContainer,
      @NonNull ViewNewShowcaseElementItemBinding showcaseElement,
      @NonNull ViewNewSpotItemBinding spotMovie, @Nullable ViewNewSpotItemBinding spotSeries,
      @NonNull TabLayout tabSeasons, @Nullable RelativeLayout tabSeasonsContainer,
      @NonNull ImageButton viewButtonVolume, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ViewPager2 viewPager, @NonNull ImageButton viewPlayOrPauseButton,
      @NonNull RelativeLayout viewPreviewContainer,
      @NonNull AspectConstraintLayout viewPreviewLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout, @NonNull AppCompatSeekBar viewSeekBar,
      @NonNull TextView viewTextSubtitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.containerMovie = containerMovie;
    this.containerSeries = containerSeries;
    this.flHeaderContainer = flHeaderContainer;
    this.showcaseElement = showcaseElement;
    this.spotMovie = spotMovie;
    this.spotSeries = spotSeries;
    this.tabSeasons = tabSeasons;
    this.tabSeasonsContainer = tabSeasonsContainer;
    this.viewButtonVolume = viewButtonVolume;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPager = viewPager;
    this.viewPlayOrPauseButton = viewPlayOrPauseButton;
    this.viewPreviewContainer = viewPreviewContainer;
    this.viewPreviewLayout = viewPreviewLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewSeekBar = viewSeekBar;
    this.viewTextSubtitle = viewTextSubtitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_episode_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks decides the error: bottomOverlay, showcaseElement, spot_movie,
      // tab_seasons, then the rest. If viewPager and viewToolbar are both missing, the message
      // names viewPager.
      id = R.id.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // Optional: only present in some layout variants
      id = R.id.containerMovie;
      // A null result is stored as is; there is no break for this view.
      NestedScrollView containerMovie = ViewBindings.findChildViewById(rootView, id);

      // Optional lookups also overwrite id, but none of them break, and the next required lookup
      // reassigns id before its own check, so the error always names a required view.
      id = R.id.containerSeries;
      CoordinatorLayout containerSeries = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flHeaderContainer;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.showcaseElement;
      View showcaseElement = ViewBindings.findChildViewById(rootView, id);
      if (showcaseElement == null) {
        break missingId;
      }
      // Nested bind receives the included view as its root, so that view's own children are
      // searched, not the whole activity layout.
      ViewNewShowcaseElementItemBinding binding_showcaseElement = ViewNewShowcaseElementItemBinding.bind(showcaseElement);

      id = R.id.spot_movie;
      View spotMovie = ViewBindings.findChildViewById(rootView, id);
      if (spotMovie == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null.
      ViewNewSpotItemBinding binding_spotMovie = ViewNewSpotItemBinding.bind(spotMovie);

      id = R.id.spot_series;
      View spotSeries = ViewBindings.findChildViewById(rootView, id);
      // Declared outside the branches so both paths, null or bound, assign it before the
      // constructor call.
      ViewNewSpotItemBinding binding_spotSeries;
      if (spotSeries == null) {
        binding_spotSeries = null;
      } else {
        binding_spotSeries = ViewNewSpotItemBinding.bind(spotSeries);
      }

      // tab_seasons is required while tabSeasonsContainer below is not, so a layout may provide
      // the tabs without that container.
      id = R.id.tab_seasons;
      TabLayout tabSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tabSeasons == null) {
        break missingId;
      }

      id = R.id.tabSeasonsContainer;
      RelativeLayout tabSeasonsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewButtonVolume;
      ImageButton viewButtonVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonVolume == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPlayOrPauseButton;
      ImageButton viewPlayOrPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayOrPauseButton == null) {
        break missingId;
      }

      id = R.id.viewPreviewContainer;
      RelativeLayout viewPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewContainer == null) {
        break missingId;
      }

      id = R.id.viewPreviewLayout;
      AspectConstraintLayout viewPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewSeekBar;
      AppCompatSeekBar viewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBar == null) {
        break missingId;
      }

      id = R.id.viewTextSubtitle;
      TextView viewTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubtitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the nullable fields are passed on exactly as found,
      // including nulls.
      return new ViewEpisodeDetailActivityBinding((ConstraintLayout) rootView, bottomOverlay,
          containerMovie, containerSeries, flHeaderContainer, binding_showcaseElement,
          binding_spotMovie, binding_spotSeries, tabSeasons, tabSeasonsContainer, viewButtonVolume,
          viewNoInternetLayout, viewPager, viewPlayOrPauseButton, viewPreviewContainer,
          viewPreviewLayout, viewProgress, viewProxyLayout, viewSeekBar, viewTextSubtitle,
          viewToolbar);
    }
    // Only required lookups reach this point, because only they break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
