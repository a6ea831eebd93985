/*
 * Wraps a one-view season text item: bind finds its single TextView under a ConstraintLayout root,
 * and both inflate overloads build the layout and route through bind. If the TextView is absent,
 * binding throws a NullPointerException naming its id instead of returning a binding.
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

public final class ViewSeasonTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewTextSeason;

  private ViewSeasonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewTextSeason) {
    this.rootView = rootView;
    this.viewTextSeason = viewTextSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the root layout params from parent without attaching it. The manual add that follows
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewSeasonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_season_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewTextSeason;
      TextView viewTextSeason = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSeason == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout makes this cast fail.
      return new ViewSeasonTextItemBinding((ConstraintLayout) rootView, viewTextSeason);
    }
    // Only reachable when viewTextSeason was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
