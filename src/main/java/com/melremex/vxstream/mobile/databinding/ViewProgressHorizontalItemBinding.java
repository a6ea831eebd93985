/*
 * Gives typed access to a progress item layout that holds a LottieAnimationView and a ProgressBar
 * under an AspectConstraintLayout root. The inflate overloads create the view tree and delegate to
 * bind. bind verifies both children exist before constructing the binding and otherwise throws an
 * exception carrying the missing view's resource name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.AspectConstraintLayout;

public final class ViewProgressHorizontalItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to AspectConstraintLayout, so the layout's top element must have
   * that type.
   */
  @NonNull
  private final AspectConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  private ViewProgressHorizontalItemBinding(@NonNull AspectConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public AspectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so the view is added only by the explicit addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressHorizontalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // lottieProgress is checked first, so when both views are absent the exception names
    // lottieProgress.
    missingId: {
      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new ViewProgressHorizontalItemBinding((AspectConstraintLayout) rootView,
          lottieProgress, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
