/*
 * Binds the view_submodule_explore_list_parent layout, a CardView root with one RecyclerView, so
 * callers reach the list through rvSubModule; inflate builds the tree and bind checks for the
 * list, throwing with its resource name if it is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSubmoduleExploreListParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only required child; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSubModule;

  private ViewSubmoduleExploreListParentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvSubModule) {
    this.rootView = rootView;
    this.rvSubModule = rvSubModule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmoduleExploreListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmoduleExploreListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the inflated root and not the parent; a true
    // attachToParent needs a non-null parent below.
    View root = inflater.inflate(R.layout.view_submodule_explore_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmoduleExploreListParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rvSubModule;
      RecyclerView rvSubModule = ViewBindings.findChildViewById(rootView, id);
      if (rvSubModule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ViewSubmoduleExploreListParentBinding((CardView) rootView, rvSubModule);
    }
    // With a single lookup, id can only hold R.id.rvSubModule here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
