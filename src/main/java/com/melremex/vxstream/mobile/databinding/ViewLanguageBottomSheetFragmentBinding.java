/*
 * Binds the view_language_bottom_sheet_fragment layout, whose root is a RelativeLayout, and
 * exposes a LottieAnimationView, a ProgressBar and a RecyclerView. inflate creates the root
 * detached, adds it to a parent when asked, and relies on bind to locate the three views. bind
 * builds the binding only after each lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the failed id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewLanguageBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewLanguageBottomSheetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull ProgressBar viewProgress,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.viewProgress = viewProgress;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_language_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is lottieProgress, viewProgress, viewRecycler, and id is reassigned before each
    // lookup, so a failure on viewRecycler reports viewRecycler even though the two earlier views
    // were found.
    missingId: {
      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookups, so a root of another type gives
      // ClassCastException only when all three views exist.
      return new ViewLanguageBottomSheetFragmentBinding((RelativeLayout) rootView, lottieProgress,
          viewProgress, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
