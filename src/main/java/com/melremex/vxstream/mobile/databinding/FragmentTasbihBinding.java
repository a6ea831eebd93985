/*
 * Inflates or wraps the tasbih screen layout and resolves its fifteen required child views once,
 * so callers reach them through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The root must
 * be a CoordinatorLayout, and the bottomSheetDhikr view is stored as its own nested binding rather
 * than as a raw view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class FragmentTasbihBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding built from the view with id bottomSheetDhikr, so that included
   * layout's children are reached through this object rather than looked up again.
   */
  @NonNull
  public final BottomSheetDhikrBinding bottomSheetDhikr;

  @NonNull
  public final ImageView ivCounterReflesh;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView loopCounter;

  /**
   * Bound from R.id.tasbih_Container, whose mixed case must be kept exactly as written because R
   * field names are case-sensitive.
   */
  @NonNull
  public final ConstraintLayout tasbihContainer;

  @NonNull
  public final TextView tasbihCounter;

  @NonNull
  public final LottieAnimationView tasbihLottie;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDhikrText;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvTasbihTitle;

  @NonNull
  public final TextView tvTopAnyWhereTapInfo;

  @NonNull
  public final ImageButton unvibrateBtn;

  @NonNull
  public final ImageButton vibrateBtn;

  @NonNull
  public final View viewTopAnyWhereTap;

  /**
   * Private, so every instance comes from bind after all fifteen lookups have succeeded; each
   * argument is stored unchanged in a final field.
   */
  private FragmentTasbihBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDhikrBinding bottomSheetDhikr, @NonNull ImageView ivCounterReflesh,
      @NonNull LinearLayout linearLayout7, @NonNull TextView loopCounter,
      @NonNull ConstraintLayout tasbihContainer, @NonNull TextView tasbihCounter,
      @NonNull LottieAnimationView tasbihLottie, @NonNull Toolbar toolbar,
      @NonNull TextView tvDhikrText, @NonNull TextView tvOriginalText,
      @NonNull TextView tvTasbihTitle, @NonNull TextView tvTopAnyWhereTapInfo,
      @NonNull ImageButton unvibrateBtn, @NonNull ImageButton vibrateBtn,
      @NonNull View viewTopAnyWhereTap) {
    this.rootView = rootView;
    this.bottomSheetDhikr = bottomSheetDhikr;
    this.ivCounterReflesh = ivCounterReflesh;
    this.linearLayout7 = linearLayout7;
    this.loopCounter = loopCounter;
    this.tasbihContainer = tasbihContainer;
    this.tasbihCounter = tasbihCounter;
    this.tasbihLottie = tasbihLottie;
    this.toolbar = toolbar;
    this.tvDhikrText = tvDhikrText;
    this.tvOriginalText = tvOriginalText;
    this.tvTasbihTitle = tvTasbihTitle;
    this.tvTopAnyWhereTapInfo = tvTopAnyWhereTapInfo;
    this.unvibrateBtn = unvibrateBtn;
    this.vibrateBtn = vibrateBtn;
    this.viewTopAnyWhereTap = viewTopAnyWhereTap;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from that parent without attaching it, and makes inflate return the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tasbih, parent, false);
    // Attaching here instead of inside inflate keeps root pointing at the layout's own root for
    // bind; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws; with attachToParent true the root has already been
    // added to parent at that point.
    return bind(root);
  }

  @NonNull
  public static FragmentTasbihBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, leaving
    // id set to the failing id; only the final return leaves the block normally.
    missingId: {
      id = R.id.bottomSheetDhikr;
      // findChildViewById returns null when no view under rootView carries this id, which sends
      // control to the error path.
      View bottomSheetDhikr = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDhikr == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before any later id has been
      // checked.
      BottomSheetDhikrBinding bottomSheetDhikrBinding = BottomSheetDhikrBinding.bind(bottomSheetDhikr);

      id = R.id.iv_counter_reflesh;
      ImageView ivCounterReflesh = ViewBindings.findChildViewById(rootView, id);
      if (ivCounterReflesh == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loop_counter;
      TextView loopCounter = ViewBindings.findChildViewById(rootView, id);
      if (loopCounter == null) {
        break missingId;
      }

      id = R.id.tasbih_Container;
      ConstraintLayout tasbihContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasbihContainer == null) {
        break missingId;
      }

      id = R.id.tasbih_counter;
      TextView tasbihCounter = ViewBindings.findChildViewById(rootView, id);
      if (tasbihCounter == null) {
        break missingId;
      }

      id = R.id.tasbih_lottie;
      LottieAnimationView tasbihLottie = ViewBindings.findChildViewById(rootView, id);
      if (tasbihLottie == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDhikrText;
      TextView tvDhikrText = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrText == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvTasbihTitle;
      TextView tvTasbihTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihTitle == null) {
        break missingId;
      }

      id = R.id.tvTopAnyWhereTapInfo;
      TextView tvTopAnyWhereTapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAnyWhereTapInfo == null) {
        break missingId;
      }

      id = R.id.unvibrate_btn;
      ImageButton unvibrateBtn = ViewBindings.findChildViewById(rootView, id);
      if (unvibrateBtn == null) {
        break missingId;
      }

      id = R.id.vibrate_btn;
      ImageButton vibrateBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibrateBtn == null) {
        break missingId;
      }

      id = R.id.viewTopAnyWhereTap;
      View viewTopAnyWhereTap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopAnyWhereTap == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after every lookup passed.
      return new FragmentTasbihBinding((CoordinatorLayout) rootView, bottomSheetDhikrBinding,
          ivCounterReflesh, linearLayout7, loopCounter, tasbihContainer, tasbihCounter,
          tasbihLottie, toolbar, tvDhikrText, tvOriginalText, tvTasbihTitle, tvTopAnyWhereTapInfo,
          unvibrateBtn, vibrateBtn, viewTopAnyWhereTap);
    }
    // Lookups stop at the first miss, so only that id is named: if both toolbar and vibrate_btn
    // were absent, the message names toolbar. getResourceName gives the full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, and no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
