/*
 * Inflates the view_epg_list_dialog_fragment layout and binds a TabLayout and a ViewPager2 found
 * under a LinearLayout root. Unlike the other fields, container is not looked up by id: it is the
 * root itself. So bind has only two lookups that can fail, and it throws a NullPointerException
 * naming the first one that is missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewEpgListDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabDays;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewEpgListDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TabLayout tabDays,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabDays = tabDays;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, because the addView below adds the view
    // to it.
    View root = inflater.inflate(R.layout.view_epg_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgListDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The container cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children are present.
    missingId: {
      // The root view itself is the container
      final LinearLayout container = (LinearLayout) rootView;

      id = R.id.tab_days;
      TabLayout tabDays = ViewBindings.findChildViewById(rootView, id);
      if (tabDays == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once through container, so getRoot() and
      // container always return the same view.
      return new ViewEpgListDialogFragmentBinding((LinearLayout) rootView, container, tabDays,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
