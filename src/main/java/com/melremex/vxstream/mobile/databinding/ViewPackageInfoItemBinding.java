/*
 * Binds the view_package_info_item layout, whose content is inflated straight into a
 * caller-supplied parent, and exposes one ImageView and one TextView from it. The parent itself
 * becomes the root, which is why getRoot returns a plain View and there is no inflate overload
 * without a parent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewPackageInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final TextView viewText;

  private ViewPackageInfoItemBinding(@NonNull View rootView, @NonNull ImageView viewImage,
      @NonNull TextView viewText) {
    this.rootView = rootView;
    this.viewImage = viewImage;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with a NullPointerException named parent before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches the
    // parent rather than a new root, and any views already inside parent are searched as well.
    inflater.inflate(R.layout.view_package_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPackageInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new ViewPackageInfoItemBinding(rootView, viewImage, viewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
