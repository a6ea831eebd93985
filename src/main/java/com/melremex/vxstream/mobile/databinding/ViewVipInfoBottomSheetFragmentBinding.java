/*
 * Holds every view of the VIP info bottom sheet: a subscribe button, three icons and eleven text
 * views inside a NestedScrollView root. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates the layout detached, optionally adds the root to parent, and
 * then calls bind. bind requires all fifteen children and searches for them in the order the
 * fields are declared. It throws on the first one missing, so a caller never receives a binding
 * with a null field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewVipInfoBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView because bind casts the root to that type once the lookups are
   * done.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnSubscribeNow is a Button, while tvCancel is a TextView; the binding attaches no click
   * listeners to either, so that wiring is left to the caller.
   */
  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvAdsInfo;

  @NonNull
  public final TextView tvAdsInfoInfo;

  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFullHD;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOfflineInfo;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityInfo;

  /**
   * Private: bind is the only caller, and it passes the arguments in the exact order of the field
   * declarations.
   */
  private ViewVipInfoBottomSheetFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubscribeNow, @NonNull ImageView ivAds, @NonNull ImageView ivOffline,
      @NonNull ImageView ivQuality, @NonNull TextView tvAds, @NonNull TextView tvAdsInfo,
      @NonNull TextView tvAdsInfoInfo, @NonNull TextView tvBecomeVip, @NonNull TextView tvCancel,
      @NonNull TextView tvDownload, @NonNull TextView tvFullHD, @NonNull TextView tvOffline,
      @NonNull TextView tvOfflineInfo, @NonNull TextView tvQuality, @NonNull TextView tvQualityInfo) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.ivAds = ivAds;
    this.ivOffline = ivOffline;
    this.ivQuality = ivQuality;
    this.tvAds = tvAds;
    this.tvAdsInfo = tvAdsInfo;
    this.tvAdsInfoInfo = tvAdsInfoInfo;
    this.tvBecomeVip = tvBecomeVip;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvFullHD = tvFullHD;
    this.tvOffline = tvOffline;
    this.tvOfflineInfo = tvOfflineInfo;
    this.tvQuality = tvQuality;
    this.tvQualityInfo = tvQualityInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the sheet's root has no parent layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate whatever attachToParent says, so the returned root is always the
    // inflated NestedScrollView, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.view_vip_info_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipInfoBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // The fifteen lookups run one after another. For example, with tvCancel absent, the first
    // eight succeed, id is left on R.id.tvCancel, and the last six are skipped.
    missingId: {
      id = R.id.btnSubscribeNow;
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.ivAds;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.tvAds;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tvAdsInfo;
      TextView tvAdsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsInfo == null) {
        break missingId;
      }

      id = R.id.tvAdsInfoInfo;
      TextView tvAdsInfoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsInfoInfo == null) {
        break missingId;
      }

      id = R.id.tvBecomeVip;
      TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFullHD;
      TextView tvFullHD = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHD == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvOfflineInfo;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvQualityInfo;
      TextView tvQualityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The NestedScrollView cast is the final
      // check and throws ClassCastException for any other root type.
      return new ViewVipInfoBottomSheetFragmentBinding((NestedScrollView) rootView,
          btnSubscribeNow, ivAds, ivOffline, ivQuality, tvAds, tvAdsInfo, tvAdsInfoInfo, tvBecomeVip,
          tvCancel, tvDownload, tvFullHD, tvOffline, tvOfflineInfo, tvQuality, tvQualityInfo);
    }
    // getResourceName maps the id back to its name so the message can say which view is missing;
    // it throws its own exception if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
