/*
 * Holds references to a season item's views: an optional LottieAnimationView, an ImageButton, a
 * ProgressBar and a title TextView, inside a RelativeLayout root. inflate creates the item and
 * bind resolves the children by id. The three required ones must all be present, or a
 * NullPointerException names the first missing id. The Lottie view is stored as found, possibly
 * null, so callers must null-check lottieProgress but can rely on the other fields.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewSeasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field that may be null; it is null whenever the inflated layout has no view with this
   * id.
   */
  @Nullable
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ImageButton viewImageButton;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final TextView viewTextSeasonTitle;

  private ViewSeasonItemBinding(@NonNull RelativeLayout rootView,
      @Nullable LottieAnimationView lottieProgress, @NonNull ImageButton viewImageButton,
      @NonNull ProgressBar viewProgress, @NonNull TextView viewTextSeasonTitle) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.viewImageButton = viewImageButton;
    this.viewProgress = viewProgress;
    this.viewTextSeasonTitle = viewTextSeasonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      id = R.id.lottieProgress;
      // No null check follows, and the next line overwrites id, so a missing Lottie view can
      // neither stop binding nor appear in the error message.
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);

      // From here on a null lookup breaks out. For example, if viewProgress is absent, id holds
      // its id and the message names viewProgress.
      id = R.id.viewImageButton;
      ImageButton viewImageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewImageButton == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewTextSeasonTitle;
      TextView viewTextSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSeasonTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; lottieProgress may be passed as null here.
      return new ViewSeasonItemBinding((RelativeLayout) rootView, lottieProgress, viewImageButton,
          viewProgress, viewTextSeasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
