/*
 * Binds a country row layout to typed references: the inflate overloads build the view tree and
 * hand it to bind, which casts the root, looks up the flag image and the two text views by id, and
 * returns one holder with all of them. A lookup that finds nothing aborts binding with a
 * NullPointerException naming the missing id, so a returned instance always has every field set.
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

public final class ViewCountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so this field is the
   * layout's outer RelativeLayout, not a child.
   */
  @NonNull
  public final RelativeLayout containerCountry;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  private ViewCountryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCountry, @NonNull ImageView imgCountryFlag,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.containerCountry = containerCountry;
    this.imgCountryFlag = imgCountryFlag;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryItemBinding bind(@NonNull View rootView) {
    // The cast runs before any id lookup, so a root of another type throws ClassCastException
    // rather than the missing-id error.
    RelativeLayout containerCountry = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ViewCountryItemBinding((RelativeLayout) rootView, containerCountry, imgCountryFlag,
          tvCountryCode, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
