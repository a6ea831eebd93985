/*
 * Binds one filter row made of a RelativeLayout root, an image used as its check mark and a filter
 * name label. inflate builds the row from its layout, and bind resolves the image and label by id
 * before wrapping them. containerCountry is not looked up, because it is the root itself. If a
 * required child is absent, a NullPointerException names its id.
 */
package com.melremex.pray.databinding;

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

import com.melremex.pray.R;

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
    // Without a parent, the row is returned detached and has no layout params from a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below attaches only when asked; passing parent still gives the row
    // matching layout params.
    View root = inflater.inflate(R.layout.view_view_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewAllFilterBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is checked before the label. If both are missing, the error names cbFilter.
      id = R.id.cbFilter;
      ImageView cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so containerCountry and getRoot() return the
      // same object.
      RelativeLayout containerCountry = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // Both the root and containerCountry are casts of the same view, so the layout root must be
      // a RelativeLayout.
      return new ViewViewAllFilterBinding((RelativeLayout) rootView, cbFilter, containerCountry,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
