/*
 * Gives typed access to the view_new_spot_item layout: its button row (download, my list, play,
 * rate, share), a logo image, several text views and their containers. inflate creates the layout
 * and calls bind. bind looks up twelve required views in a fixed order, plus linearLayout2, which
 * may be absent. A missing required view stops the lookups and throws a NullPointerException
 * carrying its resource name. Otherwise the holder is built around the ConstraintLayout root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.PlayLayout;
import com.melremex.vxstream.mobile.widget.StateImageButton;

public final class ViewNewSpotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The only field that may hold null. Code using it must check for null first, because bind never
   * rejects its absence.
   */
  @Nullable
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lnrviewSeasonAndGenresContainer;

  /**
   * Typed as the app's StateImageButton, so the layout element with this id must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final StateImageButton viewButtonDownload;

  @NonNull
  public final ImageButton viewButtonMyList;

  /**
   * Typed as PlayLayout rather than a plain button, so the element with this id must be a
   * PlayLayout.
   */
  @NonNull
  public final PlayLayout viewButtonPlay;

  @NonNull
  public final ImageButton viewButtonRate;

  @NonNull
  public final ImageButton viewButtonShare;

  @NonNull
  public final AppCompatImageView viewImageLogo;

  @NonNull
  public final TextView viewPegiSeperator;

  @NonNull
  public final TextView viewPegiText;

  @NonNull
  public final TextView viewSeasonAndGenres;

  @NonNull
  public final TextView viewTextDescriptionEpisode;

  /**
   * Private constructor. bind guarantees that every argument except linearLayout2 is non-null.
   */
  private ViewNewSpotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @Nullable LinearLayout linearLayout2,
      @NonNull LinearLayout lnrviewSeasonAndGenresContainer,
      @NonNull StateImageButton viewButtonDownload, @NonNull ImageButton viewButtonMyList,
      @NonNull PlayLayout viewButtonPlay, @NonNull ImageButton viewButtonRate,
      @NonNull ImageButton viewButtonShare, @NonNull AppCompatImageView viewImageLogo,
      @NonNull TextView viewPegiSeperator, @NonNull TextView viewPegiText,
      @NonNull TextView viewSeasonAndGenres, @NonNull TextView viewTextDescriptionEpisode) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.lnrviewSeasonAndGenresContainer = lnrviewSeasonAndGenresContainer;
    this.viewButtonDownload = viewButtonDownload;
    this.viewButtonMyList = viewButtonMyList;
    this.viewButtonPlay = viewButtonPlay;
    this.viewButtonRate = viewButtonRate;
    this.viewButtonShare = viewButtonShare;
    this.viewImageLogo = viewImageLogo;
    this.viewPegiSeperator = viewPegiSeperator;
    this.viewPegiText = viewPegiText;
    this.viewSeasonAndGenres = viewSeasonAndGenres;
    this.viewTextDescriptionEpisode = viewTextDescriptionEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the view is attached through addView.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_new_spot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewSpotItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order. The first required view found missing is the one named in the
    // error, even if later ones are missing too.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);

      // id is assigned here, after the optional linearLayout2 lookup, so a missing linearLayout2
      // never reaches the error path. Every id the error can report belongs to a required view.
      id = R.id.lnrviewSeasonAndGenresContainer;
      LinearLayout lnrviewSeasonAndGenresContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrviewSeasonAndGenresContainer == null) {
        break missingId;
      }

      id = R.id.viewButtonDownload;
      StateImageButton viewButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDownload == null) {
        break missingId;
      }

      id = R.id.viewButtonMyList;
      ImageButton viewButtonMyList = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonMyList == null) {
        break missingId;
      }

      id = R.id.viewButtonPlay;
      PlayLayout viewButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPlay == null) {
        break missingId;
      }

      id = R.id.viewButtonRate;
      ImageButton viewButtonRate = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonRate == null) {
        break missingId;
      }

      id = R.id.viewButtonShare;
      ImageButton viewButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonShare == null) {
        break missingId;
      }

      id = R.id.viewImageLogo;
      AppCompatImageView viewImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewImageLogo == null) {
        break missingId;
      }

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

      id = R.id.viewTextDescriptionEpisode;
      TextView viewTextDescriptionEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDescriptionEpisode == null) {
        break missingId;
      }

      // linearLayout2 is passed through as found, null included. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException.
      return new ViewNewSpotItemBinding((ConstraintLayout) rootView, linearLayout, linearLayout2,
          lnrviewSeasonAndGenresContainer, viewButtonDownload, viewButtonMyList, viewButtonPlay,
          viewButtonRate, viewButtonShare, viewImageLogo, viewPegiSeperator, viewPegiText,
          viewSeasonAndGenres, viewTextDescriptionEpisode);
    }
    // Builds the message from the resource name of whichever required id was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
