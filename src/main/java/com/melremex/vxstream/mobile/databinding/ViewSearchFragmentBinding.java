/*
 * Binds the search screen's layout: a back ImageView, an ErrorLayout, a RecyclerView, a SearchView
 * and a SwipeRefreshLayout under a ConstraintLayout root. inflate builds the tree and defers to
 * bind. bind finds each child by id in order and returns a binding only if all five exist;
 * otherwise it throws a NullPointerException naming the first id it could not find. References are
 * final and set once, so they stay tied to the same view tree for the binding's lifetime.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ErrorLayout viewEmptyLayout;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SearchView viewSearch;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  /**
   * Private; bind supplies only views it has already found, so none of the public fields can be
   * null.
   */
  private ViewSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull ErrorLayout viewEmptyLayout,
      @NonNull RecyclerView viewRecycler, @NonNull SearchView viewSearch,
      @NonNull SwipeRefreshLayout viewSwipeRefreshLayout) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewEmptyLayout = viewEmptyLayout;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Otherwise the parent is used only to
   * give the root suitable layout params.
   */
  @NonNull
  public static ViewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break leaves it pointing at the failing
    // child. With viewRecycler missing, viewBack and viewEmptyLayout pass, the error names
    // viewRecycler, and the later ids are left unchecked.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewEmptyLayout;
      ErrorLayout viewEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyLayout == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefreshLayout;
      SwipeRefreshLayout viewSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new ViewSearchFragmentBinding((ConstraintLayout) rootView, viewBack, viewEmptyLayout,
          viewRecycler, viewSearch, viewSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
