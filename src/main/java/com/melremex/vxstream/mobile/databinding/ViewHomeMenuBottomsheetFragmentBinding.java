/*
 * Holds typed references to the 18 child views of the view_home_menu_bottomsheet_fragment layout
 * and to its LinearLayout root, so callers reach them as fields instead of looking them up by id.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up every child
 * in a fixed order and calls the private constructor only after all 18 are found, so any instance
 * has every field set. A missing view ends binding with a NullPointerException that names the
 * first absent id. All references are final, so one binding stays tied to one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewHomeMenuBottomsheetFragmentBinding implements ViewBinding {
  /**
   * Private and read only by getRoot; its type is LinearLayout because bind casts the given root
   * view to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider dividerApps;

  @NonNull
  public final MaterialDivider dividerAppsEnd;

  @NonNull
  public final MaterialDivider dividerAppsEndParend;

  @NonNull
  public final MaterialDivider dividerAppsParend;

  @NonNull
  public final ImageButton ivFavourites;

  @NonNull
  public final ImageButton ivMessages;

  @NonNull
  public final ImageButton ivSettings;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final CircleImageView ivhome;

  @NonNull
  public final LinearLayout llAppsHolder;

  @NonNull
  public final LinearLayout llFeaturesHolder;

  @NonNull
  public final LinearLayout llSubModulesHolder;

  @NonNull
  public final LinearLayout lnrUserOrLoginContainer;

  @NonNull
  public final LinearLayout lnrivHomeContainer;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvAppsParend;

  @NonNull
  public final TextView tvLoginDescOrUserName;

  @NonNull
  public final TextView tvhomeTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked for null.
   */
  private ViewHomeMenuBottomsheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider dividerApps, @NonNull MaterialDivider dividerAppsEnd,
      @NonNull MaterialDivider dividerAppsEndParend, @NonNull MaterialDivider dividerAppsParend,
      @NonNull ImageButton ivFavourites, @NonNull ImageButton ivMessages,
      @NonNull ImageButton ivSettings, @NonNull CircleImageView ivUserProfile,
      @NonNull CircleImageView ivhome, @NonNull LinearLayout llAppsHolder,
      @NonNull LinearLayout llFeaturesHolder, @NonNull LinearLayout llSubModulesHolder,
      @NonNull LinearLayout lnrUserOrLoginContainer, @NonNull LinearLayout lnrivHomeContainer,
      @NonNull TextView tvApps, @NonNull TextView tvAppsParend,
      @NonNull TextView tvLoginDescOrUserName, @NonNull TextView tvhomeTitle) {
    this.rootView = rootView;
    this.dividerApps = dividerApps;
    this.dividerAppsEnd = dividerAppsEnd;
    this.dividerAppsEndParend = dividerAppsEndParend;
    this.dividerAppsParend = dividerAppsParend;
    this.ivFavourites = ivFavourites;
    this.ivMessages = ivMessages;
    this.ivSettings = ivSettings;
    this.ivUserProfile = ivUserProfile;
    this.ivhome = ivhome;
    this.llAppsHolder = llAppsHolder;
    this.llFeaturesHolder = llFeaturesHolder;
    this.llSubModulesHolder = llSubModulesHolder;
    this.lnrUserOrLoginContainer = lnrUserOrLoginContainer;
    this.lnrivHomeContainer = lnrivHomeContainer;
    this.tvApps = tvApps;
    this.tvAppsParend = tvAppsParend;
    this.tvLoginDescOrUserName = tvLoginDescOrUserName;
    this.tvhomeTitle = tvhomeTitle;
  }

  /**
   * Returns the exact view passed to bind, not the parent, even when inflate attached that view to
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenuBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMenuBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root; with attach set to true the inflater would
    // return parent, which bind could not use.
    View root = inflater.inflate(R.layout.view_home_menu_bottomsheet_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenuBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if divider_apps_end and
      // tvhomeTitle are both absent, the error names divider_apps_end because it is checked first.
      id = R.id.divider_apps;
      // findChildViewById searches rootView's descendants and returns null on a miss instead of
      // throwing; its generic result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException.
      MaterialDivider dividerApps = ViewBindings.findChildViewById(rootView, id);
      if (dividerApps == null) {
        break missingId;
      }

      id = R.id.divider_apps_end;
      MaterialDivider dividerAppsEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerAppsEnd == null) {
        break missingId;
      }

      id = R.id.divider_apps_end_parend;
      MaterialDivider dividerAppsEndParend = ViewBindings.findChildViewById(rootView, id);
      if (dividerAppsEndParend == null) {
        break missingId;
      }

      id = R.id.divider_apps_parend;
      MaterialDivider dividerAppsParend = ViewBindings.findChildViewById(rootView, id);
      if (dividerAppsParend == null) {
        break missingId;
      }

      id = R.id.ivFavourites;
      ImageButton ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.iv_messages;
      ImageButton ivMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivMessages == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageButton ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ivhome;
      CircleImageView ivhome = ViewBindings.findChildViewById(rootView, id);
      if (ivhome == null) {
        break missingId;
      }

      id = R.id.llAppsHolder;
      LinearLayout llAppsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llAppsHolder == null) {
        break missingId;
      }

      id = R.id.llFeaturesHolder;
      LinearLayout llFeaturesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesHolder == null) {
        break missingId;
      }

      id = R.id.llSubModulesHolder;
      LinearLayout llSubModulesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llSubModulesHolder == null) {
        break missingId;
      }

      id = R.id.lnrUserOrLoginContainer;
      LinearLayout lnrUserOrLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserOrLoginContainer == null) {
        break missingId;
      }

      id = R.id.lnrivHomeContainer;
      LinearLayout lnrivHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrivHomeContainer == null) {
        break missingId;
      }

      id = R.id.tv_apps;
      TextView tvApps = ViewBindings.findChildViewById(rootView, id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tv_apps_parend;
      TextView tvAppsParend = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsParend == null) {
        break missingId;
      }

      id = R.id.tvLoginDescOrUserName;
      TextView tvLoginDescOrUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescOrUserName == null) {
        break missingId;
      }

      id = R.id.tvhomeTitle;
      TextView tvhomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvhomeTitle == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ViewHomeMenuBottomsheetFragmentBinding((LinearLayout) rootView, dividerApps,
          dividerAppsEnd, dividerAppsEndParend, dividerAppsParend, ivFavourites, ivMessages,
          ivSettings, ivUserProfile, ivhome, llAppsHolder, llFeaturesHolder, llSubModulesHolder,
          lnrUserOrLoginContainer, lnrivHomeContainer, tvApps, tvAppsParend, tvLoginDescOrUserName,
          tvhomeTitle);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry name and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
