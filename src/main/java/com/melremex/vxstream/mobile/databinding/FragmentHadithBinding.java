/*
 * Wraps the view tree of R.layout.fragment_hadith, exposing an info image, a RecyclerView, a
 * toolbar and a title text alongside the root. Inflation flows through inflate into bind. bind
 * either returns a holder with all four children found, or throws naming the first one it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_hadith.
 */
public final class FragmentHadithBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot. It must really be a ConstraintLayout, because
   * bind casts the incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvHadits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentHadithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo,
      @NonNull RecyclerView rvHadits,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rvHadits = rvHadits;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it
   * directly. When it is false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so on a missing view the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHadithBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivInfo, rvHadits, toolbar, tvTitle. A null result breaks out
    // with id left at the ID that failed, so later views are never looked up.
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rvHadits;
      RecyclerView rvHadits = ViewBindings.findChildViewById(rootView, id);
      if (rvHadits == null) {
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

      return new FragmentHadithBinding((ConstraintLayout) rootView, ivInfo, rvHadits, toolbar, tvTitle);
    }
    // The error path is only reachable through a break. For example, a missing rvHadits reports
    // the resource name of R.id.rvHadits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
