/*
 * Binds the country dialog layout under a RelativeLayout root, holding a search EditText, a
 * RecyclerView, a ProgressBar and a Lottie animation view. inflate builds
 * R.layout.view_country_dialog_fragment and passes it to bind. bind resolves the four children in
 * order and builds the binding only if all exist. Otherwise it throws with the name of the first
 * id that was absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewCountryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like viewProgress: the layout must have both progress views, or bind throws.
   */
  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final EditText viewSearch;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ViewCountryDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull ProgressBar viewProgress,
      @NonNull RecyclerView viewRecycler, @NonNull EditText viewSearch) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.viewProgress = viewProgress;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_country_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Checks run lottieProgress, viewProgress, viewRecycler, viewSearch; a layout missing both
    // viewRecycler and viewSearch reports viewRecycler.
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

      id = R.id.viewSearch;
      // The type comes from this variable, so a view with this id that is not an EditText raises
      // ClassCastException rather than the missing-view exception.
      EditText viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewCountryDialogFragmentBinding((RelativeLayout) rootView, lottieProgress,
          viewProgress, viewRecycler, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying the full resource name, so a
    // handler must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
