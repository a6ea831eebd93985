/*
 * Turns the inflated item_hourly_weather_recyclerview layout into a typed object holding its
 * LinearLayout root and its one RecyclerView. Both inflate overloads end in bind, which finds the
 * RecyclerView by id and then casts the root. If the RecyclerView is absent, bind throws instead,
 * so every instance holds non-null views.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemHourlyWeatherRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHourlyWeather;

  private ItemHourlyWeatherRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHourlyWeather) {
    this.rootView = rootView;
    this.rvHourlyWeather = rvHourlyWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyWeatherRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyWeatherRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root here. Attaching is left to the
    // flag below, so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_hourly_weather_recyclerview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyWeatherRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.rvHourlyWeather;
      RecyclerView rvHourlyWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvHourlyWeather == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemHourlyWeatherRecyclerviewBinding((LinearLayout) rootView, rvHourlyWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
