/*
 * Inflates the view_episode_detail_fragment layout and binds its single required child, a
 * RecyclerView, under a RelativeLayout root. inflate builds the tree and hands it to bind. With
 * only one lookup, bind uses a plain null check and throws at once instead of using a labeled
 * block.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewEpisodeDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always non-null in a constructed binding, because bind throws before construction when the
   * view is absent.
   */
  @NonNull
  public final RecyclerView viewRecycler;

  private ViewEpisodeDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent by addView afterwards, so a null
    // parent is not allowed in that case.
    View root = inflater.inflate(R.layout.view_episode_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeDetailFragmentBinding bind(@NonNull View rootView) {
    // The lookup searches under rootView for the id viewRecycler.
    int id = R.id.viewRecycler;
    RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
    if (viewRecycler == null) {
      // The resource name makes the message identify viewRecycler rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
    // otherwise.
    return new ViewEpisodeDetailFragmentBinding((RelativeLayout) rootView, viewRecycler);
  }
}
