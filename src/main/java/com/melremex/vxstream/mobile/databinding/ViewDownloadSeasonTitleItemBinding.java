/*
 * Wraps the view_download_season_title_item layout, whose RelativeLayout root must contain one
 * TextView with id tvSeasonTitle. inflate creates the layout and calls bind, which returns an
 * instance holding that text view or throws if it is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewDownloadSeasonTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSeasonTitle;

  private ViewDownloadSeasonTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSeasonTitle) {
    this.rootView = rootView;
    this.tvSeasonTitle = tvSeasonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadSeasonTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadSeasonTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. Attaching, when asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_download_season_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadSeasonTitleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only possible break leaves id as R.id.tvSeasonTitle.
    missingId: {
      id = R.id.tvSeasonTitle;
      TextView tvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewDownloadSeasonTitleItemBinding((RelativeLayout) rootView, tvSeasonTitle);
    }
    // The message carries the resource name of id, a "package:id/entry" string ending in
    // tvSeasonTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
