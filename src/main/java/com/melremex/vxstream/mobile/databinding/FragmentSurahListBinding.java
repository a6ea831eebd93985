/*
 * Binds fragment_surah_list, a layout whose root is itself the RecyclerView, so no child lookup
 * happens. rvSurah and the root are the same view object, and the same inflate path as the other
 * bindings leads into bind.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentSurahListBinding
 */
public final class FragmentSurahListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSurah;

  private FragmentSurahListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSurah) {
    this.rootView = rootView;
    this.rvSurah = rvSurah;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurahListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurahListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surah_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurahListBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull does not stop a Java caller from passing null; the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this one cast, so rvSurah and getRoot() return the same instance. A
    // root of any other type throws ClassCastException here.
    RecyclerView rvSurah = (RecyclerView) rootView;

    return new FragmentSurahListBinding((RecyclerView) rootView, rvSurah);
  }
}
