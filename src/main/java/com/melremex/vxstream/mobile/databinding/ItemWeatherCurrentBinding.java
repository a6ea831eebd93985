/*
 * Gives typed access to the eleven child views of the item_weather_current layout, whose root is a
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind finds each child by its snake_case resource id and stores it under a camelCase field.
 * It throws a NullPointerException naming the first missing id, so any returned instance has every
 * field filled. No field other than rootView refers to the root; each comes from an id lookup.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemWeatherCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both location icons are required by bind even though they look like alternatives; nothing here
   * sets which one is visible.
   */
  @NonNull
  public final ImageView icLocationOff;

  @NonNull
  public final ImageView icLocationOn;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvRealFell and tvRealFellCalculated are two distinct required views, bound from tv_real_fell
   * and tv_real_fell_calculated respectively.
   */
  @NonNull
  public final TextView tvRealFell;

  @NonNull
  public final TextView tvRealFellCalculated;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  /**
   * Private; the only caller is bind, which supplies views already checked for null.
   */
  private ItemWeatherCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLocationOff, @NonNull ImageView icLocationOn,
      @NonNull ImageView ivHumidity, @NonNull ImageView ivWeather, @NonNull ImageView ivWind,
      @NonNull TextView tvHumidity, @NonNull TextView tvLocation, @NonNull TextView tvRealFell,
      @NonNull TextView tvRealFellCalculated, @NonNull TextView tvWeather,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.icLocationOff = icLocationOff;
    this.icLocationOn = icLocationOn;
    this.ivHumidity = ivHumidity;
    this.ivWeather = ivWeather;
    this.ivWind = ivWind;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvRealFell = tvRealFell;
    this.tvRealFellCalculated = tvRealFellCalculated;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params; the root is
   * added to parent only when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ItemWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if tv_location is
    // absent, the six lookups before it succeed and id is left equal to R.id.tv_location. The
    // message then names that id, and the later ids are never searched.
    missingId: {
      id = R.id.ic_location_off;
      ImageView icLocationOff = ViewBindings.findChildViewById(rootView, id);
      if (icLocationOff == null) {
        break missingId;
      }

      id = R.id.ic_location_on;
      ImageView icLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (icLocationOn == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_real_fell;
      TextView tvRealFell = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFell == null) {
        break missingId;
      }

      id = R.id.tv_real_fell_calculated;
      TextView tvRealFellCalculated = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFellCalculated == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // before a non-LinearLayout root can raise ClassCastException.
      return new ItemWeatherCurrentBinding((LinearLayout) rootView, icLocationOff, icLocationOn,
          ivHumidity, ivWeather, ivWind, tvHumidity, tvLocation, tvRealFell, tvRealFellCalculated,
          tvWeather, tvWind);
    }
    // Converts the failing int id into its resource name so the exception message says which entry
    // of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
