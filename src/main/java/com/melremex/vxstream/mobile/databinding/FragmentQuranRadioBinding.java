/*
 * Binds the fragment_quran_radio layout. It exposes the toolbar and title, a live-radio label, the
 * now-playing texts, a play/pause image, a Lottie animation and two more views named after layout
 * ids. Inflation goes through the three-argument inflate into bind, which resolves ten required
 * views beneath a ConstraintLayout root. A missing view stops the lookup at that point, and the
 * resulting NullPointerException names it. Callers therefore get either a fully populated binding
 * or none at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentQuranRadioBinding
 */
public final class FragmentQuranRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView nowPlayingReciterName;

  @NonNull
  public final TextView nowPlayingSurahName;

  @NonNull
  public final TextView nowPlayingText;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LottieAnimationView quranLottie;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrayQuranRadioLive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten views plus the root are passed by position. Runs of TextView and ImageView parameters sit
   * side by side, so their order must line up exactly with the call in bind; a swap would compile.
   */
  private FragmentQuranRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout5,
      @NonNull TextView nowPlayingReciterName, @NonNull TextView nowPlayingSurahName,
      @NonNull TextView nowPlayingText, @NonNull ImageView playPauseButton,
      @NonNull LottieAnimationView quranLottie, @NonNull Toolbar toolbar,
      @NonNull TextView tvPrayQuranRadioLive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.linearLayout5 = linearLayout5;
    this.nowPlayingReciterName = nowPlayingReciterName;
    this.nowPlayingSurahName = nowPlayingSurahName;
    this.nowPlayingText = nowPlayingText;
    this.playPauseButton = playPauseButton;
    this.quranLottie = quranLottie;
    this.toolbar = toolbar;
    this.tvPrayQuranRadioLive = tvPrayQuranRadioLive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; attaching is
    // done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quran_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranRadioBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it on the view that was not
    // found. For example, if quranLottie is absent, the six views before it are resolved, id ends
    // as R.id.quranLottie, and toolbar, tvPrayQuranRadioLive and tvTitle are never searched.
    missingId: {
      id = R.id.imageView6;
      // findChildViewById returns whatever type the assignment asks for. If the view under this id
      // is not an ImageView, the implicit cast throws ClassCastException rather than reaching the
      // missing-view path.
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.nowPlayingReciterName;
      TextView nowPlayingReciterName = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingReciterName == null) {
        break missingId;
      }

      id = R.id.nowPlayingSurahName;
      TextView nowPlayingSurahName = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingSurahName == null) {
        break missingId;
      }

      id = R.id.nowPlayingText;
      TextView nowPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingText == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.quranLottie;
      LottieAnimationView quranLottie = ViewBindings.findChildViewById(rootView, id);
      if (quranLottie == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrayQuranRadioLive;
      TextView tvPrayQuranRadioLive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayQuranRadioLive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here with
      // ClassCastException after all ten lookups have succeeded.
      return new FragmentQuranRadioBinding((ConstraintLayout) rootView, imageView6, linearLayout5,
          nowPlayingReciterName, nowPlayingSurahName, nowPlayingText, playPauseButton, quranLottie,
          toolbar, tvPrayQuranRadioLive, tvTitle);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
