/*
 * Binds a list layout whose root LinearLayout holds a RecyclerView: inflate builds the tree and
 * bind returns a holder with the root, the same root again as container, and the recycler, or
 * throws NullPointerException when the recycler id is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewDetailEpgListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView rather than a child; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewDetailEpgListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailEpgListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailEpgListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_epg_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailEpgListFragmentBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a non-LinearLayout root fails with ClassCastException before
    // the recycler is searched for.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new ViewDetailEpgListFragmentBinding((LinearLayout) rootView, container, viewRecycler);
    }
    // Only the recycler can be missing here, so the message always names viewRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
