/*
 * Binds the view_preview_item_2 layout, rooted in a RelativeLayout, to 14 typed children,
 * including the project's PlayLayout, StateLayout, AspectConstraintLayout and AspectImageView
 * widgets, a Lottie animation view, a progress bar, a volume button and several text views. Both
 * inflate overloads hand the new view to bind, which can also wrap a view inflated elsewhere. bind
 * checks the children one by one in the order of their IDs. It only builds the instance once all
 * 14 are found, so no public field is ever null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.AspectConstraintLayout;
import com.melremex.vxstream.mobile.widget.PlayLayout;
import com.melremex.vxstream.mobile.widget.StateLayout;

public final class ViewPreviewItem2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose RelativeLayout return type relies on the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrviewSeasonAndGenresContainer;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final PlayLayout viewButtonPlay;

  @NonNull
  public final ImageButton viewButtonVolume;

  @NonNull
  public final AspectImageView viewImageLogo;

  @NonNull
  public final TextView viewPegiSeperator;

  @NonNull
  public final TextView viewPegiText;

  @NonNull
  public final AspectConstraintLayout viewPreviewLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final StateLayout viewStateLayout;

  @NonNull
  public final TextView viewTextDescription;

  @NonNull
  public final TextView viewTextGenre;

  @NonNull
  public final TextView viewTextSubtitle;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Argument order matches the lookup order in bind. Several parameters share the TextView type,
   * so a reordering mistake would not be caught by the compiler.
   */
  private ViewPreviewItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrviewSeasonAndGenresContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull PlayLayout viewButtonPlay,
      @NonNull ImageButton viewButtonVolume, @NonNull AspectImageView viewImageLogo,
      @NonNull TextView viewPegiSeperator, @NonNull TextView viewPegiText,
      @NonNull AspectConstraintLayout viewPreviewLayout, @NonNull ProgressBar viewProgress,
      @NonNull StateLayout viewStateLayout, @NonNull TextView viewTextDescription,
      @NonNull TextView viewTextGenre, @NonNull TextView viewTextSubtitle,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.lnrviewSeasonAndGenresContainer = lnrviewSeasonAndGenresContainer;
    this.lottieProgress = lottieProgress;
    this.viewButtonPlay = viewButtonPlay;
    this.viewButtonVolume = viewButtonVolume;
    this.viewImageLogo = viewImageLogo;
    this.viewPegiSeperator = viewPegiSeperator;
    this.viewPegiText = viewPegiText;
    this.viewPreviewLayout = viewPreviewLayout;
    this.viewProgress = viewProgress;
    this.viewStateLayout = viewStateLayout;
    this.viewTextDescription = viewTextDescription;
    this.viewTextGenre = viewTextGenre;
    this.viewTextSubtitle = viewTextSubtitle;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; whether the view joins the parent
    // is left to attachToParent.
    View root = inflater.inflate(R.layout.view_preview_item_2, parent, false);
    // With attachToParent true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewItem2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies exactly the child
    // that was absent.
    int id;
    missingId: {
      // findChildViewById is generic and infers its type from the variable it is assigned to. A
      // child with this ID but of a different class therefore throws ClassCastException here,
      // rather than taking the missing-ID path.
      id = R.id.lnrviewSeasonAndGenresContainer;
      LinearLayout lnrviewSeasonAndGenresContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrviewSeasonAndGenresContainer == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // PlayLayout is a project widget, so the layout must declare that exact class (or a
      // subclass) under this ID for the assignment to succeed.
      id = R.id.viewButtonPlay;
      PlayLayout viewButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPlay == null) {
        break missingId;
      }

      id = R.id.viewButtonVolume;
      ImageButton viewButtonVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonVolume == null) {
        break missingId;
      }

      id = R.id.viewImageLogo;
      AspectImageView viewImageLogo = ViewBindings.findChildViewById(rootView, id);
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

      // The order of these checks matters only for error reporting. If both viewStateLayout and
      // viewTextTitle are absent, the message names viewStateLayout, because the block is left
      // before viewTextTitle is looked up.
      id = R.id.viewStateLayout;
      StateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLayout == null) {
        break missingId;
      }

      id = R.id.viewTextDescription;
      TextView viewTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDescription == null) {
        break missingId;
      }

      id = R.id.viewTextGenre;
      TextView viewTextGenre = ViewBindings.findChildViewById(rootView, id);
      if (viewTextGenre == null) {
        break missingId;
      }

      id = R.id.viewTextSubtitle;
      TextView viewTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubtitle == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // Reached only after all 14 lookups return views. The cast requires the root passed to bind
      // to be a RelativeLayout.
      return new ViewPreviewItem2Binding((RelativeLayout) rootView, lnrviewSeasonAndGenresContainer,
          lottieProgress, viewButtonPlay, viewButtonVolume, viewImageLogo, viewPegiSeperator,
          viewPegiText, viewPreviewLayout, viewProgress, viewStateLayout, viewTextDescription,
          viewTextGenre, viewTextSubtitle, viewTextTitle);
    }
    // Reports the resource name of the first missing ID as a NullPointerException, matching the
    // non-null contract of the fields that could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
