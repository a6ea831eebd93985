/*
 * Gives typed access to the three views of the view_native_ad_only_media layout: the
 * call-to-action button, the media frame and the title text. The inflate overloads create the
 * layout and pass its root to bind. bind checks the three ids in turn and either returns the
 * holder or throws a NullPointerException naming the first one that is missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewNativeAdOnlyMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final FrameLayout nativeMedia;

  @NonNull
  public final TextView nativeTitle;

  /**
   * Private, so a holder exists only after bind has found all three views.
   */
  private ViewNativeAdOnlyMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nativeCta, @NonNull FrameLayout nativeMedia, @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeCta = nativeCta;
    this.nativeMedia = nativeMedia;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeAdOnlyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeAdOnlyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens through addView.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_native_ad_only_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeAdOnlyMediaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order is cta, media, title. If the cta and title views are both absent, the error
    // reports native_cta.
    missingId: {
      id = R.id.native_cta;
      Button nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_media;
      FrameLayout nativeMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedia == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, the cast throws a ClassCastException after
      // the lookups succeed.
      return new ViewNativeAdOnlyMediaBinding((ConstraintLayout) rootView, nativeCta, nativeMedia,
          nativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
