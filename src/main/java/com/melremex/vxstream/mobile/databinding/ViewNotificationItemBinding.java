/*
 * Gives typed access to the view_notification_item layout: a RelativeLayout root with a poster
 * image and text views for the title, description and date. inflate creates the layout and passes
 * its root to bind. bind looks up the four children in order, throws a NullPointerException naming
 * the first one missing, and otherwise returns the holder.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewNotificationItemBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, so getRoot returns that type and bind requires the layout's top
   * element to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectImageView viewImagePoster;

  @NonNull
  public final TextView viewTextDate;

  @NonNull
  public final TextView viewTextDescription;

  @NonNull
  public final TextView viewTextTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectImageView viewImagePoster, @NonNull TextView viewTextDate,
      @NonNull TextView viewTextDescription, @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewImagePoster = viewImagePoster;
    this.viewTextDate = viewTextDate;
    this.viewTextDescription = viewTextDescription;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Attaching the result is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control through addView, while parent
    // still shapes the layout parameters. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.view_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is poster, date, description, title. If the poster and the title are both absent,
    // the error names viewImagePoster.
    missingId: {
      id = R.id.viewImagePoster;
      AspectImageView viewImagePoster = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePoster == null) {
        break missingId;
      }

      id = R.id.viewTextDate;
      TextView viewTextDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDate == null) {
        break missingId;
      }

      id = R.id.viewTextDescription;
      TextView viewTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDescription == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even after all
      // four lookups succeed.
      return new ViewNotificationItemBinding((RelativeLayout) rootView, viewImagePoster,
          viewTextDate, viewTextDescription, viewTextTitle);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
