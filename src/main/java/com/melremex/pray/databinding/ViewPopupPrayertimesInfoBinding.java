/*
 * Binds the view_popup_prayertimes_info tree, whose root is a LinearLayout holding a nested
 * language container, four text views and a divider. inflate builds the tree without attaching it,
 * adds it to parent only when requested, then binds it. bind looks up the six children by id in
 * declaration order, casting each to its field type. It throws a NullPointerException with the
 * resource name of the first id it cannot find. The root is cast to LinearLayout only after all
 * six lookups succeed.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class ViewPopupPrayertimesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root LinearLayout; ViewBindings.findChildViewById searches the
   * root's children rather than the root, so this id cannot resolve to the root itself.
   */
  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView translationTv;

  @NonNull
  public final TextView tvMonthlyCalendar;

  @NonNull
  public final TextView tvReminder;

  /**
   * Typed as plain View, so any view class under vDividerAudioInfo is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vDividerAudioInfo;

  private ViewPopupPrayertimesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageContainer, @NonNull TextView languageTv,
      @NonNull TextView translationTv, @NonNull TextView tvMonthlyCalendar,
      @NonNull TextView tvReminder, @NonNull View vDividerAudioInfo) {
    this.rootView = rootView;
    this.languageContainer = languageContainer;
    this.languageTv = languageTv;
    this.translationTv = translationTv;
    this.tvMonthlyCalendar = tvMonthlyCalendar;
    this.tvReminder = tvReminder;
    this.vDividerAudioInfo = vDividerAudioInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupPrayertimesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupPrayertimesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attachment is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.view_popup_prayertimes_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupPrayertimesInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Resource ids here mix snake_case and camelCase, while fields use camelCase
      // (language_container becomes languageContainer), so the name in an error message may differ
      // from the field name.
      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.translation_tv;
      TextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) {
        break missingId;
      }

      id = R.id.tv_monthly_calendar;
      TextView tvMonthlyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyCalendar == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.vDividerAudioInfo;
      // Assigned to plain View, so this lookup fails only when the id is absent, never on type.
      View vDividerAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAudioInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout; this check comes last, after
      // all children were found.
      return new ViewPopupPrayertimesInfoBinding((LinearLayout) rootView, languageContainer,
          languageTv, translationTv, tvMonthlyCalendar, tvReminder, vDividerAudioInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
