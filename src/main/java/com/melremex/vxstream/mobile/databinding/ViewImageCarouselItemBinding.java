/*
 * Binds the view_image_carousel_item layout, a ConstraintLayout root holding a CircleIndicator and
 * a ViewPager, to two typed fields. inflate hands the root to bind, which must find both children
 * before the private constructor runs and otherwise throws with the missing id's name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.common.thirdparty.CircleIndicator;

public final class ViewImageCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator viewCircleIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ViewImageCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator viewCircleIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewCircleIndicator = viewCircleIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added below if asked, so bind receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_image_carousel_item, parent, false);
    // When this flag is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // viewCircleIndicator is checked first, so if both children are missing the error names
      // viewCircleIndicator.
      id = R.id.viewCircleIndicator;
      CircleIndicator viewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewImageCarouselItemBinding((ConstraintLayout) rootView, viewCircleIndicator,
          viewPager);
    }
    // getResourceName gives a readable name for the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
