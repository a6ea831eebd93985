/*
 * Binds the view_play_button layout into a parent supplied by the caller rather than into a root
 * of its own. The layout's views are inflated straight into parent, and parent then becomes the
 * binding's root. bind finds the icon and the title beneath that root.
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

public final class ViewPlayButtonBinding implements ViewBinding {
  /**
   * Typed as a plain View, and bind does no cast on it, so any container can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewImageIcon;

  @NonNull
  public final TextView viewTextTitle;

  private ViewPlayButtonBinding(@NonNull View rootView, @NonNull ImageView viewImageIcon,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewImageIcon = viewImageIcon;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here with the message "parent" before the
    // inflater runs; there is no overload that takes no parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind(parent) below finds
    // them among its descendants.
    inflater.inflate(R.layout.view_play_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.viewImageIcon;
      ImageView viewImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewImageIcon == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      return new ViewPlayButtonBinding(rootView, viewImageIcon, viewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
