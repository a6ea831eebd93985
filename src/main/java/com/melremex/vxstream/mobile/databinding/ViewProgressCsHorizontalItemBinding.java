/*
 * Binds a progress item layout, whose root is an AspectConstraintLayout, to its two child views: a
 * LottieAnimationView and a ProgressBar. Both inflate overloads inflate the layout and hand the
 * root to bind. bind checks each child by id in order and throws, naming the id, as soon as one is
 * missing.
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

public final class ViewProgressCsHorizontalItemBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root element to be an AspectConstraintLayout.
   */
  @NonNull
  private final AspectConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  private ViewProgressCsHorizontalItemBinding(@NonNull AspectConstraintLayout rootView,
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
  public static ViewProgressCsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching: parent only supplies layout params, and attachToParent then adds
    // the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_cs_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCsHorizontalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a break, id holds the failed lookup; e.g. R.id.viewProgress when lottieProgress was
    // found but viewProgress was not.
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

      return new ViewProgressCsHorizontalItemBinding((AspectConstraintLayout) rootView,
          lottieProgress, viewProgress);
    }
    // Converts the numeric id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
