/*
 * Binds the family sharing fragment layout, giving typed access to fifteen views under a
 * ConstraintLayout root: an invite button, two LinearLayouts, a card view, a recycler list, a
 * toolbar and nine text views. Both inflate overloads end in bind, which looks the ids up one by
 * one in the order the fields are declared. It hands all fifteen to the private constructor only
 * when every lookup succeeds. The first missing id stops the chain and is reported by resource
 * name in a NullPointerException, so a returned binding has no null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_family_sharing.
 */
public final class FragmentFamilySharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  /**
   * Typed as LinearLayout despite its btn prefix; bind assigns the found view to a LinearLayout,
   * so the layout must declare that type under this id or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSubscribeNow;

  @NonNull
  public final CardView cvUnSubscribed;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdFree;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionUnSubscribed;

  @NonNull
  public final TextView tvDownloadAndWatchOffline;

  @NonNull
  public final TextView tvLiveInFullHD;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUnSubscribed;

  /**
   * Nine of the parameters are TextViews, so a reordered argument compiles yet binds a field to
   * the wrong view; the order here must match the call in bind exactly.
   */
  private FragmentFamilySharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInvite,
      @NonNull LinearLayout btnSubscribeNow,
      @NonNull CardView cvUnSubscribed,
      @NonNull LinearLayout llMain,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvAdFree,
      @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionUnSubscribed,
      @NonNull TextView tvDownloadAndWatchOffline,
      @NonNull TextView tvLiveInFullHD,
      @NonNull TextView tvSubscribeNow,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleUnSubscribed) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnSubscribeNow = btnSubscribeNow;
    this.cvUnSubscribed = cvUnSubscribed;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdFree = tvAdFree;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvDescription = tvDescription;
    this.tvDescriptionUnSubscribed = tvDescriptionUnSubscribed;
    this.tvDownloadAndWatchOffline = tvDownloadAndWatchOffline;
    this.tvLiveInFullHD = tvLiveInFullHD;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTitle = tvTitle;
    this.tvTitleUnSubscribed = tvTitleUnSubscribed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilySharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching waits for the check below, where a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_family_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilySharingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so when a break exits the block, id still names
      // the view that was not found.
      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNow;
      LinearLayout btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      // The resource id is cv_un_subscribed in snake case, while the field is cvUnSubscribed.
      id = R.id.cv_un_subscribed;
      CardView cvUnSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cvUnSubscribed == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if tvAdFree is absent, the six views before it have been found, id holds
      // R.id.tvAdFree at the break, the exception names it, and the eight remaining ids are never
      // searched.
      id = R.id.tvAdFree;
      TextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionUnSubscribed;
      TextView tvDescriptionUnSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionUnSubscribed == null) {
        break missingId;
      }

      id = R.id.tvDownloadAndWatchOffline;
      TextView tvDownloadAndWatchOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAndWatchOffline == null) {
        break missingId;
      }

      id = R.id.tvLiveInFullHD;
      TextView tvLiveInFullHD = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInFullHD == null) {
        break missingId;
      }

      id = R.id.tvSubscribeNow;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleUnSubscribed;
      TextView tvTitleUnSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnSubscribed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentFamilySharingBinding((ConstraintLayout) rootView, btnInvite, btnSubscribeNow, cvUnSubscribed, llMain, recyclerView, toolbar, tvAdFree, tvCancelAnytime, tvDescription, tvDescriptionUnSubscribed, tvDownloadAndWatchOffline, tvLiveInFullHD, tvSubscribeNow, tvTitle, tvTitleUnSubscribed);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
