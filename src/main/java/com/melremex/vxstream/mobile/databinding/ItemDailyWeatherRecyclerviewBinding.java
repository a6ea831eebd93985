/*
 * Binds the item_daily_weather_recyclerview layout, a ConstraintLayout root holding one
 * RecyclerView, so callers reach that view without their own lookup. Both inflate overloads funnel
 * into bind, which throws when the RecyclerView ID cannot be found beneath the root.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemDailyWeatherRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dailyWeatherRecyclerView;

  private ItemDailyWeatherRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dailyWeatherRecyclerView) {
    this.rootView = rootView;
    this.dailyWeatherRecyclerView = dailyWeatherRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyWeatherRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWeatherRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the addView below does
    // the attaching only when asked.
    View root = inflater.inflate(R.layout.item_daily_weather_recyclerview, parent, false);
    if (attachToParent) {
      // This call fails if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyWeatherRecyclerviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // With a single required child, this is the only ID the error path below can ever report.
      id = R.id.dailyWeatherRecyclerView;
      RecyclerView dailyWeatherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemDailyWeatherRecyclerviewBinding((ConstraintLayout) rootView, dailyWeatherRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
