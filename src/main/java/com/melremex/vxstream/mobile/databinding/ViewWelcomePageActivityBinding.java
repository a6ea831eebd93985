/*
 * Holds typed references to the views of the welcome page activity layout, so callers need not
 * look them up by ID. Callers either inflate the layout with one of the inflate methods or wrap an
 * already inflated view with bind. Both routes end in bind, which finds each required child and
 * builds the instance through the private constructor. If a required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.common.thirdparty.CircleIndicator2;
import com.melremex.vxstream.mobile.widget.PlayLayout;

public final class ViewWelcomePageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button viewButtonDiscover;

  @NonNull
  public final PlayLayout viewButtonTryFreeFor7Days;

  @NonNull
  public final CircleIndicator2 viewCircleIndicator;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ViewWelcomePageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button viewButtonDiscover, @NonNull PlayLayout viewButtonTryFreeFor7Days,
      @NonNull CircleIndicator2 viewCircleIndicator, @NonNull RecyclerView viewRecycler,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewButtonDiscover = viewButtonDiscover;
    this.viewButtonTryFreeFor7Days = viewButtonTryFreeFor7Days;
    this.viewCircleIndicator = viewCircleIndicator;
    this.viewRecycler = viewRecycler;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewWelcomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and the
    // attach happens below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_welcome_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomePageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before its lookup. When a lookup returns null and breaks out,
    // id still names that view. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.viewButtonDiscover;
      Button viewButtonDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDiscover == null) {
        break missingId;
      }

      id = R.id.viewButtonTryFreeFor7Days;
      PlayLayout viewButtonTryFreeFor7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTryFreeFor7Days == null) {
        break missingId;
      }

      id = R.id.viewCircleIndicator;
      CircleIndicator2 viewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleIndicator == null) {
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

      // Reached only when all five views were found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewWelcomePageActivityBinding((ConstraintLayout) rootView, viewButtonDiscover,
          viewButtonTryFreeFor7Days, viewCircleIndicator, viewRecycler, viewToolbar);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
