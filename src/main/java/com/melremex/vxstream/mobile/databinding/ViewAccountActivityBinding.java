/*
 * Wraps one inflated view_account_activity tree and exposes 31 of its descendant views as final
 * fields, plus the root through getRoot. The inflate overloads create the tree, optionally attach
 * it to a parent, and then defer to bind. bind resolves every field by id in a fixed order and
 * stops at the first absent view. It then throws with that view's resource name, so an instance
 * only exists when every listed view was found with the expected class. Callers read and mutate
 * the views through the fields; the binding itself keeps no other state.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAccountActivityBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it as the view to
   * hand to setContentView or a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSubscribeNow;

  @NonNull
  public final TextView btnSubscribeNowText;

  /**
   * A nested ConstraintLayout found by id beneath the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout clAvatarContainer;

  @NonNull
  public final CardView cvFullName;

  @NonNull
  public final CardView cvMailAdress;

  @NonNull
  public final CardView cvPhoneNumber;

  /**
   * CircleImageView comes from the hdodenhof library and is an ImageView subclass, so ImageView
   * calls such as setImageDrawable work on it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivEditBg;

  @NonNull
  public final ImageView ivEditBgIcon;

  @NonNull
  public final ImageView ivSubscriptionHistory;

  @NonNull
  public final LinearLayout lnrPlansAndPaymentContainer;

  /**
   * One of two progress views in this binding; the other, viewProgress, is a plain ProgressBar,
   * and nothing here links the two.
   */
  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView tvCustomerIdTitle;

  @NonNull
  public final TextView tvCustomerIdValue;

  @NonNull
  public final TextView tvEmailTitle;

  /**
   * Typed as ImageView despite the tv prefix, as are tvFullNameUpdate and tvPhoneNumberUpdate, so
   * TextView methods such as setText are not available on these fields.
   */
  @NonNull
  public final ImageView tvEmailUpdate;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvFullNameIdValue;

  @NonNull
  public final TextView tvFullNameTitle;

  @NonNull
  public final ImageView tvFullNameUpdate;

  @NonNull
  public final TextView tvMemberShipTitle;

  @NonNull
  public final TextView tvNoSubscription;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final ImageView tvPhoneNumberUpdate;

  @NonNull
  public final TextView tvPhoneNumberValue;

  @NonNull
  public final TextView tvPlansAndPayments;

  @NonNull
  public final TextView tvTitle;

  /**
   * Shares the ErrorLayout class with viewProxyLayout, so only the field name tells the two apart.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  /**
   * This is the AppCompat Toolbar, not the platform android.widget.Toolbar, so it matches APIs
   * that expect the androidx class.
   */
  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The 32 parameters follow field order. Many neighbouring parameters share a type, such as
   * TextView, so swapping two of them still compiles but wires the wrong views.
   */
  private ViewAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSubscribeNow, @NonNull TextView btnSubscribeNowText,
      @NonNull ConstraintLayout clAvatarContainer, @NonNull CardView cvFullName,
      @NonNull CardView cvMailAdress, @NonNull CardView cvPhoneNumber,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivEditBg,
      @NonNull ImageView ivEditBgIcon, @NonNull ImageView ivSubscriptionHistory,
      @NonNull LinearLayout lnrPlansAndPaymentContainer,
      @NonNull LottieAnimationView lottieProgress, @NonNull TextView tvCustomerIdTitle,
      @NonNull TextView tvCustomerIdValue, @NonNull TextView tvEmailTitle,
      @NonNull ImageView tvEmailUpdate, @NonNull TextView tvEmailValue,
      @NonNull TextView tvFullNameIdValue, @NonNull TextView tvFullNameTitle,
      @NonNull ImageView tvFullNameUpdate, @NonNull TextView tvMemberShipTitle,
      @NonNull TextView tvNoSubscription, @NonNull TextView tvPhoneNumberTitle,
      @NonNull ImageView tvPhoneNumberUpdate, @NonNull TextView tvPhoneNumberValue,
      @NonNull TextView tvPlansAndPayments, @NonNull TextView tvTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.btnSubscribeNowText = btnSubscribeNowText;
    this.clAvatarContainer = clAvatarContainer;
    this.cvFullName = cvFullName;
    this.cvMailAdress = cvMailAdress;
    this.cvPhoneNumber = cvPhoneNumber;
    this.ivAvatar = ivAvatar;
    this.ivEditBg = ivEditBg;
    this.ivEditBgIcon = ivEditBgIcon;
    this.ivSubscriptionHistory = ivSubscriptionHistory;
    this.lnrPlansAndPaymentContainer = lnrPlansAndPaymentContainer;
    this.lottieProgress = lottieProgress;
    this.tvCustomerIdTitle = tvCustomerIdTitle;
    this.tvCustomerIdValue = tvCustomerIdValue;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailUpdate = tvEmailUpdate;
    this.tvEmailValue = tvEmailValue;
    this.tvFullNameIdValue = tvFullNameIdValue;
    this.tvFullNameTitle = tvFullNameTitle;
    this.tvFullNameUpdate = tvFullNameUpdate;
    this.tvMemberShipTitle = tvMemberShipTitle;
    this.tvNoSubscription = tvNoSubscription;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvPhoneNumberUpdate = tvPhoneNumberUpdate;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvPlansAndPayments = tvPlansAndPayments;
    this.tvTitle = tvTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to derive layout params from, so the layout's
    // root layout_* attributes take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, if requested, happens once through addView,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order, and each one ends the block early when its view is absent, so
      // later ids are never searched.
      id = R.id.btnSubscribeNow;
      LinearLayout btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNowText;
      TextView btnSubscribeNowText = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNowText == null) {
        break missingId;
      }

      id = R.id.clAvatarContainer;
      ConstraintLayout clAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarContainer == null) {
        break missingId;
      }

      id = R.id.cvFullName;
      CardView cvFullName = ViewBindings.findChildViewById(rootView, id);
      if (cvFullName == null) {
        break missingId;
      }

      id = R.id.cvMailAdress;
      CardView cvMailAdress = ViewBindings.findChildViewById(rootView, id);
      if (cvMailAdress == null) {
        break missingId;
      }

      id = R.id.cvPhoneNumber;
      CardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // No cast is written because findChildViewById is generic and infers CircleImageView from
      // the target. A view of a different class under this id therefore fails with
      // ClassCastException at this assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditBg;
      CircleImageView ivEditBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.ivEditBgIcon;
      ImageView ivEditBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBgIcon == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionHistory;
      ImageView ivSubscriptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionHistory == null) {
        break missingId;
      }

      id = R.id.lnrPlansAndPaymentContainer;
      LinearLayout lnrPlansAndPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlansAndPaymentContainer == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tvCustomerIdTitle;
      TextView tvCustomerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomerIdValue;
      TextView tvCustomerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdValue == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailUpdate;
      // The id is expected to hold an ImageView. A TextView under this id would fail the inferred
      // cast, because TextView is not an ImageView.
      ImageView tvEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUpdate == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvFullNameIdValue;
      TextView tvFullNameIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameIdValue == null) {
        break missingId;
      }

      id = R.id.tvFullNameTitle;
      TextView tvFullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameTitle == null) {
        break missingId;
      }

      id = R.id.tvFullNameUpdate;
      ImageView tvFullNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameUpdate == null) {
        break missingId;
      }

      id = R.id.tvMemberShipTitle;
      TextView tvMemberShipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShipTitle == null) {
        break missingId;
      }

      id = R.id.tvNoSubscription;
      TextView tvNoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscription == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberUpdate;
      ImageView tvPhoneNumberUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberUpdate == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberValue;
      TextView tvPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.tvPlansAndPayments;
      TextView tvPlansAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansAndPayments == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      // The ErrorLayout class must match exactly or be a subclass, or the inferred cast fails
      // here.
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // This is reached only after all 31 lookups succeed. The root is cast unchecked, so a layout
      // whose root is not a ConstraintLayout throws ClassCastException.
      return new ViewAccountActivityBinding((ConstraintLayout) rootView, btnSubscribeNow,
          btnSubscribeNowText, clAvatarContainer, cvFullName, cvMailAdress, cvPhoneNumber, ivAvatar,
          ivEditBg, ivEditBgIcon, ivSubscriptionHistory, lnrPlansAndPaymentContainer,
          lottieProgress, tvCustomerIdTitle, tvCustomerIdValue, tvEmailTitle, tvEmailUpdate,
          tvEmailValue, tvFullNameIdValue, tvFullNameTitle, tvFullNameUpdate, tvMemberShipTitle,
          tvNoSubscription, tvPhoneNumberTitle, tvPhoneNumberUpdate, tvPhoneNumberValue,
          tvPlansAndPayments, tvTitle, viewNoInternetLayout, viewProgress, viewProxyLayout,
          viewToolbar);
    }
    // Example: if only viewToolbar is absent, the first 30 lookups succeed and this resolves its
    // id to a string of the form package:id/viewToolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to handle it; it surfaces at whichever
    // inflate or bind call hit the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
