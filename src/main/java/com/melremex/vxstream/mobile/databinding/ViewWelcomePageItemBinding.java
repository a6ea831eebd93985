/*
 * Holds typed references to the image, title and subtitle views of one welcome page item layout.
 * The inflate methods create the layout and hand it to bind. bind looks up all three children and
 * throws if any is missing, so a constructed binding never holds a null view.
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

import com.melremex.pray.widget.AspectImageView;
import com.melremex.vxstream.mobile.R;

public final class ViewWelcomePageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView viewImage;

  @NonNull
  public final TextView viewTextSubTitle;

  @NonNull
  public final TextView viewTextTitle;

  private ViewWelcomePageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView viewImage, @NonNull TextView viewTextSubTitle,
      @NonNull TextView viewTextTitle) {
    this.rootView = rootView;
    this.viewImage = viewImage;
    this.viewTextSubTitle = viewTextSubTitle;
    this.viewTextTitle = viewTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_welcome_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomePageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID for
    // the message below. The checks run as image, then subtitle, then title.
    missingId: {
      id = R.id.viewImage;
      AspectImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewTextSubTitle;
      TextView viewTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubTitle == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ViewWelcomePageItemBinding((ConstraintLayout) rootView, viewImage,
          viewTextSubTitle, viewTextTitle);
    }
    // Converts the ID to its resource name so the exception text names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
