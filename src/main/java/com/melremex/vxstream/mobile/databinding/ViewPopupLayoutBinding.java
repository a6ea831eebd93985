/*
 * Binds the popup layout that holds a FrameLayout container plus close, like and dislike image
 * buttons, all under a LinearLayout root. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves the four child views by ID in a fixed order. It either returns a
 * filled binding or throws a NullPointerException naming the first ID it could not find. All
 * references are final, so the binding reflects the tree as it stood when bind ran.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCloseContainer;

  @NonNull
  public final ImageButton viewButtonClose;

  @NonNull
  public final ImageButton viewButtonDislike;

  @NonNull
  public final ImageButton viewButtonLike;

  private ViewPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCloseContainer, @NonNull ImageButton viewButtonClose,
      @NonNull ImageButton viewButtonDislike, @NonNull ImageButton viewButtonLike) {
    this.rootView = rootView;
    this.flCloseContainer = flCloseContainer;
    this.viewButtonClose = viewButtonClose;
    this.viewButtonDislike = viewButtonDislike;
    this.viewButtonLike = viewButtonLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that produces a view tree with no parent; the caller must place getRoot() somewhere
    // for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. The explicit addView below attaches the root
    // only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is flCloseContainer, viewButtonClose, viewButtonDislike, viewButtonLike. For
    // example, if both the like and dislike buttons were missing, the message would name
    // viewButtonDislike, because the search stops there.
    missingId: {
      id = R.id.flCloseContainer;
      FrameLayout flCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCloseContainer == null) {
        break missingId;
      }

      id = R.id.viewButtonClose;
      ImageButton viewButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonClose == null) {
        break missingId;
      }

      id = R.id.viewButtonDislike;
      ImageButton viewButtonDislike = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDislike == null) {
        break missingId;
      }

      id = R.id.viewButtonLike;
      ImageButton viewButtonLike = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonLike == null) {
        break missingId;
      }

      // bind needs a LinearLayout root; a root of another type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ViewPopupLayoutBinding((LinearLayout) rootView, flCloseContainer, viewButtonClose,
          viewButtonDislike, viewButtonLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
