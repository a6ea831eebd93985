/*
 * Binds a settings screen layout under a ConstraintLayout root: a toolbar, a title, a RecyclerView
 * and two ErrorLayout views. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves the five children in a fixed order, remembering each id before its lookup so the
 * first absent one can be named in a NullPointerException. When all five exist, it casts the root
 * and returns the holder whose public fields callers use directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewDeveloperSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewDeveloperSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull RecyclerView viewRecycler, @NonNull TextView viewTitle,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewRecycler = viewRecycler;
    this.viewTitle = viewTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeveloperSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeveloperSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment is a separate addView step that runs only
    // when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_developer_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeveloperSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id an error reports: with both ErrorLayout views missing, the
      // message names viewNoInternetLayout because its check breaks first.
      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only after five non-null checks, matching the NonNull fields.
      return new ViewDeveloperSettingsActivityBinding((ConstraintLayout) rootView,
          viewNoInternetLayout, viewProxyLayout, viewRecycler, viewTitle, viewToolbar);
    }
    // getResourceName converts the int id into a readable name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
