/*
 * Binds the tree inflated from R.layout.view_activity_pray_reminder to typed, final fields, so
 * callers reach each container, switch, image and text view without their own lookups. Control
 * runs from inflate, which inflates the layout detached, optionally adds it to a parent and passes
 * the root on, to bind. bind looks up every id beneath the root, stops at the first one that is
 * absent, and otherwise hands all found views to the private constructor. A binding is therefore
 * either complete, with every field non-null, or never created, since a missing view ends in a
 * NullPointerException naming that id's resource.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melremex.pray.R;

/**
 * Holds the views of R.layout.view_activity_pray_reminder.
 */
public final class ViewActivityPrayReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the very view it was
   * given, so it is that object and never a parent or a copy.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of six ConstraintLayout fields, one each for Asr, Dhuhr, Fajr, Isha, Maghrib and
   * Sunrise. Like every public field below, it is final, assigned once by the constructor and
   * non-null in any binding bind returns, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clAsrContainer;

  @NonNull
  public final ConstraintLayout clDhuhrContainer;

  @NonNull
  public final ConstraintLayout clFajrContainer;

  @NonNull
  public final ConstraintLayout clIshaContainer;

  @NonNull
  public final ConstraintLayout clMaghribContainer;

  @NonNull
  public final ConstraintLayout clSunriseContainer;

  /**
   * FrameLayout fields: the six arrow containers plus flPrayItemContainer, each resolved in bind
   * from the id with the same name.
   */
  @NonNull
  public final FrameLayout flArrowAsrContainer;

  @NonNull
  public final FrameLayout flArrowDhuhrContainer;

  @NonNull
  public final FrameLayout flArrowFajrContainer;

  @NonNull
  public final FrameLayout flArrowIshaContainer;

  @NonNull
  public final FrameLayout flArrowMaghribContainer;

  @NonNull
  public final FrameLayout flArrowSunriseContainer;

  @NonNull
  public final FrameLayout flPrayItemContainer;

  /**
   * ImageView fields: six imageView fields and six ivArrow fields, one of each per prayer suffix.
   */
  @NonNull
  public final ImageView imageViewAsr;

  @NonNull
  public final ImageView imageViewDhuhr;

  @NonNull
  public final ImageView imageViewFajr;

  @NonNull
  public final ImageView imageViewIsha;

  @NonNull
  public final ImageView imageViewMaghrib;

  @NonNull
  public final ImageView imageViewSunrise;

  @NonNull
  public final ImageView ivArrowAsr;

  @NonNull
  public final ImageView ivArrowDhuhr;

  @NonNull
  public final ImageView ivArrowFajr;

  @NonNull
  public final ImageView ivArrowIsha;

  @NonNull
  public final ImageView ivArrowMaghrib;

  @NonNull
  public final ImageView ivArrowSunrise;

  /**
   * Typed as LottieAnimationView, so the view with id lottieProgress must be that class or a
   * subclass. A plain ImageView with that id would fail the cast in bind.
   */
  @NonNull
  public final LottieAnimationView lottieProgress;

  /**
   * LinearLayout fields run from here to lyUpdateContainer. The BeforeTime, BeforeTimeFilter,
   * InTime, SoundBeforeTime and SoundInTime groups each have exactly one field per suffix: Asr,
   * Dhuhr, Fajr, Isha, Maghrib and Sunrise.
   */
  @NonNull
  public final LinearLayout lyBeforeTimeContainerAsr;

  @NonNull
  public final LinearLayout lyBeforeTimeContainerDhuhr;

  @NonNull
  public final LinearLayout lyBeforeTimeContainerFajr;

  @NonNull
  public final LinearLayout lyBeforeTimeContainerIsha;

  @NonNull
  public final LinearLayout lyBeforeTimeContainerMaghrib;

  @NonNull
  public final LinearLayout lyBeforeTimeContainerSunrise;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerAsr;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerDhuhr;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerFajr;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerIsha;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerMaghrib;

  @NonNull
  public final LinearLayout lyBeforeTimeFilterContainerSunrise;

  @NonNull
  public final LinearLayout lyInTimeContainerAsr;

  @NonNull
  public final LinearLayout lyInTimeContainerDhuhr;

  @NonNull
  public final LinearLayout lyInTimeContainerFajr;

  @NonNull
  public final LinearLayout lyInTimeContainerIsha;

  @NonNull
  public final LinearLayout lyInTimeContainerMaghrib;

  @NonNull
  public final LinearLayout lyInTimeContainerSunrise;

  /**
   * Standalone containers not tied to a prayer suffix. bind requires them just as strictly as the
   * per-prayer ones.
   */
  @NonNull
  public final LinearLayout lyNotificationPermissionContainer;

  @NonNull
  public final LinearLayout lySettingsContainer;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerAsr;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerDhuhr;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerFajr;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerIsha;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerMaghrib;

  @NonNull
  public final LinearLayout lySoundBeforeTimeContainerSunrise;

  @NonNull
  public final LinearLayout lySoundInTimeContainerAsr;

  @NonNull
  public final LinearLayout lySoundInTimeContainerDhuhr;

  @NonNull
  public final LinearLayout lySoundInTimeContainerFajr;

  @NonNull
  public final LinearLayout lySoundInTimeContainerIsha;

  @NonNull
  public final LinearLayout lySoundInTimeContainerMaghrib;

  @NonNull
  public final LinearLayout lySoundInTimeContainerSunrise;

  @NonNull
  public final LinearLayout lyUpdateContainer;

  /**
   * SwitchMaterial fields from the Material Components library: six switch fields and six
   * switchInTime fields. Each is a CompoundButton, so checked state and change listeners are
   * reached through these fields; the binding itself sets no state or listener on them.
   */
  @NonNull
  public final SwitchMaterial switchAsr;

  @NonNull
  public final SwitchMaterial switchDhuhr;

  @NonNull
  public final SwitchMaterial switchFajr;

  @NonNull
  public final SwitchMaterial switchInTimeAsr;

  @NonNull
  public final SwitchMaterial switchInTimeDhuhr;

  @NonNull
  public final SwitchMaterial switchInTimeFajr;

  @NonNull
  public final SwitchMaterial switchInTimeIsha;

  @NonNull
  public final SwitchMaterial switchInTimeMaghrib;

  @NonNull
  public final SwitchMaterial switchInTimeSunrise;

  @NonNull
  public final SwitchMaterial switchIsha;

  @NonNull
  public final SwitchMaterial switchMaghrib;

  @NonNull
  public final SwitchMaterial switchSunrise;

  /**
   * TextView fields make up the rest, from tvAsr to tvUpdateDetail, each resolved from the id with
   * the same name.
   */
  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAsrDetail;

  /**
   * The tvBeforeDropDownText group carries all six suffixes, Fajr included.
   */
  @NonNull
  public final TextView tvBeforeDropDownTextAsr;

  @NonNull
  public final TextView tvBeforeDropDownTextDhuhr;

  @NonNull
  public final TextView tvBeforeDropDownTextFajr;

  @NonNull
  public final TextView tvBeforeDropDownTextIsha;

  @NonNull
  public final TextView tvBeforeDropDownTextMaghrib;

  @NonNull
  public final TextView tvBeforeDropDownTextSunrise;

  /**
   * tvBeforeDummyText has no suffix, and no Fajr-suffixed field exists in its group. The same
   * shape holds for the tvBeforeSoundDummyText, tvBeforeSwitchDummyTitle, tvInTimeDummyText and
   * tvSoundDummyText groups.
   */
  @NonNull
  public final TextView tvBeforeDummyText;

  @NonNull
  public final TextView tvBeforeDummyTextAsr;

  @NonNull
  public final TextView tvBeforeDummyTextDhuhr;

  @NonNull
  public final TextView tvBeforeDummyTextIsha;

  @NonNull
  public final TextView tvBeforeDummyTextMaghrib;

  @NonNull
  public final TextView tvBeforeDummyTextSunrise;

  @NonNull
  public final TextView tvBeforeSoundDummyText;

  @NonNull
  public final TextView tvBeforeSoundDummyTextAsr;

  @NonNull
  public final TextView tvBeforeSoundDummyTextDhuhr;

  @NonNull
  public final TextView tvBeforeSoundDummyTextIsha;

  @NonNull
  public final TextView tvBeforeSoundDummyTextMaghrib;

  @NonNull
  public final TextView tvBeforeSoundDummyTextSunrise;

  /**
   * Unlike the dummy-text groups, the tvBeforeSoundSwitchText group, and the tvSoundSwitchText
   * group further down, carry all six suffixes including Fajr.
   */
  @NonNull
  public final TextView tvBeforeSoundSwitchTextAsr;

  @NonNull
  public final TextView tvBeforeSoundSwitchTextDhuhr;

  @NonNull
  public final TextView tvBeforeSoundSwitchTextFajr;

  @NonNull
  public final TextView tvBeforeSoundSwitchTextIsha;

  @NonNull
  public final TextView tvBeforeSoundSwitchTextMaghrib;

  @NonNull
  public final TextView tvBeforeSoundSwitchTextSunrise;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitle;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitleAsr;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitleDhuhr;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitleIsha;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitleMaghrib;

  @NonNull
  public final TextView tvBeforeSwitchDummyTitleSunrise;

  @NonNull
  public final TextView tvDhuhr;

  @NonNull
  public final TextView tvDhuhrDetail;

  @NonNull
  public final TextView tvFajr;

  @NonNull
  public final TextView tvFajrDetail;

  @NonNull
  public final TextView tvInTimeDummyText;

  @NonNull
  public final TextView tvInTimeDummyTextAsr;

  @NonNull
  public final TextView tvInTimeDummyTextDhuhr;

  @NonNull
  public final TextView tvInTimeDummyTextIsha;

  @NonNull
  public final TextView tvInTimeDummyTextMaghrib;

  @NonNull
  public final TextView tvInTimeDummyTextSunrise;

  @NonNull
  public final TextView tvIsha;

  @NonNull
  public final TextView tvIshaDetail;

  @NonNull
  public final TextView tvMaghrib;

  @NonNull
  public final TextView tvMaghribDetail;

  /**
   * Standalone text views whose names match the standalone LinearLayouts above. The binding does
   * not link or nest them; it only holds both references.
   */
  @NonNull
  public final TextView tvNotificationPermission;

  @NonNull
  public final TextView tvRamadanCalendarTitle;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSoundDummyText;

  @NonNull
  public final TextView tvSoundDummyTextAsr;

  @NonNull
  public final TextView tvSoundDummyTextDhuhr;

  @NonNull
  public final TextView tvSoundDummyTextIsha;

  @NonNull
  public final TextView tvSoundDummyTextMaghrib;

  @NonNull
  public final TextView tvSoundDummyTextSunrise;

  @NonNull
  public final TextView tvSoundSwitchTextAsr;

  @NonNull
  public final TextView tvSoundSwitchTextDhuhr;

  @NonNull
  public final TextView tvSoundSwitchTextFajr;

  @NonNull
  public final TextView tvSoundSwitchTextIsha;

  @NonNull
  public final TextView tvSoundSwitchTextMaghrib;

  @NonNull
  public final TextView tvSoundSwitchTextSunrise;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunriseDetail;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateDetail;

  /**
   * Both this ProgressBar and lottieProgress are held. The binding sets the visibility of neither,
   * so their state is whatever the layout and callers give them.
   */
  @NonNull
  public final ProgressBar viewProgress;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar, so the layout must use
   * the AppCompat class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. Parameters are positional and many share a type. Swapping two
   * TextViews here or in the call at the end of bind would still compile and would silently
   * cross-wire the fields, so keep both lists in the order of the field declarations.
   */
  private ViewActivityPrayReminderBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAsrContainer,
      @NonNull ConstraintLayout clDhuhrContainer,
      @NonNull ConstraintLayout clFajrContainer,
      @NonNull ConstraintLayout clIshaContainer,
      @NonNull ConstraintLayout clMaghribContainer,
      @NonNull ConstraintLayout clSunriseContainer,
      @NonNull FrameLayout flArrowAsrContainer,
      @NonNull FrameLayout flArrowDhuhrContainer,
      @NonNull FrameLayout flArrowFajrContainer,
      @NonNull FrameLayout flArrowIshaContainer,
      @NonNull FrameLayout flArrowMaghribContainer,
      @NonNull FrameLayout flArrowSunriseContainer,
      @NonNull FrameLayout flPrayItemContainer,
      @NonNull ImageView imageViewAsr,
      @NonNull ImageView imageViewDhuhr,
      @NonNull ImageView imageViewFajr,
      @NonNull ImageView imageViewIsha,
      @NonNull ImageView imageViewMaghrib,
      @NonNull ImageView imageViewSunrise,
      @NonNull ImageView ivArrowAsr,
      @NonNull ImageView ivArrowDhuhr,
      @NonNull ImageView ivArrowFajr,
      @NonNull ImageView ivArrowIsha,
      @NonNull ImageView ivArrowMaghrib,
      @NonNull ImageView ivArrowSunrise,
      @NonNull LottieAnimationView lottieProgress,
      @NonNull LinearLayout lyBeforeTimeContainerAsr,
      @NonNull LinearLayout lyBeforeTimeContainerDhuhr,
      @NonNull LinearLayout lyBeforeTimeContainerFajr,
      @NonNull LinearLayout lyBeforeTimeContainerIsha,
      @NonNull LinearLayout lyBeforeTimeContainerMaghrib,
      @NonNull LinearLayout lyBeforeTimeContainerSunrise,
      @NonNull LinearLayout lyBeforeTimeFilterContainerAsr,
      @NonNull LinearLayout lyBeforeTimeFilterContainerDhuhr,
      @NonNull LinearLayout lyBeforeTimeFilterContainerFajr,
      @NonNull LinearLayout lyBeforeTimeFilterContainerIsha,
      @NonNull LinearLayout lyBeforeTimeFilterContainerMaghrib,
      @NonNull LinearLayout lyBeforeTimeFilterContainerSunrise,
      @NonNull LinearLayout lyInTimeContainerAsr,
      @NonNull LinearLayout lyInTimeContainerDhuhr,
      @NonNull LinearLayout lyInTimeContainerFajr,
      @NonNull LinearLayout lyInTimeContainerIsha,
      @NonNull LinearLayout lyInTimeContainerMaghrib,
      @NonNull LinearLayout lyInTimeContainerSunrise,
      @NonNull LinearLayout lyNotificationPermissionContainer,
      @NonNull LinearLayout lySettingsContainer,
      @NonNull LinearLayout lySoundBeforeTimeContainerAsr,
      @NonNull LinearLayout lySoundBeforeTimeContainerDhuhr,
      @NonNull LinearLayout lySoundBeforeTimeContainerFajr,
      @NonNull LinearLayout lySoundBeforeTimeContainerIsha,
      @NonNull LinearLayout lySoundBeforeTimeContainerMaghrib,
      @NonNull LinearLayout lySoundBeforeTimeContainerSunrise,
      @NonNull LinearLayout lySoundInTimeContainerAsr,
      @NonNull LinearLayout lySoundInTimeContainerDhuhr,
      @NonNull LinearLayout lySoundInTimeContainerFajr,
      @NonNull LinearLayout lySoundInTimeContainerIsha,
      @NonNull LinearLayout lySoundInTimeContainerMaghrib,
      @NonNull LinearLayout lySoundInTimeContainerSunrise,
      @NonNull LinearLayout lyUpdateContainer,
      @NonNull SwitchMaterial switchAsr,
      @NonNull SwitchMaterial switchDhuhr,
      @NonNull SwitchMaterial switchFajr,
      @NonNull SwitchMaterial switchInTimeAsr,
      @NonNull SwitchMaterial switchInTimeDhuhr,
      @NonNull SwitchMaterial switchInTimeFajr,
      @NonNull SwitchMaterial switchInTimeIsha,
      @NonNull SwitchMaterial switchInTimeMaghrib,
      @NonNull SwitchMaterial switchInTimeSunrise,
      @NonNull SwitchMaterial switchIsha,
      @NonNull SwitchMaterial switchMaghrib,
      @NonNull SwitchMaterial switchSunrise,
      @NonNull TextView tvAsr,
      @NonNull TextView tvAsrDetail,
      @NonNull TextView tvBeforeDropDownTextAsr,
      @NonNull TextView tvBeforeDropDownTextDhuhr,
      @NonNull TextView tvBeforeDropDownTextFajr,
      @NonNull TextView tvBeforeDropDownTextIsha,
      @NonNull TextView tvBeforeDropDownTextMaghrib,
      @NonNull TextView tvBeforeDropDownTextSunrise,
      @NonNull TextView tvBeforeDummyText,
      @NonNull TextView tvBeforeDummyTextAsr,
      @NonNull TextView tvBeforeDummyTextDhuhr,
      @NonNull TextView tvBeforeDummyTextIsha,
      @NonNull TextView tvBeforeDummyTextMaghrib,
      @NonNull TextView tvBeforeDummyTextSunrise,
      @NonNull TextView tvBeforeSoundDummyText,
      @NonNull TextView tvBeforeSoundDummyTextAsr,
      @NonNull TextView tvBeforeSoundDummyTextDhuhr,
      @NonNull TextView tvBeforeSoundDummyTextIsha,
      @NonNull TextView tvBeforeSoundDummyTextMaghrib,
      @NonNull TextView tvBeforeSoundDummyTextSunrise,
      @NonNull TextView tvBeforeSoundSwitchTextAsr,
      @NonNull TextView tvBeforeSoundSwitchTextDhuhr,
      @NonNull TextView tvBeforeSoundSwitchTextFajr,
      @NonNull TextView tvBeforeSoundSwitchTextIsha,
      @NonNull TextView tvBeforeSoundSwitchTextMaghrib,
      @NonNull TextView tvBeforeSoundSwitchTextSunrise,
      @NonNull TextView tvBeforeSwitchDummyTitle,
      @NonNull TextView tvBeforeSwitchDummyTitleAsr,
      @NonNull TextView tvBeforeSwitchDummyTitleDhuhr,
      @NonNull TextView tvBeforeSwitchDummyTitleIsha,
      @NonNull TextView tvBeforeSwitchDummyTitleMaghrib,
      @NonNull TextView tvBeforeSwitchDummyTitleSunrise,
      @NonNull TextView tvDhuhr,
      @NonNull TextView tvDhuhrDetail,
      @NonNull TextView tvFajr,
      @NonNull TextView tvFajrDetail,
      @NonNull TextView tvInTimeDummyText,
      @NonNull TextView tvInTimeDummyTextAsr,
      @NonNull TextView tvInTimeDummyTextDhuhr,
      @NonNull TextView tvInTimeDummyTextIsha,
      @NonNull TextView tvInTimeDummyTextMaghrib,
      @NonNull TextView tvInTimeDummyTextSunrise,
      @NonNull TextView tvIsha,
      @NonNull TextView tvIshaDetail,
      @NonNull TextView tvMaghrib,
      @NonNull TextView tvMaghribDetail,
      @NonNull TextView tvNotificationPermission,
      @NonNull TextView tvRamadanCalendarTitle,
      @NonNull TextView tvSettings,
      @NonNull TextView tvSoundDummyText,
      @NonNull TextView tvSoundDummyTextAsr,
      @NonNull TextView tvSoundDummyTextDhuhr,
      @NonNull TextView tvSoundDummyTextIsha,
      @NonNull TextView tvSoundDummyTextMaghrib,
      @NonNull TextView tvSoundDummyTextSunrise,
      @NonNull TextView tvSoundSwitchTextAsr,
      @NonNull TextView tvSoundSwitchTextDhuhr,
      @NonNull TextView tvSoundSwitchTextFajr,
      @NonNull TextView tvSoundSwitchTextIsha,
      @NonNull TextView tvSoundSwitchTextMaghrib,
      @NonNull TextView tvSoundSwitchTextSunrise,
      @NonNull TextView tvSunrise,
      @NonNull TextView tvSunriseDetail,
      @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateDetail,
      @NonNull ProgressBar viewProgress,
      @NonNull Toolbar viewToolbar) {
    // Plain reference copies with no checks. The @NonNull annotations are lint hints only; the
    // real guarantee comes from the null checks in bind.
    this.rootView = rootView;
    this.clAsrContainer = clAsrContainer;
    this.clDhuhrContainer = clDhuhrContainer;
    this.clFajrContainer = clFajrContainer;
    this.clIshaContainer = clIshaContainer;
    this.clMaghribContainer = clMaghribContainer;
    this.clSunriseContainer = clSunriseContainer;
    this.flArrowAsrContainer = flArrowAsrContainer;
    this.flArrowDhuhrContainer = flArrowDhuhrContainer;
    this.flArrowFajrContainer = flArrowFajrContainer;
    this.flArrowIshaContainer = flArrowIshaContainer;
    this.flArrowMaghribContainer = flArrowMaghribContainer;
    this.flArrowSunriseContainer = flArrowSunriseContainer;
    this.flPrayItemContainer = flPrayItemContainer;
    this.imageViewAsr = imageViewAsr;
    this.imageViewDhuhr = imageViewDhuhr;
    this.imageViewFajr = imageViewFajr;
    this.imageViewIsha = imageViewIsha;
    this.imageViewMaghrib = imageViewMaghrib;
    this.imageViewSunrise = imageViewSunrise;
    this.ivArrowAsr = ivArrowAsr;
    this.ivArrowDhuhr = ivArrowDhuhr;
    this.ivArrowFajr = ivArrowFajr;
    this.ivArrowIsha = ivArrowIsha;
    this.ivArrowMaghrib = ivArrowMaghrib;
    this.ivArrowSunrise = ivArrowSunrise;
    this.lottieProgress = lottieProgress;
    this.lyBeforeTimeContainerAsr = lyBeforeTimeContainerAsr;
    this.lyBeforeTimeContainerDhuhr = lyBeforeTimeContainerDhuhr;
    this.lyBeforeTimeContainerFajr = lyBeforeTimeContainerFajr;
    this.lyBeforeTimeContainerIsha = lyBeforeTimeContainerIsha;
    this.lyBeforeTimeContainerMaghrib = lyBeforeTimeContainerMaghrib;
    this.lyBeforeTimeContainerSunrise = lyBeforeTimeContainerSunrise;
    this.lyBeforeTimeFilterContainerAsr = lyBeforeTimeFilterContainerAsr;
    this.lyBeforeTimeFilterContainerDhuhr = lyBeforeTimeFilterContainerDhuhr;
    this.lyBeforeTimeFilterContainerFajr = lyBeforeTimeFilterContainerFajr;
    this.lyBeforeTimeFilterContainerIsha = lyBeforeTimeFilterContainerIsha;
    this.lyBeforeTimeFilterContainerMaghrib = lyBeforeTimeFilterContainerMaghrib;
    this.lyBeforeTimeFilterContainerSunrise = lyBeforeTimeFilterContainerSunrise;
    this.lyInTimeContainerAsr = lyInTimeContainerAsr;
    this.lyInTimeContainerDhuhr = lyInTimeContainerDhuhr;
    this.lyInTimeContainerFajr = lyInTimeContainerFajr;
    this.lyInTimeContainerIsha = lyInTimeContainerIsha;
    this.lyInTimeContainerMaghrib = lyInTimeContainerMaghrib;
    this.lyInTimeContainerSunrise = lyInTimeContainerSunrise;
    this.lyNotificationPermissionContainer = lyNotificationPermissionContainer;
    this.lySettingsContainer = lySettingsContainer;
    this.lySoundBeforeTimeContainerAsr = lySoundBeforeTimeContainerAsr;
    this.lySoundBeforeTimeContainerDhuhr = lySoundBeforeTimeContainerDhuhr;
    this.lySoundBeforeTimeContainerFajr = lySoundBeforeTimeContainerFajr;
    this.lySoundBeforeTimeContainerIsha = lySoundBeforeTimeContainerIsha;
    this.lySoundBeforeTimeContainerMaghrib = lySoundBeforeTimeContainerMaghrib;
    this.lySoundBeforeTimeContainerSunrise = lySoundBeforeTimeContainerSunrise;
    this.lySoundInTimeContainerAsr = lySoundInTimeContainerAsr;
    this.lySoundInTimeContainerDhuhr = lySoundInTimeContainerDhuhr;
    this.lySoundInTimeContainerFajr = lySoundInTimeContainerFajr;
    this.lySoundInTimeContainerIsha = lySoundInTimeContainerIsha;
    this.lySoundInTimeContainerMaghrib = lySoundInTimeContainerMaghrib;
    this.lySoundInTimeContainerSunrise = lySoundInTimeContainerSunrise;
    this.lyUpdateContainer = lyUpdateContainer;
    this.switchAsr = switchAsr;
    this.switchDhuhr = switchDhuhr;
    this.switchFajr = switchFajr;
    this.switchInTimeAsr = switchInTimeAsr;
    this.switchInTimeDhuhr = switchInTimeDhuhr;
    this.switchInTimeFajr = switchInTimeFajr;
    this.switchInTimeIsha = switchInTimeIsha;
    this.switchInTimeMaghrib = switchInTimeMaghrib;
    this.switchInTimeSunrise = switchInTimeSunrise;
    this.switchIsha = switchIsha;
    this.switchMaghrib = switchMaghrib;
    this.switchSunrise = switchSunrise;
    this.tvAsr = tvAsr;
    this.tvAsrDetail = tvAsrDetail;
    this.tvBeforeDropDownTextAsr = tvBeforeDropDownTextAsr;
    this.tvBeforeDropDownTextDhuhr = tvBeforeDropDownTextDhuhr;
    this.tvBeforeDropDownTextFajr = tvBeforeDropDownTextFajr;
    this.tvBeforeDropDownTextIsha = tvBeforeDropDownTextIsha;
    this.tvBeforeDropDownTextMaghrib = tvBeforeDropDownTextMaghrib;
    this.tvBeforeDropDownTextSunrise = tvBeforeDropDownTextSunrise;
    this.tvBeforeDummyText = tvBeforeDummyText;
    this.tvBeforeDummyTextAsr = tvBeforeDummyTextAsr;
    this.tvBeforeDummyTextDhuhr = tvBeforeDummyTextDhuhr;
    this.tvBeforeDummyTextIsha = tvBeforeDummyTextIsha;
    this.tvBeforeDummyTextMaghrib = tvBeforeDummyTextMaghrib;
    this.tvBeforeDummyTextSunrise = tvBeforeDummyTextSunrise;
    this.tvBeforeSoundDummyText = tvBeforeSoundDummyText;
    this.tvBeforeSoundDummyTextAsr = tvBeforeSoundDummyTextAsr;
    this.tvBeforeSoundDummyTextDhuhr = tvBeforeSoundDummyTextDhuhr;
    this.tvBeforeSoundDummyTextIsha = tvBeforeSoundDummyTextIsha;
    this.tvBeforeSoundDummyTextMaghrib = tvBeforeSoundDummyTextMaghrib;
    this.tvBeforeSoundDummyTextSunrise = tvBeforeSoundDummyTextSunrise;
    this.tvBeforeSoundSwitchTextAsr = tvBeforeSoundSwitchTextAsr;
    this.tvBeforeSoundSwitchTextDhuhr = tvBeforeSoundSwitchTextDhuhr;
    this.tvBeforeSoundSwitchTextFajr = tvBeforeSoundSwitchTextFajr;
    this.tvBeforeSoundSwitchTextIsha = tvBeforeSoundSwitchTextIsha;
    this.tvBeforeSoundSwitchTextMaghrib = tvBeforeSoundSwitchTextMaghrib;
    this.tvBeforeSoundSwitchTextSunrise = tvBeforeSoundSwitchTextSunrise;
    this.tvBeforeSwitchDummyTitle = tvBeforeSwitchDummyTitle;
    this.tvBeforeSwitchDummyTitleAsr = tvBeforeSwitchDummyTitleAsr;
    this.tvBeforeSwitchDummyTitleDhuhr = tvBeforeSwitchDummyTitleDhuhr;
    this.tvBeforeSwitchDummyTitleIsha = tvBeforeSwitchDummyTitleIsha;
    this.tvBeforeSwitchDummyTitleMaghrib = tvBeforeSwitchDummyTitleMaghrib;
    this.tvBeforeSwitchDummyTitleSunrise = tvBeforeSwitchDummyTitleSunrise;
    this.tvDhuhr = tvDhuhr;
    this.tvDhuhrDetail = tvDhuhrDetail;
    this.tvFajr = tvFajr;
    this.tvFajrDetail = tvFajrDetail;
    this.tvInTimeDummyText = tvInTimeDummyText;
    this.tvInTimeDummyTextAsr = tvInTimeDummyTextAsr;
    this.tvInTimeDummyTextDhuhr = tvInTimeDummyTextDhuhr;
    this.tvInTimeDummyTextIsha = tvInTimeDummyTextIsha;
    this.tvInTimeDummyTextMaghrib = tvInTimeDummyTextMaghrib;
    this.tvInTimeDummyTextSunrise = tvInTimeDummyTextSunrise;
    this.tvIsha = tvIsha;
    this.tvIshaDetail = tvIshaDetail;
    this.tvMaghrib = tvMaghrib;
    this.tvMaghribDetail = tvMaghribDetail;
    this.tvNotificationPermission = tvNotificationPermission;
    this.tvRamadanCalendarTitle = tvRamadanCalendarTitle;
    this.tvSettings = tvSettings;
    this.tvSoundDummyText = tvSoundDummyText;
    this.tvSoundDummyTextAsr = tvSoundDummyTextAsr;
    this.tvSoundDummyTextDhuhr = tvSoundDummyTextDhuhr;
    this.tvSoundDummyTextIsha = tvSoundDummyTextIsha;
    this.tvSoundDummyTextMaghrib = tvSoundDummyTextMaghrib;
    this.tvSoundDummyTextSunrise = tvSoundDummyTextSunrise;
    this.tvSoundSwitchTextAsr = tvSoundSwitchTextAsr;
    this.tvSoundSwitchTextDhuhr = tvSoundSwitchTextDhuhr;
    this.tvSoundSwitchTextFajr = tvSoundSwitchTextFajr;
    this.tvSoundSwitchTextIsha = tvSoundSwitchTextIsha;
    this.tvSoundSwitchTextMaghrib = tvSoundSwitchTextMaghrib;
    this.tvSoundSwitchTextSunrise = tvSoundSwitchTextSunrise;
    this.tvSunrise = tvSunrise;
    this.tvSunriseDetail = tvSunriseDetail;
    this.tvUpdate = tvUpdate;
    this.tvUpdateDetail = tvUpdateDetail;
    this.viewProgress = viewProgress;
    // After this the object never changes: every field is final and the class has no setters.
    this.viewToolbar = viewToolbar;
  }

  /**
   * Satisfies ViewBinding with a covariant NestedScrollView return type, so callers get the scroll
   * view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater does not build layout params from
   * the root element's layout_ attributes, so the root gets default params when it is later added
   * to a container.
   */
  @NonNull
  public static ViewActivityPrayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ViewActivityPrayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching, because LayoutInflater would otherwise
    // return the parent, and bind needs the inflated NestedScrollView itself. A non-null parent
    // still lets the inflater build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.view_activity_pray_reminder, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, carrying the params built during inflation. This
      // runs before bind, so if bind fails, the inflated view is already attached to parent.
      parent.addView(root);
    }
    // A missing required view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all these ids. A root that is not a NestedScrollView
   * only fails at the final cast. The returned binding shares the views with rootView rather than
   * copying them.
   */
  @NonNull
  public static ViewActivityPrayReminderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read the
    // last id tried.
    int id;
    // Labeled block. Each failed lookup breaks out of it, skipping the constructor call, while
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is updated before each lookup, so on break it names the view that was absent. Example:
      // if the first two lookups succeed and R.id.clFajrContainer is not under the root, id holds
      // that value when control leaves the block, and the message ends with that id's resource
      // name.
      id = R.id.clAsrContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null at once if the root is not a ViewGroup. Its generic result type is
      // inferred from this variable, so a found view of another class throws ClassCastException
      // here instead of breaking out.
      ConstraintLayout clAsrContainer = ViewBindings.findChildViewById(rootView, id);
      // Views are checked one at a time in field order, so only the first missing view is
      // reported; later ones are never looked up.
      if (clAsrContainer == null) {
        break missingId;
      }

      id = R.id.clDhuhrContainer;
      ConstraintLayout clDhuhrContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDhuhrContainer == null) {
        break missingId;
      }

      id = R.id.clFajrContainer;
      ConstraintLayout clFajrContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFajrContainer == null) {
        break missingId;
      }

      id = R.id.clIshaContainer;
      ConstraintLayout clIshaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIshaContainer == null) {
        break missingId;
      }

      id = R.id.clMaghribContainer;
      ConstraintLayout clMaghribContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMaghribContainer == null) {
        break missingId;
      }

      id = R.id.clSunriseContainer;
      ConstraintLayout clSunriseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSunriseContainer == null) {
        break missingId;
      }

      // If two descendants share an id, the match found under the earliest child of the root is
      // taken, so duplicate ids in the layout bind silently to that first match.
      id = R.id.flArrowAsrContainer;
      FrameLayout flArrowAsrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowAsrContainer == null) {
        break missingId;
      }

      id = R.id.flArrowDhuhrContainer;
      FrameLayout flArrowDhuhrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowDhuhrContainer == null) {
        break missingId;
      }

      id = R.id.flArrowFajrContainer;
      FrameLayout flArrowFajrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowFajrContainer == null) {
        break missingId;
      }

      id = R.id.flArrowIshaContainer;
      FrameLayout flArrowIshaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowIshaContainer == null) {
        break missingId;
      }

      id = R.id.flArrowMaghribContainer;
      FrameLayout flArrowMaghribContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowMaghribContainer == null) {
        break missingId;
      }

      id = R.id.flArrowSunriseContainer;
      FrameLayout flArrowSunriseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flArrowSunriseContainer == null) {
        break missingId;
      }

      // Last FrameLayout; the ImageView lookups follow. Reordering these blocks only changes which
      // id is reported when several are missing, not which field gets which view.
      id = R.id.flPrayItemContainer;
      FrameLayout flPrayItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPrayItemContainer == null) {
        break missingId;
      }

      // ImageView lookups. Any ImageView subclass with this id also passes the cast, so image
      // views substituted by an AppCompat inflater still match.
      id = R.id.imageViewAsr;
      ImageView imageViewAsr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAsr == null) {
        break missingId;
      }

      id = R.id.imageViewDhuhr;
      ImageView imageViewDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDhuhr == null) {
        break missingId;
      }

      id = R.id.imageViewFajr;
      ImageView imageViewFajr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFajr == null) {
        break missingId;
      }

      id = R.id.imageViewIsha;
      ImageView imageViewIsha = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsha == null) {
        break missingId;
      }

      id = R.id.imageViewMaghrib;
      ImageView imageViewMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMaghrib == null) {
        break missingId;
      }

      id = R.id.imageViewSunrise;
      ImageView imageViewSunrise = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSunrise == null) {
        break missingId;
      }

      id = R.id.ivArrowAsr;
      ImageView ivArrowAsr = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAsr == null) {
        break missingId;
      }

      id = R.id.ivArrowDhuhr;
      ImageView ivArrowDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDhuhr == null) {
        break missingId;
      }

      id = R.id.ivArrowFajr;
      ImageView ivArrowFajr = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFajr == null) {
        break missingId;
      }

      id = R.id.ivArrowIsha;
      ImageView ivArrowIsha = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIsha == null) {
        break missingId;
      }

      id = R.id.ivArrowMaghrib;
      ImageView ivArrowMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMaghrib == null) {
        break missingId;
      }

      id = R.id.ivArrowSunrise;
      ImageView ivArrowSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSunrise == null) {
        break missingId;
      }

      // Requires the Lottie view class in the tree. A plain ImageView with this id would be found
      // but would fail the cast to LottieAnimationView.
      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // LinearLayout lookups. A LinearLayout subclass also passes the cast, but a different layout
      // class carrying this id does not.
      id = R.id.lyBeforeTimeContainerAsr;
      LinearLayout lyBeforeTimeContainerAsr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerAsr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeContainerDhuhr;
      LinearLayout lyBeforeTimeContainerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerDhuhr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeContainerFajr;
      LinearLayout lyBeforeTimeContainerFajr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerFajr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeContainerIsha;
      LinearLayout lyBeforeTimeContainerIsha = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerIsha == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeContainerMaghrib;
      LinearLayout lyBeforeTimeContainerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerMaghrib == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeContainerSunrise;
      LinearLayout lyBeforeTimeContainerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeContainerSunrise == null) {
        break missingId;
      }

      // The filter containers use ids separate from the BeforeTime containers above, and both must
      // exist for every suffix.
      id = R.id.lyBeforeTimeFilterContainerAsr;
      LinearLayout lyBeforeTimeFilterContainerAsr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerAsr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeFilterContainerDhuhr;
      LinearLayout lyBeforeTimeFilterContainerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerDhuhr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeFilterContainerFajr;
      LinearLayout lyBeforeTimeFilterContainerFajr = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerFajr == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeFilterContainerIsha;
      LinearLayout lyBeforeTimeFilterContainerIsha = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerIsha == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeFilterContainerMaghrib;
      LinearLayout lyBeforeTimeFilterContainerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerMaghrib == null) {
        break missingId;
      }

      id = R.id.lyBeforeTimeFilterContainerSunrise;
      LinearLayout lyBeforeTimeFilterContainerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lyBeforeTimeFilterContainerSunrise == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerAsr;
      LinearLayout lyInTimeContainerAsr = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerAsr == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerDhuhr;
      LinearLayout lyInTimeContainerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerDhuhr == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerFajr;
      LinearLayout lyInTimeContainerFajr = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerFajr == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerIsha;
      LinearLayout lyInTimeContainerIsha = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerIsha == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerMaghrib;
      LinearLayout lyInTimeContainerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerMaghrib == null) {
        break missingId;
      }

      id = R.id.lyInTimeContainerSunrise;
      LinearLayout lyInTimeContainerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lyInTimeContainerSunrise == null) {
        break missingId;
      }

      // The three standalone containers come after the per-prayer groups because the lookups
      // follow the alphabetical order of the field names. None of them is optional.
      id = R.id.lyNotificationPermissionContainer;
      LinearLayout lyNotificationPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNotificationPermissionContainer == null) {
        break missingId;
      }

      id = R.id.lySettingsContainer;
      LinearLayout lySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lySettingsContainer == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerAsr;
      LinearLayout lySoundBeforeTimeContainerAsr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerAsr == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerDhuhr;
      LinearLayout lySoundBeforeTimeContainerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerDhuhr == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerFajr;
      LinearLayout lySoundBeforeTimeContainerFajr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerFajr == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerIsha;
      LinearLayout lySoundBeforeTimeContainerIsha = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerIsha == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerMaghrib;
      LinearLayout lySoundBeforeTimeContainerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerMaghrib == null) {
        break missingId;
      }

      id = R.id.lySoundBeforeTimeContainerSunrise;
      LinearLayout lySoundBeforeTimeContainerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lySoundBeforeTimeContainerSunrise == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerAsr;
      LinearLayout lySoundInTimeContainerAsr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerAsr == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerDhuhr;
      LinearLayout lySoundInTimeContainerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerDhuhr == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerFajr;
      LinearLayout lySoundInTimeContainerFajr = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerFajr == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerIsha;
      LinearLayout lySoundInTimeContainerIsha = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerIsha == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerMaghrib;
      LinearLayout lySoundInTimeContainerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerMaghrib == null) {
        break missingId;
      }

      id = R.id.lySoundInTimeContainerSunrise;
      LinearLayout lySoundInTimeContainerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lySoundInTimeContainerSunrise == null) {
        break missingId;
      }

      id = R.id.lyUpdateContainer;
      LinearLayout lyUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyUpdateContainer == null) {
        break missingId;
      }

      // SwitchMaterial lookups match that class or its subclasses only. A plain SwitchCompat or
      // framework Switch with this id is found and then fails the cast.
      id = R.id.switchAsr;
      SwitchMaterial switchAsr = ViewBindings.findChildViewById(rootView, id);
      if (switchAsr == null) {
        break missingId;
      }

      id = R.id.switchDhuhr;
      SwitchMaterial switchDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (switchDhuhr == null) {
        break missingId;
      }

      id = R.id.switchFajr;
      SwitchMaterial switchFajr = ViewBindings.findChildViewById(rootView, id);
      if (switchFajr == null) {
        break missingId;
      }

      id = R.id.switchInTimeAsr;
      SwitchMaterial switchInTimeAsr = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeAsr == null) {
        break missingId;
      }

      id = R.id.switchInTimeDhuhr;
      SwitchMaterial switchInTimeDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeDhuhr == null) {
        break missingId;
      }

      id = R.id.switchInTimeFajr;
      SwitchMaterial switchInTimeFajr = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeFajr == null) {
        break missingId;
      }

      id = R.id.switchInTimeIsha;
      SwitchMaterial switchInTimeIsha = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeIsha == null) {
        break missingId;
      }

      id = R.id.switchInTimeMaghrib;
      SwitchMaterial switchInTimeMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeMaghrib == null) {
        break missingId;
      }

      id = R.id.switchInTimeSunrise;
      SwitchMaterial switchInTimeSunrise = ViewBindings.findChildViewById(rootView, id);
      if (switchInTimeSunrise == null) {
        break missingId;
      }

      id = R.id.switchIsha;
      SwitchMaterial switchIsha = ViewBindings.findChildViewById(rootView, id);
      if (switchIsha == null) {
        break missingId;
      }

      id = R.id.switchMaghrib;
      SwitchMaterial switchMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (switchMaghrib == null) {
        break missingId;
      }

      id = R.id.switchSunrise;
      SwitchMaterial switchSunrise = ViewBindings.findChildViewById(rootView, id);
      if (switchSunrise == null) {
        break missingId;
      }

      // TextView lookups make up the rest. Because TextView has many subclasses, such as buttons
      // and edit fields, any of them with this id would also pass.
      id = R.id.tvAsr;
      TextView tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tvAsrDetail;
      TextView tvAsrDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrDetail == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextAsr;
      TextView tvBeforeDropDownTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextAsr == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextDhuhr;
      TextView tvBeforeDropDownTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextFajr;
      TextView tvBeforeDropDownTextFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextFajr == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextIsha;
      TextView tvBeforeDropDownTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextIsha == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextMaghrib;
      TextView tvBeforeDropDownTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvBeforeDropDownTextSunrise;
      TextView tvBeforeDropDownTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDropDownTextSunrise == null) {
        break missingId;
      }

      // There is no Fajr block in this and the other dummy-text groups, matching the fields. Views
      // in the layout that have no field here are never looked up, so extra ids cause no failure.
      id = R.id.tvBeforeDummyText;
      TextView tvBeforeDummyText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyText == null) {
        break missingId;
      }

      id = R.id.tvBeforeDummyTextAsr;
      TextView tvBeforeDummyTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyTextAsr == null) {
        break missingId;
      }

      id = R.id.tvBeforeDummyTextDhuhr;
      TextView tvBeforeDummyTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvBeforeDummyTextIsha;
      TextView tvBeforeDummyTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyTextIsha == null) {
        break missingId;
      }

      id = R.id.tvBeforeDummyTextMaghrib;
      TextView tvBeforeDummyTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvBeforeDummyTextSunrise;
      TextView tvBeforeDummyTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDummyTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyText;
      TextView tvBeforeSoundDummyText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyText == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyTextAsr;
      TextView tvBeforeSoundDummyTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyTextAsr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyTextDhuhr;
      TextView tvBeforeSoundDummyTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyTextIsha;
      TextView tvBeforeSoundDummyTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyTextIsha == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyTextMaghrib;
      TextView tvBeforeSoundDummyTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundDummyTextSunrise;
      TextView tvBeforeSoundDummyTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundDummyTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextAsr;
      TextView tvBeforeSoundSwitchTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextAsr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextDhuhr;
      TextView tvBeforeSoundSwitchTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextFajr;
      TextView tvBeforeSoundSwitchTextFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextFajr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextIsha;
      TextView tvBeforeSoundSwitchTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextIsha == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextMaghrib;
      TextView tvBeforeSoundSwitchTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvBeforeSoundSwitchTextSunrise;
      TextView tvBeforeSoundSwitchTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSoundSwitchTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitle;
      TextView tvBeforeSwitchDummyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitle == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitleAsr;
      TextView tvBeforeSwitchDummyTitleAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitleAsr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitleDhuhr;
      TextView tvBeforeSwitchDummyTitleDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitleDhuhr == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitleIsha;
      TextView tvBeforeSwitchDummyTitleIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitleIsha == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitleMaghrib;
      TextView tvBeforeSwitchDummyTitleMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitleMaghrib == null) {
        break missingId;
      }

      id = R.id.tvBeforeSwitchDummyTitleSunrise;
      TextView tvBeforeSwitchDummyTitleSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSwitchDummyTitleSunrise == null) {
        break missingId;
      }

      id = R.id.tvDhuhr;
      TextView tvDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhr == null) {
        break missingId;
      }

      id = R.id.tvDhuhrDetail;
      TextView tvDhuhrDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrDetail == null) {
        break missingId;
      }

      id = R.id.tvFajr;
      TextView tvFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvFajr == null) {
        break missingId;
      }

      id = R.id.tvFajrDetail;
      TextView tvFajrDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrDetail == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyText;
      TextView tvInTimeDummyText = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyText == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyTextAsr;
      TextView tvInTimeDummyTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyTextAsr == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyTextDhuhr;
      TextView tvInTimeDummyTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyTextIsha;
      TextView tvInTimeDummyTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyTextIsha == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyTextMaghrib;
      TextView tvInTimeDummyTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvInTimeDummyTextSunrise;
      TextView tvInTimeDummyTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeDummyTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvIsha;
      TextView tvIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvIsha == null) {
        break missingId;
      }

      id = R.id.tvIshaDetail;
      TextView tvIshaDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaDetail == null) {
        break missingId;
      }

      id = R.id.tvMaghrib;
      TextView tvMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghrib == null) {
        break missingId;
      }

      id = R.id.tvMaghribDetail;
      TextView tvMaghribDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribDetail == null) {
        break missingId;
      }

      // Standalone text views fall between the prayer groups only because of the alphabetical
      // order of the field names.
      id = R.id.tvNotificationPermission;
      TextView tvNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPermission == null) {
        break missingId;
      }

      id = R.id.tvRamadanCalendarTitle;
      TextView tvRamadanCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRamadanCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyText;
      TextView tvSoundDummyText = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyText == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyTextAsr;
      TextView tvSoundDummyTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyTextAsr == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyTextDhuhr;
      TextView tvSoundDummyTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyTextIsha;
      TextView tvSoundDummyTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyTextIsha == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyTextMaghrib;
      TextView tvSoundDummyTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvSoundDummyTextSunrise;
      TextView tvSoundDummyTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDummyTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextAsr;
      TextView tvSoundSwitchTextAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextAsr == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextDhuhr;
      TextView tvSoundSwitchTextDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextDhuhr == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextFajr;
      TextView tvSoundSwitchTextFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextFajr == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextIsha;
      TextView tvSoundSwitchTextIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextIsha == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextMaghrib;
      TextView tvSoundSwitchTextMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextMaghrib == null) {
        break missingId;
      }

      id = R.id.tvSoundSwitchTextSunrise;
      TextView tvSoundSwitchTextSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSwitchTextSunrise == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tvSunriseDetail;
      TextView tvSunriseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseDetail == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateDetail;
      TextView tvUpdateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDetail == null) {
        break missingId;
      }

      // viewProgress is required just as lottieProgress is; both must be present for bind to
      // succeed.
      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Last lookup and the only Toolbar, which must be the AppCompat class. Passing the check
      // below means every required view was found.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only now, after all lookups, so a root of the wrong
      // class fails with ClassCastException and not with the missing-view message. The arguments
      // follow the constructor's parameter order exactly.
      return new ViewActivityPrayReminderBinding((NestedScrollView) rootView, clAsrContainer, clDhuhrContainer, clFajrContainer, clIshaContainer, clMaghribContainer, clSunriseContainer, flArrowAsrContainer, flArrowDhuhrContainer, flArrowFajrContainer, flArrowIshaContainer, flArrowMaghribContainer, flArrowSunriseContainer, flPrayItemContainer, imageViewAsr, imageViewDhuhr, imageViewFajr, imageViewIsha, imageViewMaghrib, imageViewSunrise, ivArrowAsr, ivArrowDhuhr, ivArrowFajr, ivArrowIsha, ivArrowMaghrib, ivArrowSunrise, lottieProgress, lyBeforeTimeContainerAsr, lyBeforeTimeContainerDhuhr, lyBeforeTimeContainerFajr, lyBeforeTimeContainerIsha, lyBeforeTimeContainerMaghrib, lyBeforeTimeContainerSunrise, lyBeforeTimeFilterContainerAsr, lyBeforeTimeFilterContainerDhuhr, lyBeforeTimeFilterContainerFajr, lyBeforeTimeFilterContainerIsha, lyBeforeTimeFilterContainerMaghrib, lyBeforeTimeFilterContainerSunrise, lyInTimeContainerAsr, lyInTimeContainerDhuhr, lyInTimeContainerFajr, lyInTimeContainerIsha, lyInTimeContainerMaghrib, lyInTimeContainerSunrise, lyNotificationPermissionContainer, lySettingsContainer, lySoundBeforeTimeContainerAsr, lySoundBeforeTimeContainerDhuhr, lySoundBeforeTimeContainerFajr, lySoundBeforeTimeContainerIsha, lySoundBeforeTimeContainerMaghrib, lySoundBeforeTimeContainerSunrise, lySoundInTimeContainerAsr, lySoundInTimeContainerDhuhr, lySoundInTimeContainerFajr, lySoundInTimeContainerIsha, lySoundInTimeContainerMaghrib, lySoundInTimeContainerSunrise, lyUpdateContainer, switchAsr, switchDhuhr, switchFajr, switchInTimeAsr, switchInTimeDhuhr, switchInTimeFajr, switchInTimeIsha, switchInTimeMaghrib, switchInTimeSunrise, switchIsha, switchMaghrib, switchSunrise, tvAsr, tvAsrDetail, tvBeforeDropDownTextAsr, tvBeforeDropDownTextDhuhr, tvBeforeDropDownTextFajr, tvBeforeDropDownTextIsha, tvBeforeDropDownTextMaghrib, tvBeforeDropDownTextSunrise, tvBeforeDummyText, tvBeforeDummyTextAsr, tvBeforeDummyTextDhuhr, tvBeforeDummyTextIsha, tvBeforeDummyTextMaghrib, tvBeforeDummyTextSunrise, tvBeforeSoundDummyText, tvBeforeSoundDummyTextAsr, tvBeforeSoundDummyTextDhuhr, tvBeforeSoundDummyTextIsha, tvBeforeSoundDummyTextMaghrib, tvBeforeSoundDummyTextSunrise, tvBeforeSoundSwitchTextAsr, tvBeforeSoundSwitchTextDhuhr, tvBeforeSoundSwitchTextFajr, tvBeforeSoundSwitchTextIsha, tvBeforeSoundSwitchTextMaghrib, tvBeforeSoundSwitchTextSunrise, tvBeforeSwitchDummyTitle, tvBeforeSwitchDummyTitleAsr, tvBeforeSwitchDummyTitleDhuhr, tvBeforeSwitchDummyTitleIsha, tvBeforeSwitchDummyTitleMaghrib, tvBeforeSwitchDummyTitleSunrise, tvDhuhr, tvDhuhrDetail, tvFajr, tvFajrDetail, tvInTimeDummyText, tvInTimeDummyTextAsr, tvInTimeDummyTextDhuhr, tvInTimeDummyTextIsha, tvInTimeDummyTextMaghrib, tvInTimeDummyTextSunrise, tvIsha, tvIshaDetail, tvMaghrib, tvMaghribDetail, tvNotificationPermission, tvRamadanCalendarTitle, tvSettings, tvSoundDummyText, tvSoundDummyTextAsr, tvSoundDummyTextDhuhr, tvSoundDummyTextIsha, tvSoundDummyTextMaghrib, tvSoundDummyTextSunrise, tvSoundSwitchTextAsr, tvSoundSwitchTextDhuhr, tvSoundSwitchTextFajr, tvSoundSwitchTextIsha, tvSoundSwitchTextMaghrib, tvSoundSwitchTextSunrise, tvSunrise, tvSunriseDetail, tvUpdate, tvUpdateDetail, viewProgress, viewToolbar);
    }
    // Reached only through a break. getResourceName turns the int id into a string of the form
    // package:type/entry, ending in id/ and the view's name. It throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to handle it. No binding is
    // returned, and the failed bind has not changed the view tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
