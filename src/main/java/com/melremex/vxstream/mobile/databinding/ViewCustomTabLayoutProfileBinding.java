/*
 * Binds a profile tab layout: inflate builds the view tree from its resource and bind finds a
 * CircleImageView by an app id and a TextView by the framework id android.R.id.text1, returning a
 * holder with a ConstraintLayout root. Lookups run image first, then text, and the first one to
 * come back null ends binding with a NullPointerException.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCustomTabLayoutProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivBottomProfileImage;

  @NonNull
  public final TextView text1;

  private ViewCustomTabLayoutProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBottomProfileImage, @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivBottomProfileImage = ivBottomProfileImage;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTabLayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTabLayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the view is added with
    // parent.addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_tab_layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTabLayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBottomProfileImage;
      CircleImageView ivBottomProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomProfileImage == null) {
        break missingId;
      }

      // Mixes namespaces: this id comes from the framework R class while the image id above comes
      // from the app's own R class.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ViewCustomTabLayoutProfileBinding((ConstraintLayout) rootView,
          ivBottomProfileImage, text1);
    }
    // Only reached through a break, so id holds the failing lookup: ivBottomProfileImage if the
    // image is absent, otherwise text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
