/*
 * Wraps the user-info settings card so callers get typed references to its button, two circular
 * images, three linear layouts and three text views without repeated lookups. Control enters
 * through either inflate overload, which inflates the layout, attaches it only on request, and
 * hands the root to bind. bind resolves each child id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root card also serves as
 * cvUserInfoContainer, so those two references point at the same object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders: every field is set once in the private constructor, and only
 * bind calls that constructor.
 */
public final class LayoutSuperAppSettingsUserInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBecomeVIP;

  /**
   * Not found by an id lookup: bind casts the root view itself, so this is always the same object
   * as rootView.
   */
  @NonNull
  public final CardView cvUserInfoContainer;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserInfoContainer;

  @NonNull
  public final LinearLayout lnrUserOrLoginContainer;

  @NonNull
  public final TextView tvLoginDescOrUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSubscriptionInfo;

  private LayoutSuperAppSettingsUserInfoBinding(@NonNull CardView rootView,
      @NonNull Button btnBecomeVIP, @NonNull CardView cvUserInfoContainer,
      @NonNull CircleImageView ivUser, @NonNull CircleImageView ivUserProfile,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llUserInfoContainer,
      @NonNull LinearLayout lnrUserOrLoginContainer, @NonNull TextView tvLoginDescOrUserName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSubscriptionInfo) {
    this.rootView = rootView;
    this.btnBecomeVIP = btnBecomeVIP;
    this.cvUserInfoContainer = cvUserInfoContainer;
    this.ivUser = ivUser;
    this.ivUserProfile = ivUserProfile;
    this.llUserInfo = llUserInfo;
    this.llUserInfoContainer = llUserInfoContainer;
    this.lnrUserOrLoginContainer = lnrUserOrLoginContainer;
    this.tvLoginDescOrUserName = tvLoginDescOrUserName;
    this.tvUserName = tvUserName;
    this.tvUserSubscriptionInfo = tvUserSubscriptionInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAppSettingsUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout params and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAppSettingsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // attaching is done separately below, which keeps bind receiving the CardView.
    View root = inflater.inflate(R.layout.layout_super_app_settings_user_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAppSettingsUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; reaching the return means every view was found.
    missingId: {
      id = R.id.btnBecomeVIP;
      Button btnBecomeVIP = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeVIP == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a CardView throws
      // ClassCastException here before the remaining lookups run.
      CardView cvUserInfoContainer = (CardView) rootView;

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llUserInfoContainer;
      LinearLayout llUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.lnrUserOrLoginContainer;
      LinearLayout lnrUserOrLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserOrLoginContainer == null) {
        break missingId;
      }

      id = R.id.tvLoginDescOrUserName;
      TextView tvLoginDescOrUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescOrUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSubscriptionInfo;
      TextView tvUserSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSubscriptionInfo == null) {
        break missingId;
      }

      return new LayoutSuperAppSettingsUserInfoBinding((CardView) rootView, btnBecomeVIP,
          cvUserInfoContainer, ivUser, ivUserProfile, llUserInfo, llUserInfoContainer,
          lnrUserOrLoginContainer, tvLoginDescOrUserName, tvUserName, tvUserSubscriptionInfo);
    }
    // Example: if ivUser is absent, id is still R.id.ivUser and the message carries that
    // resource's name; lookups after the first miss never run, so only one missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
