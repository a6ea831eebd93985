/*
 * Binds the view_ramadan_calendar_activity layout: a ConstraintLayout root holding a title
 * TextView, two ErrorLayout views, a ProgressBar, a RecyclerView and a Toolbar. Either inflate
 * overload builds the tree from the resource and passes it to bind. bind finds the six children in
 * the order they are declared, and the first one that is absent ends the search. The error is a
 * NullPointerException that carries that child's resource name. Every child here is required, so
 * every field of a returned binding is non-null. This holds even if parts of the layout are hidden
 * at run time.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;
import com.melremex.pray.widget.ErrorLayout;

/**
 * Only bind creates instances, so every field refers to a view found in the root's tree.
 */
public final class ViewRamadanCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRamadanCalendarTitle;

  /**
   * An ErrorLayout from the app's widget package, looked up by type through the generic
   * findChildViewById, which casts to whatever type the variable declares.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * A second ErrorLayout; it is a distinct view with its own id, so the two are never the same
   * object.
   */
  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private; bind calls it only after all six lookups succeed, and it keeps the argument order
   * bind uses.
   */
  private ViewRamadanCalendarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRamadanCalendarTitle, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout,
      @NonNull RecyclerView viewRecycler, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.tvRamadanCalendarTitle = tvRamadanCalendarTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecycler = viewRecycler;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets default LayoutParams from the inflater and is not attached to
   * anything.
   */
  @NonNull
  public static ViewRamadanCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ViewRamadanCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false: parent only supplies LayoutParams, and adding the
    // root is left to the explicit call below.
    View root = inflater.inflate(R.layout.view_ramadan_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without any of the six required ids makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static ViewRamadanCalendarActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; id keeps the one that was not found.
    int id;
    // The order of the lookups decides which id is reported: if viewProgress and viewToolbar are
    // both missing, only viewProgress is named.
    missingId: {
      id = R.id.tvRamadanCalendarTitle;
      TextView tvRamadanCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRamadanCalendarTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      // If the id resolves to a view of another class, the cast inside findChildViewById throws
      // ClassCastException instead of the missing-view error.
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // viewToolbar is required here, unlike the optional viewToolbar field of the same name in
      // the view_pray_fragment binding.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed; a root of
      // another type throws ClassCastException here.
      return new ViewRamadanCalendarActivityBinding((ConstraintLayout) rootView,
          tvRamadanCalendarTitle, viewNoInternetLayout, viewProgress, viewProxyLayout, viewRecycler,
          viewToolbar);
    }
    // getResourceName maps the integer id to its full package:type/entry name; for example, a
    // missing viewProxyLayout gives a message ending in id/viewProxyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
