/*
 * Holds typed references to the views of the player overlay layout, so callers reach its buttons,
 * seek bar, labels, guidelines and toolbar without repeated lookups. inflate puts the layout's
 * views directly into a caller-supplied parent and then runs bind on that parent, so the parent
 * itself becomes the binding root. bind looks up each view by ID under the root. A missing
 * required view aborts with a NullPointerException naming its ID, while six TextViews are optional
 * and may be left null. Every field is final and is set only by the private constructor, so an
 * instance does not change once built.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.CustomMediaRouteButton;
import com.melremex.vxstream.mobile.widget.NextEpisodeButtonView;

/**
 * Instances come only from inflate or bind, because the constructor is private. The final fields
 * keep the references found at bind time and are not refreshed if views are later added to or
 * removed from the tree.
 */
public final class ViewPlayerUiBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a specific layout class, because inflate stores the caller's
   * parent here and that parent can be any ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnKeepWatching;

  @NonNull
  public final AppCompatButton btnSkipIntro;

  @NonNull
  public final AppCompatButton btnSkipRecap;

  /**
   * A ConstraintLayout Group; the views it covers are listed in the layout resource, not in this
   * class.
   */
  @NonNull
  public final Group controllerVisibilityGroupp;

  @NonNull
  public final LinearLayout lnrSettingsContainer;

  @NonNull
  public final NextEpisodeButtonView nextEpisodeView;

  /**
   * bind treats these guidelines as required like any other view, so removing one from the layout
   * makes binding throw even where no code reads the field.
   */
  @NonNull
  public final Guideline percent25;

  @NonNull
  public final Guideline percent50;

  @NonNull
  public final Guideline percent75;

  /**
   * Nullable because bind looks it up without a null check. When the layout lacks this ID the
   * field stays null, so callers must test it before use.
   */
  @Nullable
  public final TextView tvviewTextNextEpisode;

  @NonNull
  public final LinearLayout viewAds;

  @NonNull
  public final ConstraintLayout viewBottomLayoutBar;

  @NonNull
  public final CustomMediaRouteButton viewCastButton;

  @NonNull
  public final ImageButton viewForward10Button;

  @NonNull
  public final ConstraintLayout viewMiddleLayout;

  @NonNull
  public final ImageButton viewPlayOrPauseButton;

  @NonNull
  public final ImageButton viewReplay10Button;

  @NonNull
  public final AppCompatSeekBar viewSeekBar;

  @NonNull
  public final TextView viewSeekBarText;

  @NonNull
  public final LinearLayout viewSpeed;

  @NonNull
  public final LinearLayout viewTextAudioSubtitle;

  /**
   * Optional like tvviewTextNextEpisode, so it may be null after bind.
   */
  @Nullable
  public final TextView viewTextAudioSubtitleText;

  @NonNull
  public final TextView viewTextDurationEpisode;

  @NonNull
  public final TextView viewTextEpisodeInfo;

  @NonNull
  public final TextView viewTextEpisodeTitle;

  @NonNull
  public final LinearLayout viewTextNextEpisode;

  /**
   * This field and the three after it are optional lookups in bind and may be null.
   */
  @Nullable
  public final TextView viewTextRemoveAds;

  @Nullable
  public final TextView viewTextSpeed;

  @Nullable
  public final TextView viewTextSubtitleAudio;

  @Nullable
  public final TextView viewTextVideoSettings;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final LinearLayout viewVideoResolution;

  /**
   * Called only from bind, after every required lookup has succeeded. Parameters match the fields
   * one-to-one, so adding or removing a view means changing the field list, this signature and the
   * call in bind together.
   */
  private ViewPlayerUiBinding(@NonNull View rootView, @NonNull AppCompatButton btnKeepWatching,
      @NonNull AppCompatButton btnSkipIntro, @NonNull AppCompatButton btnSkipRecap,
      @NonNull Group controllerVisibilityGroupp, @NonNull LinearLayout lnrSettingsContainer,
      @NonNull NextEpisodeButtonView nextEpisodeView, @NonNull Guideline percent25,
      @NonNull Guideline percent50, @NonNull Guideline percent75,
      @Nullable TextView tvviewTextNextEpisode, @NonNull LinearLayout viewAds,
      @NonNull ConstraintLayout viewBottomLayoutBar, @NonNull CustomMediaRouteButton viewCastButton,
      @NonNull ImageButton viewForward10Button, @NonNull ConstraintLayout viewMiddleLayout,
      @NonNull ImageButton viewPlayOrPauseButton, @NonNull ImageButton viewReplay10Button,
      @NonNull AppCompatSeekBar viewSeekBar, @NonNull TextView viewSeekBarText,
      @NonNull LinearLayout viewSpeed, @NonNull LinearLayout viewTextAudioSubtitle,
      @Nullable TextView viewTextAudioSubtitleText, @NonNull TextView viewTextDurationEpisode,
      @NonNull TextView viewTextEpisodeInfo, @NonNull TextView viewTextEpisodeTitle,
      @NonNull LinearLayout viewTextNextEpisode, @Nullable TextView viewTextRemoveAds,
      @Nullable TextView viewTextSpeed, @Nullable TextView viewTextSubtitleAudio,
      @Nullable TextView viewTextVideoSettings, @NonNull Toolbar viewToolbar,
      @NonNull LinearLayout viewVideoResolution) {
    this.rootView = rootView;
    this.btnKeepWatching = btnKeepWatching;
    this.btnSkipIntro = btnSkipIntro;
    this.btnSkipRecap = btnSkipRecap;
    this.controllerVisibilityGroupp = controllerVisibilityGroupp;
    this.lnrSettingsContainer = lnrSettingsContainer;
    this.nextEpisodeView = nextEpisodeView;
    this.percent25 = percent25;
    this.percent50 = percent50;
    this.percent75 = percent75;
    this.tvviewTextNextEpisode = tvviewTextNextEpisode;
    this.viewAds = viewAds;
    this.viewBottomLayoutBar = viewBottomLayoutBar;
    this.viewCastButton = viewCastButton;
    this.viewForward10Button = viewForward10Button;
    this.viewMiddleLayout = viewMiddleLayout;
    this.viewPlayOrPauseButton = viewPlayOrPauseButton;
    this.viewReplay10Button = viewReplay10Button;
    this.viewSeekBar = viewSeekBar;
    this.viewSeekBarText = viewSeekBarText;
    this.viewSpeed = viewSpeed;
    this.viewTextAudioSubtitle = viewTextAudioSubtitle;
    this.viewTextAudioSubtitleText = viewTextAudioSubtitleText;
    this.viewTextDurationEpisode = viewTextDurationEpisode;
    this.viewTextEpisodeInfo = viewTextEpisodeInfo;
    this.viewTextEpisodeTitle = viewTextEpisodeTitle;
    this.viewTextNextEpisode = viewTextNextEpisode;
    this.viewTextRemoveAds = viewTextRemoveAds;
    this.viewTextSpeed = viewTextSpeed;
    this.viewTextSubtitleAudio = viewTextSubtitleAudio;
    this.viewTextVideoSettings = viewTextVideoSettings;
    this.viewToolbar = viewToolbar;
    this.viewVideoResolution = viewVideoResolution;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent the caller passed in, not a view created from the layout
    // resource.
    return rootView;
  }

  @NonNull
  public static ViewPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating because the layout's views go straight into parent and are
    // then looked up under it; without a parent there is no separate root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater's two-argument inflate attaches the inflated content to
    // parent. Its return value is ignored because bind works on parent.
    inflater.inflate(R.layout.view_player_ui, parent);
    // Lookups therefore run over all of parent's children, including any that parent held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed required lookup breaks out of this labeled block to the error path below, with id
    // still holding the failing ID. Only the return inside the block produces a binding.
    missingId: {
      // id is set before every lookup so that the error message names the right view. Because
      // lookups run in this order, only the first missing required view is reported.
      id = R.id.btnKeepWatching;
      // findChildViewById checks rootView's children and their subtrees and returns null when
      // nothing matches. Its generic result is cast to the declared type, so a view of another
      // class under this ID throws ClassCastException.
      AppCompatButton btnKeepWatching = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnKeepWatching is absent from the tree, control leaves the block here with id
      // equal to R.id.btnKeepWatching, and no later view is searched.
      if (btnKeepWatching == null) {
        break missingId;
      }

      id = R.id.btnSkipIntro;
      AppCompatButton btnSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = R.id.btnSkipRecap;
      AppCompatButton btnSkipRecap = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRecap == null) {
        break missingId;
      }

      id = R.id.controllerVisibilityGroupp;
      Group controllerVisibilityGroupp = ViewBindings.findChildViewById(rootView, id);
      if (controllerVisibilityGroupp == null) {
        break missingId;
      }

      id = R.id.lnrSettingsContainer;
      LinearLayout lnrSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSettingsContainer == null) {
        break missingId;
      }

      id = R.id.nextEpisodeView;
      NextEpisodeButtonView nextEpisodeView = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeView == null) {
        break missingId;
      }

      // The resource ID is percent_25 while the field is percent25; the same underscore-to-camel
      // mapping holds for percent_50 and percent_75.
      id = R.id.percent_25;
      Guideline percent25 = ViewBindings.findChildViewById(rootView, id);
      if (percent25 == null) {
        break missingId;
      }

      id = R.id.percent_50;
      Guideline percent50 = ViewBindings.findChildViewById(rootView, id);
      if (percent50 == null) {
        break missingId;
      }

      id = R.id.percent_75;
      Guideline percent75 = ViewBindings.findChildViewById(rootView, id);
      if (percent75 == null) {
        break missingId;
      }

      // No null check here: this view is optional, so a missing ID leaves the local null and
      // binding goes on. The value in id is simply overwritten by the next step.
      id = R.id.tvviewTextNextEpisode;
      TextView tvviewTextNextEpisode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewAds;
      LinearLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.viewBottomLayoutBar;
      ConstraintLayout viewBottomLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLayoutBar == null) {
        break missingId;
      }

      id = R.id.viewCastButton;
      CustomMediaRouteButton viewCastButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCastButton == null) {
        break missingId;
      }

      id = R.id.viewForward10Button;
      ImageButton viewForward10Button = ViewBindings.findChildViewById(rootView, id);
      if (viewForward10Button == null) {
        break missingId;
      }

      id = R.id.viewMiddleLayout;
      ConstraintLayout viewMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLayout == null) {
        break missingId;
      }

      id = R.id.viewPlayOrPauseButton;
      ImageButton viewPlayOrPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayOrPauseButton == null) {
        break missingId;
      }

      id = R.id.viewReplay10Button;
      ImageButton viewReplay10Button = ViewBindings.findChildViewById(rootView, id);
      if (viewReplay10Button == null) {
        break missingId;
      }

      id = R.id.viewSeekBar;
      AppCompatSeekBar viewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBar == null) {
        break missingId;
      }

      id = R.id.viewSeekBarText;
      TextView viewSeekBarText = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBarText == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      LinearLayout viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewTextAudioSubtitle;
      LinearLayout viewTextAudioSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextAudioSubtitle == null) {
        break missingId;
      }

      // Also optional; a null result passes through to the field unchanged.
      id = R.id.viewTextAudioSubtitleText;
      TextView viewTextAudioSubtitleText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextDurationEpisode;
      TextView viewTextDurationEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDurationEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextEpisodeInfo;
      TextView viewTextEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.viewTextEpisodeTitle;
      TextView viewTextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.viewTextNextEpisode;
      LinearLayout viewTextNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextNextEpisode == null) {
        break missingId;
      }

      // This lookup and the next three are optional too and never stop binding.
      id = R.id.viewTextRemoveAds;
      TextView viewTextRemoveAds = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextSpeed;
      TextView viewTextSpeed = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextSubtitleAudio;
      TextView viewTextSubtitleAudio = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextVideoSettings;
      TextView viewTextVideoSettings = ViewBindings.findChildViewById(rootView, id);

      // Required again: from here on, a null result aborts binding.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewVideoResolution;
      LinearLayout viewVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoResolution == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded; the six optional TextViews may
      // still be null at this point.
      return new ViewPlayerUiBinding(rootView, btnKeepWatching, btnSkipIntro, btnSkipRecap,
          controllerVisibilityGroupp, lnrSettingsContainer, nextEpisodeView, percent25, percent50,
          percent75, tvviewTextNextEpisode, viewAds, viewBottomLayoutBar, viewCastButton,
          viewForward10Button, viewMiddleLayout, viewPlayOrPauseButton, viewReplay10Button,
          viewSeekBar, viewSeekBarText, viewSpeed, viewTextAudioSubtitle, viewTextAudioSubtitleText,
          viewTextDurationEpisode, viewTextEpisodeInfo, viewTextEpisodeTitle, viewTextNextEpisode,
          viewTextRemoveAds, viewTextSpeed, viewTextSubtitleAudio, viewTextVideoSettings,
          viewToolbar, viewVideoResolution);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID has no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time as an unchecked NullPointerException, rather
    // than leaving a null in a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
