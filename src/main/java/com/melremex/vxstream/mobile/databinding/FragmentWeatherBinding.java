/*
 * Holds typed references to the views of the weather fragment layout: a location-service-off
 * panel, a RecyclerView, two ErrorLayout views and a ProgressBar under a ConstraintLayout root.
 * Callers get an instance from inflate, which builds the view tree from R.layout.fragment_weather
 * and hands it to bind. They can also call bind alone when the tree already exists. bind looks up
 * each view by id in a fixed order and fails on the first one it cannot find, so an instance is
 * created only when every field can be filled.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included panel in its own binding, so its button and texts are reached through this
   * object rather than as plain views.
   */
  @NonNull
  public final IncludeLayoutLocationServiceOffBinding includeLocationServiceLayout;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  private FragmentWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLayoutLocationServiceOffBinding includeLocationServiceLayout,
      @NonNull RecyclerView rvWeather, @NonNull ErrorLayout viewNoInternetLayout,
      @NonNull ProgressBar viewProgress, @NonNull ErrorLayout viewProxyLayout) {
    this.rootView = rootView;
    this.includeLocationServiceLayout = includeLocationServiceLayout;
    this.rvWeather = rvWeather;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself afterwards, so parent only supplies
   * layout params unless attachToParent is true; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.includeLocationServiceLayout;
      // Only descendants of rootView are searched. The match is then bound by
      // IncludeLayoutLocationServiceOffBinding.bind, which throws with its own missing id if the
      // panel's inner views are incomplete.
      View includeLocationServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationServiceLayout == null) {
        break missingId;
      }
      IncludeLayoutLocationServiceOffBinding binding_includeLocationServiceLayout = IncludeLayoutLocationServiceOffBinding.bind(includeLocationServiceLayout);

      id = R.id.rvWeather;
      RecyclerView rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWeatherBinding((ConstraintLayout) rootView,
          binding_includeLocationServiceLayout, rvWeather, viewNoInternetLayout, viewProgress,
          viewProxyLayout);
    }
    // getResourceName turns the numeric id into the resource's full name, so the message names the
    // view that was not found; for example, it names the rvWeather id when only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
