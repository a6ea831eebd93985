/*
 * Binds the Ramadan calendar screen's layout to typed view references. inflate creates the
 * layout's view tree and hands it to bind, which looks up each required child by id and either
 * builds the binding or throws naming the first missing id. The instance holds the root
 * ConstraintLayout and six child views, all final and set only through the private constructor, so
 * every field is non-null once an instance exists.
 */
package com.melremex.vxstream.mobile.databinding;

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

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.ErrorLayout;

public final class ViewRamadanCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRamadanCalendarTitle;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewToolbar;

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

  @NonNull
  public static ViewRamadanCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRamadanCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the inflater build layout params from
    // parent and keeps the returned view as the layout's own root rather than parent; attaching is
    // done next instead.
    View root = inflater.inflate(R.layout.view_ramadan_calendar_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRamadanCalendarActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that was not found; a full pass returns from inside and never reaches
    // it.
    missingId: {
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

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ViewRamadanCalendarActivityBinding((ConstraintLayout) rootView,
          tvRamadanCalendarTitle, viewNoInternetLayout, viewProgress, viewProxyLayout, viewRecycler,
          viewToolbar);
    }
    // For example, if viewProxyLayout is absent, the first three checks pass, id is left as
    // R.id.viewProxyLayout, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
