/*
 * Gives typed access to six views of the view_live_detail_activity layout under a ConstraintLayout
 * root, among them a TabLayout, a ViewPager2, a Toolbar and two ErrorLayout instances. inflate
 * creates the layout without attaching it, attaches it through addView only when asked, and passes
 * the root to bind. bind looks up each view in turn and returns a binding only when all six are
 * found. The first absent view ends the search with a NullPointerException that names its
 * resource.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewLiveDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabChannelFilter;

  @NonNull
  public final TextView tvRamadanCalendarTitle;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewLiveDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabChannelFilter, @NonNull TextView tvRamadanCalendarTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ViewPager2 viewPager,
      @NonNull ErrorLayout viewProxyLayout, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.tabChannelFilter = tabChannelFilter;
    this.tvRamadanCalendarTitle = tvRamadanCalendarTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewPager = viewPager;
    this.viewProxyLayout = viewProxyLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout_ attributes are
   * not turned into layout params and the view stays unattached.
   */
  @NonNull
  public static ViewLiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at the addView call below.
    View root = inflater.inflate(R.layout.view_live_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups follow field order, so if viewNoInternetLayout and viewProxyLayout were both
    // absent, the break would happen at viewNoInternetLayout and only that name would be reported.
    missingId: {
      // The id is tab_channel_filter while the field is tabChannelFilter, so an error for this
      // view shows the underscored name.
      id = R.id.tab_channel_filter;
      TabLayout tabChannelFilter = ViewBindings.findChildViewById(rootView, id);
      if (tabChannelFilter == null) {
        break missingId;
      }

      id = R.id.tvRamadanCalendarTitle;
      TextView tvRamadanCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRamadanCalendarTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, so a wrong root type surfaces as
      // ClassCastException only after all six lookups pass.
      return new ViewLiveDetailActivityBinding((ConstraintLayout) rootView, tabChannelFilter,
          tvRamadanCalendarTitle, viewNoInternetLayout, viewPager, viewProxyLayout, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
