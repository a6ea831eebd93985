/*
 * Inflates the view_epg_list_item layout and binds four required children: a replay ImageButton
 * and three TextViews for the description, name and time. The inflate overloads create the view
 * and call bind. bind looks the ids up in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Each field refers to a view inside the inflated tree; the binding itself keeps no other state.
 */
public final class ViewEpgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgButtonReplay;

  @NonNull
  public final TextView tvEpgDesc;

  @NonNull
  public final TextView tvEpgName;

  @NonNull
  public final TextView tvEpgTime;

  private ViewEpgListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgButtonReplay, @NonNull TextView tvEpgDesc,
      @NonNull TextView tvEpgName, @NonNull TextView tvEpgTime) {
    this.rootView = rootView;
    this.imgButtonReplay = imgButtonReplay;
    this.tvEpgDesc = tvEpgDesc;
    this.tvEpgName = tvEpgName;
    this.tvEpgTime = tvEpgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached separately below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_epg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view's id; for a layout lacking tvEpgName and tvEpgTime,
    // the message names tvEpgName.
    missingId: {
      id = R.id.imgButtonReplay;
      ImageButton imgButtonReplay = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonReplay == null) {
        break missingId;
      }

      id = R.id.tvEpgDesc;
      TextView tvEpgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgDesc == null) {
        break missingId;
      }

      id = R.id.tvEpgName;
      TextView tvEpgName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgName == null) {
        break missingId;
      }

      id = R.id.tvEpgTime;
      TextView tvEpgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewEpgListItemBinding((LinearLayout) rootView, imgButtonReplay, tvEpgDesc,
          tvEpgName, tvEpgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
