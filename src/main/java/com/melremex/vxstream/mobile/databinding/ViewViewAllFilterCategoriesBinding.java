/*
 * Gives typed access to a categories filter row: an ImageView, a name TextView and the
 * RelativeLayout root. inflate creates the row, optionally adds it to parent and passes it to
 * bind. bind finds the two children by id and either returns the binding or throws, naming the
 * first missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewViewAllFilterCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbFilter;

  @NonNull
  public final RelativeLayout containerCountry;

  @NonNull
  public final TextView tvFilterName;

  private ViewViewAllFilterCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbFilter, @NonNull RelativeLayout containerCountry,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.containerCountry = containerCountry;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewAllFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewAllFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_view_all_filter_categories, parent, false);
    if (attachToParent) {
      // addView runs only when requested and needs a non-null parent; with attachToParent false, a
      // null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewAllFilterCategoriesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.cbFilter;
      ImageView cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      // containerCountry is the root itself, cast rather than searched, so it can never cause a
      // missing-id failure and always equals getRoot(). The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout containerCountry = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object that
      // containerCountry already holds.
      return new ViewViewAllFilterCategoriesBinding((RelativeLayout) rootView, cbFilter,
          containerCountry, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
