/*
 * Inflates the view_epg_list_bottom_sheet_fragment layout and binds five required children: a
 * LinearLayout, a TabLayout of days, a channel-name TextView, a close ImageButton and a
 * ViewPager2. inflate creates the tree and delegates to bind. bind checks the ids in declaration
 * order and returns a binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melremex.vxstream.mobile.R;

/**
 * getRoot exposes the outer LinearLayout; linearLayout3 is a separate LinearLayout found under it
 * by id.
 */
public final class ViewEpgListBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TabLayout tabDays;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final ImageButton viewButtonClose;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewEpgListBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull TabLayout tabDays,
      @NonNull TextView tvChannelName, @NonNull ImageButton viewButtonClose,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.tabDays = tabDays;
    this.tvChannelName = tvChannelName;
    this.viewButtonClose = viewButtonClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgListBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgListBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; if attachToParent is true, the
    // view is added afterwards by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_epg_list_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgListBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return with id set to the view that was just missing; if both
    // tab_days and viewPager are absent, the message names tab_days because it is checked first.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tab_days;
      TabLayout tabDays = ViewBindings.findChildViewById(rootView, id);
      if (tabDays == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.viewButtonClose;
      ImageButton viewButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ViewEpgListBottomSheetFragmentBinding((LinearLayout) rootView, linearLayout3,
          tabDays, tvChannelName, viewButtonClose, viewPager);
    }
    // Reached only through a break, so id always refers to an id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
