/*
 * Maps the view_horizontal_recycler_horizontal_item layout, a RelativeLayout root with an
 * AspectRecyclerView, two TextViews and a LinearLayout, onto final typed fields. Inflation always
 * goes through bind, which finds all four children in a fixed order before the private constructor
 * runs, and which throws naming the first missing id.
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

public final class ViewHorizontalRecyclerHorizontalItemBinding implements ViewBinding {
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
   * Private; instances exist only through bind, so none of the four views is ever null.
   */
  private ViewHorizontalRecyclerHorizontalItemBinding(@NonNull RelativeLayout rootView,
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
  public static ViewHorizontalRecyclerHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root keeps no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalRecyclerHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, because with true the
    // inflater would return parent instead of the layout root.
    View root = inflater.inflate(R.layout.view_horizontal_recycler_horizontal_item, parent, false);
    // The caller's flag is honoured here by adding the root to parent by hand; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalRecyclerHorizontalItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // If viewRecycler and viewViewAll were both absent, the error would name viewRecycler, since
      // it is checked first.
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

      // Reached only after all four lookups; the root must be a RelativeLayout for this cast to
      // succeed.
      return new ViewHorizontalRecyclerHorizontalItemBinding((RelativeLayout) rootView, viewRecycler,
          viewTextAll, viewTextTitle, viewViewAll);
    }
    // id still holds the id that triggered the break; getResourceName throws
    // Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
