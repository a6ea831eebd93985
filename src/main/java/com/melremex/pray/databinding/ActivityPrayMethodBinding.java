/*
 * Wraps the activity_pray_method layout so callers get typed references to its toolbar, list,
 * title text and two ErrorLayout views. Callers either inflate a new tree or pass an existing one
 * to bind, and inflate always ends in bind. bind resolves each child by id and builds the holder
 * only when every child is found; otherwise it throws, naming the first absent id.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPrayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so there
   * is no separate container view.
   */
  @NonNull
  public final ConstraintLayout containerPrayMethod;

  @NonNull
  public final RecyclerView recyclerViewPrayMethod;

  @NonNull
  public final TextView tvRamadanCalendarTitle;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityPrayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPrayMethod,
      @NonNull RecyclerView recyclerViewPrayMethod, @NonNull TextView tvRamadanCalendarTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.containerPrayMethod = containerPrayMethod;
    this.recyclerViewPrayMethod = recyclerViewPrayMethod;
    this.tvRamadanCalendarTitle = tvRamadanCalendarTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityPrayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because with true the inflater would return the
    // parent instead of the new root. Passing parent still lets the root's layout params come from
    // it, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pray_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out, so the id
    // left behind is exactly the missing one. Lookups run in field order: if both the title and
    // the toolbar are absent, only tvRamadanCalendarTitle is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout containerPrayMethod = (ConstraintLayout) rootView;

      id = R.id.recyclerViewPrayMethod;
      RecyclerView recyclerViewPrayMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrayMethod == null) {
        break missingId;
      }

      id = R.id.tvRamadanCalendarTitle;
      TextView tvRamadanCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRamadanCalendarTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityPrayMethodBinding((ConstraintLayout) rootView, containerPrayMethod,
          recyclerViewPrayMethod, tvRamadanCalendarTitle, viewNoInternetLayout, viewProxyLayout,
          viewToolbar);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
