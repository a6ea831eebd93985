/*
 * Gives typed access to four views of the view_landing_activity layout beneath a ConstraintLayout
 * root: two ImageViews, a LottieAnimationView and a ProgressBar. inflate builds the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind fetches
 * the views one by one. It either returns a fully filled binding or throws a NullPointerException
 * naming the first absent view.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewLandingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRemoteSplash;

  @NonNull
  public final ImageView imgSplashLogo;

  @NonNull
  public final LottieAnimationView lottieSplash;

  @NonNull
  public final ProgressBar viewProgress;

  private ViewLandingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRemoteSplash, @NonNull ImageView imgSplashLogo,
      @NonNull LottieAnimationView lottieSplash, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.imgRemoteSplash = imgRemoteSplash;
    this.imgSplashLogo = imgSplashLogo;
    this.lottieSplash = lottieSplash;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the result is in no view hierarchy until the
   * caller adds getRoot somewhere.
   */
  @NonNull
  public static ViewLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks go imgRemoteSplash, imgSplashLogo, lottieSplash, viewProgress; for example, if
    // only viewProgress is missing, the first three lookups pass and the message names
    // viewProgress.
    missingId: {
      id = R.id.imgRemoteSplash;
      ImageView imgRemoteSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteSplash == null) {
        break missingId;
      }

      id = R.id.imgSplashLogo;
      ImageView imgSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashLogo == null) {
        break missingId;
      }

      id = R.id.lottieSplash;
      LottieAnimationView lottieSplash = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplash == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type only surfaces once all four views are present.
      return new ViewLandingActivityBinding((ConstraintLayout) rootView, imgRemoteSplash,
          imgSplashLogo, lottieSplash, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
