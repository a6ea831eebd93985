/*
 * Inflates or wraps the verses container layout and resolves its sixteen required child views into
 * typed final fields. One of these, fragmentVersesContainer, is the root itself rather than a
 * looked-up child. Both inflate overloads end in bind. bind checks the ids in a fixed order,
 * builds the binding through the private constructor when every lookup succeeds, and otherwise
 * throws, naming the first id it could not find. The root must be a ConstraintLayout.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class FragmentVersesContainerBinding implements ViewBinding {
  /**
   * Same object as fragmentVersesContainer; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurredImageView;

  /**
   * Refers to the root view, not a descendant, so it is taken by casting rootView instead of by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentVersesContainer;

  @NonNull
  public final ImageView ivPageView;

  /**
   * Bound from R.id.language_btn in bind.
   */
  @NonNull
  public final ImageButton languageBtn;

  @NonNull
  public final LinearLayout llPlayerContainer;

  @NonNull
  public final LinearLayout llSwipeInfoContainer;

  /**
   * Bound from R.id.player_card_view.
   */
  @NonNull
  public final CardView playerCardView;

  /**
   * Bound from R.id.ply_btn.
   */
  @NonNull
  public final ImageButton plyBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMetaText;

  @NonNull
  public final TextView tvSwipeInfo1;

  @NonNull
  public final TextView tvSwipeInfo2;

  @NonNull
  public final TextView tvSwipeInfo3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatSeekBar viewSeekBar;

  /**
   * The ViewPager2 bound from R.id.vpVerses.
   */
  @NonNull
  public final ViewPager2 vpVerses;

  /**
   * Private, so every instance comes from bind after all fifteen id lookups have returned non-null
   * views; each argument is stored unchanged in a final field.
   */
  private FragmentVersesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurredImageView, @NonNull ConstraintLayout fragmentVersesContainer,
      @NonNull ImageView ivPageView, @NonNull ImageButton languageBtn,
      @NonNull LinearLayout llPlayerContainer, @NonNull LinearLayout llSwipeInfoContainer,
      @NonNull CardView playerCardView, @NonNull ImageButton plyBtn, @NonNull Toolbar toolbar,
      @NonNull TextView tvMetaText, @NonNull TextView tvSwipeInfo1, @NonNull TextView tvSwipeInfo2,
      @NonNull TextView tvSwipeInfo3, @NonNull TextView tvTitle,
      @NonNull AppCompatSeekBar viewSeekBar, @NonNull ViewPager2 vpVerses) {
    this.rootView = rootView;
    this.blurredImageView = blurredImageView;
    this.fragmentVersesContainer = fragmentVersesContainer;
    this.ivPageView = ivPageView;
    this.languageBtn = languageBtn;
    this.llPlayerContainer = llPlayerContainer;
    this.llSwipeInfoContainer = llSwipeInfoContainer;
    this.playerCardView = playerCardView;
    this.plyBtn = plyBtn;
    this.toolbar = toolbar;
    this.tvMetaText = tvMetaText;
    this.tvSwipeInfo1 = tvSwipeInfo1;
    this.tvSwipeInfo2 = tvSwipeInfo2;
    this.tvSwipeInfo3 = tvSwipeInfo3;
    this.tvTitle = tvTitle;
    this.viewSeekBar = viewSeekBar;
    this.vpVerses = vpVerses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(R.layout.fragment_verses_container, parent, false);
    // Attaching separately needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws while attachToParent is true, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVersesContainerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding the failing id, so the error path
    // can name it.
    missingId: {
      id = R.id.blurredImageView;
      ImageView blurredImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageView == null) {
        break missingId;
      }

      // The cast comes before the later lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once blurredImageView has been found.
      ConstraintLayout fragmentVersesContainer = (ConstraintLayout) rootView;

      id = R.id.ivPageView;
      // Each lookup runs only if the previous ones succeeded, so a miss here means the earlier
      // views were present.
      ImageView ivPageView = ViewBindings.findChildViewById(rootView, id);
      if (ivPageView == null) {
        break missingId;
      }

      id = R.id.language_btn;
      ImageButton languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.llPlayerContainer;
      LinearLayout llPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerContainer == null) {
        break missingId;
      }

      id = R.id.llSwipeInfoContainer;
      LinearLayout llSwipeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeInfoContainer == null) {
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

      id = R.id.tvSwipeInfo1;
      TextView tvSwipeInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo1 == null) {
        break missingId;
      }

      id = R.id.tvSwipeInfo2;
      TextView tvSwipeInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo2 == null) {
        break missingId;
      }

      id = R.id.tvSwipeInfo3;
      TextView tvSwipeInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeInfo3 == null) {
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

      id = R.id.vpVerses;
      // Last lookup; reaching the return below means all fifteen ids were found.
      ViewPager2 vpVerses = ViewBindings.findChildViewById(rootView, id);
      if (vpVerses == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as fragmentVersesContainer.
      return new FragmentVersesContainerBinding((ConstraintLayout) rootView, blurredImageView,
          fragmentVersesContainer, ivPageView, languageBtn, llPlayerContainer, llSwipeInfoContainer,
          playerCardView, plyBtn, toolbar, tvMetaText, tvSwipeInfo1, tvSwipeInfo2, tvSwipeInfo3,
          tvTitle, viewSeekBar, vpVerses);
    }
    // Only the first miss in lookup order is reported: if both toolbar and vpVerses were absent,
    // the message names toolbar. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException with that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
