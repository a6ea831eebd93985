/*
 * Binds the Quran fragment layout to an object with one final field per required child view, so
 * callers reach the views without repeated id lookups. The inflate overloads build the view tree
 * from the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * builds the object only when every one is found. The first id not found stops the lookup and
 * becomes a NullPointerException naming that id, so a layout edit that drops or renames a bound
 * view fails at bind time.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_quran.
 */
public final class FragmentQuranBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuranTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageView,
      @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvQuranTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivPageView = ivPageView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvQuranTitle = tvQuranTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params and addView
    // below does the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still names the missing view.
    // For example, an absent tabLayout leaves id as R.id.tabLayout.
    missingId: {
      id = R.id.ivPageView;
      ImageView ivPageView = ViewBindings.findChildViewById(rootView, id);
      if (ivPageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvQuranTitle;
      TextView tvQuranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentQuranBinding((ConstraintLayout) rootView, ivPageView, tabLayout, toolbar, tvQuranTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
