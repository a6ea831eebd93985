/*
 * Binds the showcase element item layout, whose root may be any View and whose children fall into
 * two groups. Nine are required: viewButtonDownload and its container, viewButtonPlay,
 * viewImageLogo, viewImagePoster, viewPegiSeperator, viewPegiText, viewSeasonAndGenres and
 * viewStateLayout, and bind throws if any is absent. The other ten, such as the overlays, centre
 * guides, state texts and several containers, are looked up but may be null, and their fields are
 * marked Nullable. Callers must null-check those ten fields, while the nine required ones are set
 * in any binding bind returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.PlayLayout;
import com.melremex.vxstream.mobile.widget.StateImageButton;
import com.melremex.vxstream.mobile.widget.StateLayout;

public final class ViewShowcaseElementItemBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind performs no cast and accepts whatever root type the inflated
   * layout has.
   */
  @NonNull
  private final View rootView;

  /**
   * Optional: bind stores null here when the tree has no bottomOverlay child, so check before use;
   * the other Nullable fields behave the same way.
   */
  @Nullable
  public final ImageView bottomOverlay;

  @Nullable
  public final LinearLayout lnrviewSeasonAndGenresContainer;

  @Nullable
  public final ImageView startOverlay;

  /**
   * Required: bind throws before construction if this view is absent, so it is never null in a
   * built binding.
   */
  @NonNull
  public final StateImageButton viewButtonDownload;

  @NonNull
  public final LinearLayout viewButtonDownloadContainer;

  @NonNull
  public final PlayLayout viewButtonPlay;

  @Nullable
  public final View viewCenterGuide;

  @Nullable
  public final View viewCenterGuide2;

  @NonNull
  public final AppCompatImageView viewImageLogo;

  @NonNull
  public final AspectImageView viewImagePoster;

  @Nullable
  public final LinearLayout viewLogoContainer;

  @NonNull
  public final TextView viewPegiSeperator;

  @NonNull
  public final TextView viewPegiText;

  @NonNull
  public final TextView viewSeasonAndGenres;

  @NonNull
  public final StateLayout viewStateLayout;

  @Nullable
  public final TextView viewTextDescription;

  @Nullable
  public final TextView viewTextState;

  @Nullable
  public final TextView viewTextStateDownload;

  @Nullable
  public final LinearLayout viewTopContainer;

  /**
   * Private and reached only from bind, which has already rejected nulls for the nine required
   * arguments; the ten Nullable ones arrive as found, null or not.
   */
  private ViewShowcaseElementItemBinding(@NonNull View rootView, @Nullable ImageView bottomOverlay,
      @Nullable LinearLayout lnrviewSeasonAndGenresContainer, @Nullable ImageView startOverlay,
      @NonNull StateImageButton viewButtonDownload,
      @NonNull LinearLayout viewButtonDownloadContainer, @NonNull PlayLayout viewButtonPlay,
      @Nullable View viewCenterGuide, @Nullable View viewCenterGuide2,
      @NonNull AppCompatImageView viewImageLogo, @NonNull AspectImageView viewImagePoster,
      @Nullable LinearLayout viewLogoContainer, @NonNull TextView viewPegiSeperator,
      @NonNull TextView viewPegiText, @NonNull TextView viewSeasonAndGenres,
      @NonNull StateLayout viewStateLayout, @Nullable TextView viewTextDescription,
      @Nullable TextView viewTextState, @Nullable TextView viewTextStateDownload,
      @Nullable LinearLayout viewTopContainer) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.lnrviewSeasonAndGenresContainer = lnrviewSeasonAndGenresContainer;
    this.startOverlay = startOverlay;
    this.viewButtonDownload = viewButtonDownload;
    this.viewButtonDownloadContainer = viewButtonDownloadContainer;
    this.viewButtonPlay = viewButtonPlay;
    this.viewCenterGuide = viewCenterGuide;
    this.viewCenterGuide2 = viewCenterGuide2;
    this.viewImageLogo = viewImageLogo;
    this.viewImagePoster = viewImagePoster;
    this.viewLogoContainer = viewLogoContainer;
    this.viewPegiSeperator = viewPegiSeperator;
    this.viewPegiText = viewPegiText;
    this.viewSeasonAndGenres = viewSeasonAndGenres;
    this.viewStateLayout = viewStateLayout;
    this.viewTextDescription = viewTextDescription;
    this.viewTextState = viewTextState;
    this.viewTextStateDownload = viewTextStateDownload;
    this.viewTopContainer = viewTopContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseElementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowcaseElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so parent only shapes layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_showcase_element_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Optional lookups pass their id straight to findChildViewById without touching id, so id always
   * names the last required view tried and an absent optional view never causes the throw.
   */
  @NonNull
  public static ViewShowcaseElementItemBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    missingId: {
      // No null check: a missing bottomOverlay leaves the field null instead of failing the bind.
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, R.id.bottomOverlay);

      LinearLayout lnrviewSeasonAndGenresContainer = ViewBindings.findChildViewById(rootView,
          R.id.lnrviewSeasonAndGenresContainer);

      ImageView startOverlay = ViewBindings.findChildViewById(rootView, R.id.startOverlay);

      // First required lookup; from here each null breaks out, and the views already found are
      // dropped when the exception is thrown.
      id = R.id.viewButtonDownload;
      StateImageButton viewButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDownload == null) {
        break missingId;
      }

      id = R.id.viewButtonDownloadContainer;
      LinearLayout viewButtonDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDownloadContainer == null) {
        break missingId;
      }

      id = R.id.viewButtonPlay;
      PlayLayout viewButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPlay == null) {
        break missingId;
      }

      // Both guides are optional; their lookups sit between required ones, but since they never
      // write id, a later missing viewImageLogo is still reported as viewImageLogo.
      View viewCenterGuide = ViewBindings.findChildViewById(rootView, R.id.viewCenterGuide);

      View viewCenterGuide2 = ViewBindings.findChildViewById(rootView, R.id.viewCenterGuide2);

      id = R.id.viewImageLogo;
      AppCompatImageView viewImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLogo == null) {
        break missingId;
      }

      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      LinearLayout viewLogoContainer = ViewBindings.findChildViewById(rootView,
          R.id.viewLogoContainer);

      id = R.id.viewPegiSeperator;
      TextView viewPegiSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewPegiSeperator == null) {
        break missingId;
      }

      id = R.id.viewPegiText;
      TextView viewPegiText = ViewBindings.findChildViewById(rootView, id);
      if (viewPegiText == null) {
        break missingId;
      }

      id = R.id.viewSeasonAndGenres;
      TextView viewSeasonAndGenres = ViewBindings.findChildViewById(rootView, id);
      if (viewSeasonAndGenres == null) {
        break missingId;
      }

      id = R.id.viewStateLayout;
      StateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      // The last four lookups are all optional, so once viewStateLayout is found, bind can no
      // longer fail.
      TextView viewTextDescription = ViewBindings.findChildViewById(rootView,
          R.id.viewTextDescription);

      TextView viewTextState = ViewBindings.findChildViewById(rootView, R.id.viewTextState);

      TextView viewTextStateDownload = ViewBindings.findChildViewById(rootView,
          R.id.viewTextStateDownload);

      LinearLayout viewTopContainer = ViewBindings.findChildViewById(rootView,
          R.id.viewTopContainer);

      // Passes rootView uncast; Nullable arguments may be null here, required ones cannot.
      return new ViewShowcaseElementItemBinding(rootView, bottomOverlay,
          lnrviewSeasonAndGenresContainer, startOverlay, viewButtonDownload,
          viewButtonDownloadContainer, viewButtonPlay, viewCenterGuide, viewCenterGuide2,
          viewImageLogo, viewImagePoster, viewLogoContainer, viewPegiSeperator, viewPegiText,
          viewSeasonAndGenres, viewStateLayout, viewTextDescription, viewTextState,
          viewTextStateDownload, viewTopContainer);
    }
    // Example: if viewButtonPlay is absent, the break leaves id at R.id.viewButtonPlay and none of
    // the later lookups run, so the message ends in id/viewButtonPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
