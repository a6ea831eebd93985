/*
 * Binds one view_subtitle_item layout, a LinearLayout holding a separator View and a subtitle
 * TextView, to final typed fields. Either inflate overload inflates the layout and passes it to
 * bind. bind looks up both children by id, throws if either is absent, and otherwise builds the
 * binding through the private constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewSeperator;

  @NonNull
  public final TextView viewTextSubtitle;

  private ViewSubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull View viewSeperator,
      @NonNull TextView viewTextSubtitle) {
    this.rootView = rootView;
    this.viewSeperator = viewSeperator;
    this.viewTextSubtitle = viewTextSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so that root is the inflated LinearLayout, not the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.view_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // viewSeperator is looked up as a plain View, so any view type under that id satisfies the
      // check.
      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      id = R.id.viewTextSubtitle;
      TextView viewTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubtitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new ViewSubtitleItemBinding((LinearLayout) rootView, viewSeperator, viewTextSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
