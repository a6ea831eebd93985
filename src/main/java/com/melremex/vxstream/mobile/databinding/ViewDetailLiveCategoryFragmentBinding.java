/*
 * Binds a layout made of a RelativeLayout root and one RecyclerView: inflate creates the views and
 * bind looks the recycler up by id, returning a holder for both or throwing a NullPointerException
 * that names the id when it is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewDetailLiveCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewDetailLiveCategoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailLiveCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is free-standing and has no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailLiveCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_live_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailLiveCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewRecycler;
      // findChildViewById returns null instead of throwing when no view under the root has this
      // id, which the check below turns into the labelled break.
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a root of another type surfaces as
      // ClassCastException only once the recycler was found.
      return new ViewDetailLiveCategoryFragmentBinding((RelativeLayout) rootView, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
