/*
 * Supplies typed references to a progress item layout made of a LottieAnimationView and a
 * ProgressBar inside an AspectConstraintLayout root. The inflate overloads inflate that layout and
 * pass the root to bind. bind looks up both children in order, builds the binding when both exist
 * and otherwise throws, naming the first id it could not find.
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

public final class ViewProgressVerticalItemBinding implements ViewBinding {
  /**
   * The layout's root must be an AspectConstraintLayout, since bind casts to that type.
   */
  @NonNull
  private final AspectConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  private ViewProgressVerticalItemBinding(@NonNull AspectConstraintLayout rootView,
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
  public static ViewProgressVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; the view is added by
    // addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_progress_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressVerticalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out keeps id set to the missing view; e.g. lottieProgress found but viewProgress
    // absent leaves id as R.id.viewProgress.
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

      return new ViewProgressVerticalItemBinding((AspectConstraintLayout) rootView, lottieProgress,
          viewProgress);
    }
    // Resolves that id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
