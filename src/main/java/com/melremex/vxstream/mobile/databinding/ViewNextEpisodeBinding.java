/*
 * Gives typed access to the view_next_episode layout: a LinearLayout root holding the
 * btnNextEpisode button and the viewNextEpisodeProgress progress bar. inflate creates the layout
 * and calls bind. bind finds both children or throws a NullPointerException naming the first one
 * missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewNextEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextEpisode;

  @NonNull
  public final ProgressBar viewNextEpisodeProgress;

  /**
   * Private, so a holder exists only once both children have been found.
   */
  private ViewNextEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextEpisode, @NonNull ProgressBar viewNextEpisodeProgress) {
    this.rootView = rootView;
    this.btnNextEpisode = btnNextEpisode;
    this.viewNextEpisodeProgress = viewNextEpisodeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // parameters. The explicit addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_next_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextEpisodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The button is looked up before the progress bar. If both are absent, the error names
    // btnNextEpisode.
    missingId: {
      id = R.id.btnNextEpisode;
      AppCompatButton btnNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisode == null) {
        break missingId;
      }

      id = R.id.viewNextEpisodeProgress;
      ProgressBar viewNextEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewNextEpisodeProgress == null) {
        break missingId;
      }

      // This root is cast to LinearLayout. A layout whose top element is a different type fails
      // here with a ClassCastException.
      return new ViewNextEpisodeBinding((LinearLayout) rootView, btnNextEpisode,
          viewNextEpisodeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
