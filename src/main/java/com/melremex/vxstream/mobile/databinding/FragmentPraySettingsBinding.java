/*
 * Wraps R.layout.fragment_pray_settings, exposing three section-title TextViews, a RecyclerView, a
 * toolbar and a page title beneath a ConstraintLayout root. Both inflate forms end in bind. bind
 * looks up all six children in declaration order. It constructs the holder only when all are
 * present; otherwise it throws, naming the first absent resource.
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

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_pray_settings.
 */
public final class FragmentPraySettingsBinding implements ViewBinding {
  /**
   * Private root behind getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name copies the layout ID calculatonTitle exactly as written there, so the lookup
   * uses R.id.calculatonTitle.
   */
  @NonNull
  public final TextView calculatonTitle;

  @NonNull
  public final TextView prayTimesTitle;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final RecyclerView rvPrayQuranSettings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four of the six parameters are TextViews, so the argument order in bind must line up with this
   * list or views would be assigned to the wrong fields without any error.
   */
  private FragmentPraySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calculatonTitle,
      @NonNull TextView prayTimesTitle,
      @NonNull TextView reminderTitle,
      @NonNull RecyclerView rvPrayQuranSettings,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calculatonTitle = calculatonTitle;
    this.prayTimesTitle = prayTimesTitle;
    this.reminderTitle = reminderTitle;
    this.rvPrayQuranSettings = rvPrayQuranSettings;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPraySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it is dereferenced for
   * addView.
   */
  @NonNull
  public static FragmentPraySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attaching off gives the root matching layout parameters.
    // The explicit addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_pray_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPraySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The order is calculatonTitle, prayTimesTitle, reminderTitle, rvPrayQuranSettings, toolbar,
    // tvTitle. A null at any step breaks out with id still holding that step's ID.
    missingId: {
      id = R.id.calculatonTitle;
      TextView calculatonTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculatonTitle == null) {
        break missingId;
      }

      id = R.id.prayTimesTitle;
      TextView prayTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (prayTimesTitle == null) {
        break missingId;
      }

      id = R.id.reminderTitle;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.rvPrayQuranSettings;
      RecyclerView rvPrayQuranSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayQuranSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPraySettingsBinding((ConstraintLayout) rootView, calculatonTitle, prayTimesTitle, reminderTitle, rvPrayQuranSettings, toolbar, tvTitle);
    }
    // For example, if the three titles are found but rvPrayQuranSettings is missing, id equals
    // R.id.rvPrayQuranSettings and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
