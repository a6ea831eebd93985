/*
 * Inflates or wraps the fragment_quran_page layout and exposes its zoomable PhotoView as a typed
 * field. Both inflate overloads lead into bind, which looks up the image view beneath the root and
 * casts the root to ConstraintLayout. If the image view is absent, bind throws a
 * NullPointerException that names its resource.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentQuranPageBinding
 */
public final class FragmentQuranPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivQuranPages;

  /**
   * Private, so every instance comes from bind and only after its lookup has succeeded.
   */
  private FragmentQuranPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivQuranPages) {
    this.rootView = rootView;
    this.ivQuranPages = ivQuranPages;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout params. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quran_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivQuranPages;
      PhotoView ivQuranPages = ViewBindings.findChildViewById(rootView, id);
      if (ivQuranPages == null) {
        break missingId;
      }

      return new FragmentQuranPageBinding((ConstraintLayout) rootView, ivQuranPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
