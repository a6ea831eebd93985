/*
 * Wraps the fragment_quran_pages_container layout with typed access to its toolbar, title and
 * metadata text, the page pager, and a player card holding a play button and seek bar. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required view in a
 * fixed order; the first one absent ends the search and causes a NullPointerException naming it.
 * Instances are built only by bind, so every field is non-null once a binding exists.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentQuranPagesContainerBinding
 */
public final class FragmentQuranPagesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPlayerContainer;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final ImageButton plyBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMetaText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatSeekBar viewSeekBar;

  @NonNull
  public final ViewPager2 vpQuranPages;

  /**
   * Arguments are positional and two of them are TextViews, so their order must match the call in
   * bind; a swapped pair would still compile.
   */
  private FragmentQuranPagesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPlayerContainer, @NonNull CardView playerCardView,
      @NonNull ImageButton plyBtn, @NonNull Toolbar toolbar, @NonNull TextView tvMetaText,
      @NonNull TextView tvTitle, @NonNull AppCompatSeekBar viewSeekBar,
      @NonNull ViewPager2 vpQuranPages) {
    this.rootView = rootView;
    this.llPlayerContainer = llPlayerContainer;
    this.playerCardView = playerCardView;
    this.plyBtn = plyBtn;
    this.toolbar = toolbar;
    this.tvMetaText = tvMetaText;
    this.tvTitle = tvTitle;
    this.viewSeekBar = viewSeekBar;
    this.vpQuranPages = vpQuranPages;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranPagesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes, so the root keeps
    // no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranPagesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which is then added by
    // hand.
    View root = inflater.inflate(R.layout.fragment_quran_pages_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranPagesContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup first stores its id, so a break from any check leaves id naming the view that
    // failed. For example, if tvMetaText is missing, the first four views are found, id ends as
    // R.id.tvMetaText, and tvTitle, viewSeekBar and vpQuranPages are never searched.
    missingId: {
      id = R.id.llPlayerContainer;
      LinearLayout llPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerContainer == null) {
        break missingId;
      }

      id = R.id.player_card_view;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.ply_btn;
      ImageButton plyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plyBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMetaText;
      TextView tvMetaText = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeekBar;
      AppCompatSeekBar viewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBar == null) {
        break missingId;
      }

      id = R.id.vpQuranPages;
      ViewPager2 vpQuranPages = ViewBindings.findChildViewById(rootView, id);
      if (vpQuranPages == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of reaching the missing-view error.
      return new FragmentQuranPagesContainerBinding((ConstraintLayout) rootView, llPlayerContainer,
          playerCardView, plyBtn, toolbar, tvMetaText, tvTitle, viewSeekBar, vpQuranPages);
    }
    // getResourceName turns the int into a package:type/entry string, so the message ends in
    // something like id/tvMetaText rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
