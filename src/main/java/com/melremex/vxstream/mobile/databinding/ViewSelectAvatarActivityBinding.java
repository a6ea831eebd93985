/*
 * Wraps the avatar selection layout so callers get typed references to its seven named children
 * instead of looking each one up. Both inflate methods end in bind, and so does a caller who
 * already has the view tree; bind finds every child, refuses the tree if any is absent and hands
 * the results to the private constructor. The resulting object keeps only final references and the
 * root, so nothing in it changes after binding.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewSelectAvatarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView tvTitle;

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
   * Private, so every instance comes from bind after all seven children were found; nothing here
   * checks for null again.
   */
  private ViewSelectAvatarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull TextView tvTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout, @NonNull RecyclerView viewRecycler,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.tvTitle = tvTitle;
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
  public static ViewSelectAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters and attaching is a separate step below. Passing attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewSelectAvatarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_avatar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order and the first absent one ends the search, so when
   * several are missing only the earliest is reported. The cast to ConstraintLayout throws
   * ClassCastException if rootView has another type.
   */
  @NonNull
  public static ViewSelectAvatarActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      return new ViewSelectAvatarActivityBinding((ConstraintLayout) rootView, lottieProgress,
          tvTitle, viewNoInternetLayout, viewProgress, viewProxyLayout, viewRecycler, viewToolbar);
    }
    // getResourceName turns the int id into its package:type/entry name; a missing tvTitle, for
    // example, gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
