/*
 * Wraps the verses layout and exposes its one required child, the RecyclerView with id rvVerses,
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and call bind, which
 * returns the binding or throws, naming the missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentVersesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVerses;

  private FragmentVersesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVerses) {
    this.rootView = rootView;
    this.rvVerses = rvVerses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_verses, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvVerses;
      // A null result means no view beneath rootView has this id, and control jumps to the error
      // path.
      RecyclerView rvVerses = ViewBindings.findChildViewById(rootView, id);
      if (rvVerses == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentVersesBinding((ConstraintLayout) rootView, rvVerses);
    }
    // The message names rvVerses, the only id this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
