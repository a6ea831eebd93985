/*
 * Holds typed references to the views of the profile list screen layout, so callers need no
 * findViewById lookups of their own. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves nine child views by id in a fixed order and builds the object only once all of
 * them are found. A missing view instead raises an exception naming its id. Every reference is
 * final and set once in the private constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewProfileListActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, so a layout whose top element has
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVipLogo;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ImageView tvToolbarAction;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * This and viewProxyLayout share the ErrorLayout type and differ only in the id bind uses to
   * find them.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ViewProfileListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVipLogo, @NonNull LottieAnimationView lottieProgress,
      @NonNull ImageView tvToolbarAction, @NonNull TextView tvToolbarTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.ivVipLogo = ivVipLogo;
    this.lottieProgress = lottieProgress;
    this.tvToolbarAction = tvToolbarAction;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecycler = viewRecycler;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and adding the view is left to addView below; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_profile_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed; e.g. if the first
    // four views are found but viewNoInternetLayout is missing, id equals
    // R.id.viewNoInternetLayout on exit.
    missingId: {
      id = R.id.ivVipLogo;
      AppCompatImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tvToolbarAction;
      ImageView tvToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAction == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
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

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every constructor argument is non-null.
      return new ViewProfileListActivityBinding((ConstraintLayout) rootView, ivVipLogo,
          lottieProgress, tvToolbarAction, tvToolbarTitle, viewNoInternetLayout, viewProgress,
          viewProxyLayout, viewRecycler, viewToolbar);
    }
    // getResourceName turns the int id into its package:id/name text, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
