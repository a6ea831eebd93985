/*
 * Binds the view_ad_banner_item layout, whose root FrameLayout is itself exposed as adContainer.
 * No child lookup happens, so bind never fails over a missing id; it only rejects a null or
 * wrongly typed root.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melremex.vxstream.mobile.R;

public final class ViewAdBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private ViewAdBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdBannerItemBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with a message that is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and adContainer are the same view object, so adding views to adContainer changes
    // what getRoot returns.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new ViewAdBannerItemBinding((FrameLayout) rootView, adContainer);
  }
}
