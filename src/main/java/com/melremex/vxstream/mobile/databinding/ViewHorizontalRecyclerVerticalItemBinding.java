/*
 * Gives typed access to the view_horizontal_recycler_vertical_item layout: a RelativeLayout root
 * plus an AspectRecyclerView, two TextViews and a LinearLayout. Both inflate overloads inflate the
 * layout and pass its root to bind, which constructs an instance only once every child is found
 * and otherwise throws with the missing id's resource name.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.AspectRecyclerView;

public final class ViewHorizontalRecyclerVerticalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRecyclerView viewRecycler;

  @NonNull
  public final TextView viewTextAll;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final LinearLayout viewViewAll;

  /**
   * Called only from bind with views already checked for null; the fields are final and never
   * reassigned.
   */
  private ViewHorizontalRecyclerVerticalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRecyclerView viewRecycler, @NonNull TextView viewTextAll,
      @NonNull TextView viewTextTitle, @NonNull LinearLayout viewViewAll) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewTextAll = viewTextAll;
    this.viewTextTitle = viewTextTitle;
    this.viewViewAll = viewViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalRecyclerVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalRecyclerVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_horizontal_recycler_vertical_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalRecyclerVerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // findChildViewById returns null on a miss instead of throwing; the null check below turns
      // that into a break with id kept for the message.
      id = R.id.viewRecycler;
      AspectRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewTextAll;
      TextView viewTextAll = ViewBindings.findChildViewById(rootView, id);
      if (viewTextAll == null) {
        break missingId;
      }

      id = R.id.viewTextTitle;
      TextView viewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTitle == null) {
        break missingId;
      }

      id = R.id.viewViewAll;
      LinearLayout viewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewViewAll == null) {
        break missingId;
      }

      // Built only after all four checks pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewHorizontalRecyclerVerticalItemBinding((RelativeLayout) rootView, viewRecycler,
          viewTextAll, viewTextTitle, viewViewAll);
    }
    // Only a break reaches here, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
