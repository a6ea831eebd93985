/*
 * Binds the view_prayer_times_and_weather_item layout, whose root is a CardView, to 21 typed child
 * references: a settings button, two containers, a progress indicator, images, linear layouts and
 * many text views. Callers get an instance from either inflate overload or from bind on an
 * existing view; both inflate paths finish in bind. bind resolves every child in a fixed
 * alphabetical order, stops at the first ID it cannot find and throws an exception naming that ID.
 * Because the constructor is private and runs only after all 21 lookups succeed, every public
 * field is set exactly once and is non-null for the life of the instance.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melremex.vxstream.mobile.R;

public final class ViewPrayerTimesAndWeatherItemBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the concrete root type; bind enforces this with a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btGoToSettings;

  /**
   * Both containers are required children. A lookup by ID does not depend on visibility, so a
   * layout that sets one of them to gone still passes bind, but a layout that omits either one
   * fails.
   */
  @NonNull
  public final ConstraintLayout containerDisabled;

  @NonNull
  public final ConstraintLayout containerEnabled;

  @NonNull
  public final CircularProgressIndicator cpIndicator;

  @NonNull
  public final TextView dateTimeHijriTextView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout lnrLocationContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrayTitle;

  @NonNull
  public final TextView tvSelamText;

  @NonNull
  public final TextView tvSettingsDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeatherDegreetemperatureFell;

  @NonNull
  public final TextView tvWeathertemperature;

  /**
   * Parameters follow the same order as the lookups in bind. Most are TextView, so swapping two of
   * them would still compile but wire the wrong views to the fields; keep the call in bind aligned
   * with this list.
   */
  private ViewPrayerTimesAndWeatherItemBinding(@NonNull CardView rootView,
      @NonNull Button btGoToSettings, @NonNull ConstraintLayout containerDisabled,
      @NonNull ConstraintLayout containerEnabled, @NonNull CircularProgressIndicator cpIndicator,
      @NonNull TextView dateTimeHijriTextView, @NonNull ImageView imageView4,
      @NonNull ImageView imgWeather, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout lnrLocationContainer,
      @NonNull TextView textView5, @NonNull TextView tvCountDown, @NonNull TextView tvLocation,
      @NonNull TextView tvPrayTitle, @NonNull TextView tvSelamText,
      @NonNull TextView tvSettingsDesc, @NonNull TextView tvTime, @NonNull TextView tvTimeDay,
      @NonNull TextView tvUserName, @NonNull TextView tvWeatherDegreetemperatureFell,
      @NonNull TextView tvWeathertemperature) {
    this.rootView = rootView;
    this.btGoToSettings = btGoToSettings;
    this.containerDisabled = containerDisabled;
    this.containerEnabled = containerEnabled;
    this.cpIndicator = cpIndicator;
    this.dateTimeHijriTextView = dateTimeHijriTextView;
    this.imageView4 = imageView4;
    this.imgWeather = imgWeather;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.lnrLocationContainer = lnrLocationContainer;
    this.textView5 = textView5;
    this.tvCountDown = tvCountDown;
    this.tvLocation = tvLocation;
    this.tvPrayTitle = tvPrayTitle;
    this.tvSelamText = tvSelamText;
    this.tvSettingsDesc = tvSettingsDesc;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
    this.tvUserName = tvUserName;
    this.tvWeatherDegreetemperatureFell = tvWeatherDegreetemperatureFell;
    this.tvWeathertemperature = tvWeathertemperature;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type, so callers can use card
   * methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrayerTimesAndWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrayerTimesAndWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, so the parent supplies only
    // layout params; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.view_prayer_times_and_weather_item, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrayerTimesAndWeatherItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be used in
    // the error message.
    int id;
    missingId: {
      // Each of the 21 lookups follows the same three steps: record the ID, search the root's
      // descendants for it, and break out on null. The block is left after the first failure, so
      // later IDs are never checked. For example, if containerEnabled is missing, id ends at
      // R.id.containerEnabled and cpIndicator and everything after it are skipped.
      id = R.id.btGoToSettings;
      Button btGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btGoToSettings == null) {
        break missingId;
      }

      id = R.id.containerDisabled;
      ConstraintLayout containerDisabled = ViewBindings.findChildViewById(rootView, id);
      if (containerDisabled == null) {
        break missingId;
      }

      id = R.id.containerEnabled;
      ConstraintLayout containerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabled == null) {
        break missingId;
      }

      id = R.id.cpIndicator;
      CircularProgressIndicator cpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cpIndicator == null) {
        break missingId;
      }

      id = R.id.dateTimeHijriTextView;
      TextView dateTimeHijriTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeHijriTextView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lnrLocationContainer;
      LinearLayout lnrLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocationContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPrayTitle;
      TextView tvPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTitle == null) {
        break missingId;
      }

      id = R.id.tvSelamText;
      TextView tvSelamText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamText == null) {
        break missingId;
      }

      id = R.id.tvSettingsDesc;
      TextView tvSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDay;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWeatherDegreetemperatureFell;
      TextView tvWeatherDegreetemperatureFell = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDegreetemperatureFell == null) {
        break missingId;
      }

      id = R.id.tvWeathertemperature;
      TextView tvWeathertemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeathertemperature == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast fails with ClassCastException if bind was
      // given a view that is not a CardView, which can happen when bind is called directly on a
      // view inflated from another layout.
      return new ViewPrayerTimesAndWeatherItemBinding((CardView) rootView, btGoToSettings,
          containerDisabled, containerEnabled, cpIndicator, dateTimeHijriTextView, imageView4,
          imgWeather, linearLayout4, linearLayout5, lnrLocationContainer, textView5, tvCountDown,
          tvLocation, tvPrayTitle, tvSelamText, tvSettingsDesc, tvTime, tvTimeDay, tvUserName,
          tvWeatherDegreetemperatureFell, tvWeathertemperature);
    }
    // Converts the failing ID into its package:id/name form. For example, a missing tvLocation
    // produces a message ending in id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
