/*
 * Binds the item_weather_daily layout, rooted at a LinearLayout, to typed fields for its day
 * label, icon, humidity, temperature texts, a SeekBar and several spacer and divider views.
 * inflate builds the tree, optionally attaches it, and then calls bind. bind checks the children
 * by id in a fixed order and throws a NullPointerException naming the first missing one. cardView
 * is not a child: it is the root itself, so getRoot() and cardView return the same object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemWeatherDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Filled from the root view rather than an id lookup, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llTemperature;

  /**
   * bind only locates this SeekBar; its range, progress and listeners are left to the code that
   * uses the binding.
   */
  @NonNull
  public final SeekBar temperatureBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  @NonNull
  public final View vDividerWeatherDaily;

  private ItemWeatherDailyBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout cardView, @NonNull ImageView ivWeatherIcon,
      @NonNull LinearLayout llTemperature, @NonNull SeekBar temperatureBar, @NonNull View topView,
      @NonNull TextView tvDay, @NonNull TextView tvHumidity, @NonNull TextView tvTemperatureMax,
      @NonNull TextView tvTemperatureMin, @NonNull View vDividerWeatherDaily) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llTemperature = llTemperature;
    this.temperatureBar = temperatureBar;
    this.topView = topView;
    this.tvDay = tvDay;
    this.tvHumidity = tvHumidity;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
    this.vDividerWeatherDaily = vDividerWeatherDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflater without attaching. Attachment happens
   * through addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherDailyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id holding the id that was not found. For example, if tvDay is missing,
    // the lookups for bottomView, ivWeatherIcon, llTemperature, temperatureBar and topView succeed
    // first, and the message names tvDay.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast here, after bottomView is found. A root that is not a LinearLayout throws
      // ClassCastException at this point, before the remaining children are checked.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.llTemperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.temperatureBar;
      SeekBar temperatureBar = ViewBindings.findChildViewById(rootView, id);
      if (temperatureBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvTemperatureMax;
      TextView tvTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tvTemperatureMin;
      TextView tvTemperatureMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      id = R.id.vDividerWeatherDaily;
      View vDividerWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (vDividerWeatherDaily == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as cardView, so no second cast is
      // needed.
      return new ItemWeatherDailyBinding(cardView, bottomView, cardView, ivWeatherIcon,
          llTemperature, temperatureBar, topView, tvDay, tvHumidity, tvTemperatureMax,
          tvTemperatureMin, vDividerWeatherDaily);
    }
    // Reached only by a break. getResourceName maps the stored int id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
