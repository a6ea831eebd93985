/*
 * Binds fragment_super_app_my_favourites, exposing a favourites RecyclerView, a toolbar and three
 * TextViews under a LinearLayout root. Both inflate paths end in bind, which resolves the five
 * views in order. It either returns a complete binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentSuperAppMyFavouritesBinding
 */
public final class FragmentSuperAppMyFavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyFavourites;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyFavouritesSubtitle;

  @NonNull
  public final TextView tvMyFavouritesTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three TextViews are passed next to each other, so this order must match the call in bind
   * exactly; a swap would compile and mix up the title and subtitle fields.
   */
  private FragmentSuperAppMyFavouritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyFavourites, @NonNull Toolbar toolbar,
      @NonNull TextView tvMyFavouritesSubtitle, @NonNull TextView tvMyFavouritesTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMyFavourites = rvMyFavourites;
    this.toolbar = toolbar;
    this.tvMyFavouritesSubtitle = tvMyFavouritesSubtitle;
    this.tvMyFavouritesTitle = tvMyFavouritesTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperAppMyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperAppMyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent is why attachToRoot is false;
    // attachToParent true then adds it through a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_super_app_my_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperAppMyFavouritesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each id is stored before its lookup so the error path can name it. For example, if
    // tvMyFavouritesTitle is missing, rvMyFavourites, toolbar and the subtitle are found, id ends
    // as R.id.tvMyFavouritesTitle, and tvTitle is never checked.
    missingId: {
      id = R.id.rvMyFavourites;
      RecyclerView rvMyFavourites = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFavourites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMyFavouritesSubtitle;
      TextView tvMyFavouritesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavouritesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMyFavouritesTitle;
      TextView tvMyFavouritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavouritesTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSuperAppMyFavouritesBinding((LinearLayout) rootView, rvMyFavourites,
          toolbar, tvMyFavouritesSubtitle, tvMyFavouritesTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
