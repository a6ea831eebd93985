/*
 * Binds the view_profile_layout layout to three typed fields, an ImageView and two TextViews. Its
 * views are inflated straight into a caller-supplied parent, and inflate binds parent itself, so
 * getRoot returns the caller's own container rather than a new view.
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

public final class ViewProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewImageUser;

  @NonNull
  public final TextView viewTextUser;

  @NonNull
  public final TextView viewTextUserCode;

  private ViewProfileLayoutBinding(@NonNull View rootView, @NonNull ImageView viewImageUser,
      @NonNull TextView viewTextUser, @NonNull TextView viewTextUserCode) {
    this.rootView = rootView;
    this.viewImageUser = viewImageUser;
    this.viewTextUser = viewTextUser;
    this.viewTextUserCode = viewTextUserCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent" instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and offers no attach choice; each
    // call adds another set of these views to parent.
    inflater.inflate(R.layout.view_profile_layout, parent);
    // Binding parent works because the inflated children now sit inside it; no cast is needed
    // since the root is kept as a plain View.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which names it in the error.
    int id;
    missingId: {
      id = R.id.viewImageUser;
      ImageView viewImageUser = ViewBindings.findChildViewById(rootView, id);
      if (viewImageUser == null) {
        break missingId;
      }

      id = R.id.viewTextUser;
      TextView viewTextUser = ViewBindings.findChildViewById(rootView, id);
      if (viewTextUser == null) {
        break missingId;
      }

      id = R.id.viewTextUserCode;
      TextView viewTextUserCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextUserCode == null) {
        break missingId;
      }

      return new ViewProfileLayoutBinding(rootView, viewImageUser, viewTextUser, viewTextUserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
