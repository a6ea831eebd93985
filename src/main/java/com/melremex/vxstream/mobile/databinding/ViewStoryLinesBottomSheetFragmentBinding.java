/*
 * Binds the five text views of the view_story_lines_bottom_sheet_fragment layout to typed fields
 * on a LinearLayout root. inflate builds the view tree and hands its root to bind, which looks up
 * each text view by id in a fixed order and returns a binding only if every one is present. The
 * first absent view stops bind with an exception naming that view's resource, so every field of a
 * returned binding is non-null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewStoryLinesBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewTextCastEpisode;

  @NonNull
  public final TextView viewTextCastTitle;

  @NonNull
  public final TextView viewTextDescriptionEpisode;

  @NonNull
  public final TextView viewTextDirectorEpisode;

  @NonNull
  public final TextView viewTextDirectorTitle;

  private ViewStoryLinesBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewTextCastEpisode, @NonNull TextView viewTextCastTitle,
      @NonNull TextView viewTextDescriptionEpisode, @NonNull TextView viewTextDirectorEpisode,
      @NonNull TextView viewTextDirectorTitle) {
    this.rootView = rootView;
    this.viewTextCastEpisode = viewTextCastEpisode;
    this.viewTextCastTitle = viewTextCastTitle;
    this.viewTextDescriptionEpisode = viewTextDescriptionEpisode;
    this.viewTextDirectorEpisode = viewTextDirectorEpisode;
    this.viewTextDirectorTitle = viewTextDirectorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryLinesBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryLinesBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent instead of the new
    // view, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_story_lines_bottom_sheet_fragment, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryLinesBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Lookups store their id before searching, so the id at a break is that of the view just found
    // missing.
    missingId: {
      id = R.id.viewTextCastEpisode;
      TextView viewTextCastEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCastEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextCastTitle;
      TextView viewTextCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCastTitle == null) {
        break missingId;
      }

      id = R.id.viewTextDescriptionEpisode;
      TextView viewTextDescriptionEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDescriptionEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextDirectorEpisode;
      TextView viewTextDirectorEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDirectorEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextDirectorTitle;
      TextView viewTextDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDirectorTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ViewStoryLinesBottomSheetFragmentBinding((LinearLayout) rootView,
          viewTextCastEpisode, viewTextCastTitle, viewTextDescriptionEpisode,
          viewTextDirectorEpisode, viewTextDirectorTitle);
    }
    // Example: with the cast and description views present but viewTextDirectorEpisode absent, id
    // holds R.id.viewTextDirectorEpisode and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
