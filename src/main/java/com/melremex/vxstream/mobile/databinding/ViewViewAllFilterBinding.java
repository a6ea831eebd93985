/*
 * Binds a filter row whose RelativeLayout root holds an ImageView and a name label. The inflate
 * forms all lead to bind. bind finds the image and the text by id, reuses the root itself as
 * containerCountry, and throws on the first id it cannot find.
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

public final class ViewViewAllFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbFilter;

  @NonNull
  public final RelativeLayout containerCountry;

  @NonNull
  public final TextView tvFilterName;

  private ViewViewAllFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbFilter,
      @NonNull RelativeLayout containerCountry, @NonNull TextView tvFilterName) {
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
  public static ViewViewAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that parent only supplies layout params; the optional
    // addView then attaches, and a null parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_view_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewAllFilterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.cbFilter;
      ImageView cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      // No lookup happens here: containerCountry is the root cast to RelativeLayout, so it and
      // getRoot() are the same object, and id is not updated. A root of any other type throws
      // ClassCastException at this line, before tvFilterName is searched.
      RelativeLayout containerCountry = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ViewViewAllFilterBinding((RelativeLayout) rootView, cbFilter, containerCountry,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
