/*
 * Binds the sharing section layout to typed fields: a card, three linear rows with their text
 * views, a title, and two divider views. Either inflate overload inflates the layout detached,
 * attaches it to the parent when asked, and passes the root to bind, which looks each child up by
 * id in a fixed order. If every lookup succeeds, the private constructor stores the views. The
 * first missing view stops the search, and its resource name is reported in a
 * NullPointerException.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class LayoutSuperAppSharingBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot; unlike every other field it comes
   * from a cast in bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the card is a child found by id beneath the root, not the root itself as in the user-info
   * binding.
   */
  @NonNull
  public final CardView cvUserInfoContainer;

  @NonNull
  public final LinearLayout llFamilyShare;

  @NonNull
  public final LinearLayout llInviteFriends;

  @NonNull
  public final LinearLayout llResponsibility;

  @NonNull
  public final TextView tvFamilyShare;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final TextView tvSharingTitle;

  /**
   * Both dividers are typed as plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View vDividerSUserInfo;

  @NonNull
  public final View vDividerUserInfo;

  private LayoutSuperAppSharingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvUserInfoContainer, @NonNull LinearLayout llFamilyShare,
      @NonNull LinearLayout llInviteFriends, @NonNull LinearLayout llResponsibility,
      @NonNull TextView tvFamilyShare, @NonNull TextView tvInviteFriends,
      @NonNull TextView tvResponsibility, @NonNull TextView tvSharingTitle,
      @NonNull View vDividerSUserInfo, @NonNull View vDividerUserInfo) {
    this.rootView = rootView;
    this.cvUserInfoContainer = cvUserInfoContainer;
    this.llFamilyShare = llFamilyShare;
    this.llInviteFriends = llInviteFriends;
    this.llResponsibility = llResponsibility;
    this.tvFamilyShare = tvFamilyShare;
    this.tvInviteFriends = tvInviteFriends;
    this.tvResponsibility = tvResponsibility;
    this.tvSharingTitle = tvSharingTitle;
    this.vDividerSUserInfo = vDividerSUserInfo;
    this.vDividerUserInfo = vDividerUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAppSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is not part of any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAppSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated LinearLayout rather than parent, which bind
    // needs; parent is still used so the root receives matching layout params.
    View root = inflater.inflate(R.layout.layout_super_app_sharing, parent, false);
    // Requires a non-null parent when true; a null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAppSharingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null jumps past the return to the throw, so the
    // order of these steps decides which id is reported when several are missing.
    missingId: {
      id = R.id.cvUserInfoContainer;
      CardView cvUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.llFamilyShare;
      LinearLayout llFamilyShare = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyShare == null) {
        break missingId;
      }

      id = R.id.llInviteFriends;
      LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriends == null) {
        break missingId;
      }

      id = R.id.llResponsibility;
      LinearLayout llResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (llResponsibility == null) {
        break missingId;
      }

      id = R.id.tvFamilyShare;
      TextView tvFamilyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyShare == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvResponsibility;
      TextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tvSharingTitle;
      TextView tvSharingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingTitle == null) {
        break missingId;
      }

      id = R.id.vDividerSUserInfo;
      View vDividerSUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSUserInfo == null) {
        break missingId;
      }

      id = R.id.vDividerUserInfo;
      View vDividerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerUserInfo == null) {
        break missingId;
      }

      // Only reached when all ten children were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutSuperAppSharingBinding((LinearLayout) rootView, cvUserInfoContainer,
          llFamilyShare, llInviteFriends, llResponsibility, tvFamilyShare, tvInviteFriends,
          tvResponsibility, tvSharingTitle, vDividerSUserInfo, vDividerUserInfo);
    }
    // id still holds the id of the failed lookup, for example R.id.tvSharingTitle when only that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
