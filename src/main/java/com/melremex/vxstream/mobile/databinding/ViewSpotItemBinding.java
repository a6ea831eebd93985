/*
 * Binds the views of the view_spot_item layout to typed fields, including an included showcase
 * element that is wrapped in its own ViewShowcaseElementItemBinding. inflate builds the tree and
 * passes its root to bind; bind finds each child by id and builds the binding, throwing if a
 * required view is absent. Two children, the director layout and the episode description text, are
 * looked up but never checked, so those fields may be null and callers must test them before use.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewSpotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the bound layout has no view with this id; bind does not require it.
   */
  @Nullable
  public final LinearLayout viewDirectorLayout;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final ViewShowcaseElementItemBinding viewShowCaseItem;

  @NonNull
  public final TextView viewTextCastEpisode;

  /**
   * Null when absent, as with viewDirectorLayout.
   */
  @Nullable
  public final TextView viewTextDescriptionEpisode;

  @NonNull
  public final TextView viewTextDirectorEpisode;

  @NonNull
  public final TextView viewTextMaturity;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewSpotItemBinding(@NonNull RelativeLayout rootView,
      @Nullable LinearLayout viewDirectorLayout,
      @NonNull ViewShowcaseElementItemBinding viewShowCaseItem,
      @NonNull TextView viewTextCastEpisode, @Nullable TextView viewTextDescriptionEpisode,
      @NonNull TextView viewTextDirectorEpisode, @NonNull TextView viewTextMaturity,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewDirectorLayout = viewDirectorLayout;
    this.viewShowCaseItem = viewShowCaseItem;
    this.viewTextCastEpisode = viewTextCastEpisode;
    this.viewTextDescriptionEpisode = viewTextDescriptionEpisode;
    this.viewTextDirectorEpisode = viewTextDirectorEpisode;
    this.viewTextMaturity = viewTextMaturity;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.view_spot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpotItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view;
    // the director layout and the description text are optional.
    int id;
    missingId: {
      // id is overwritten here and at the description lookup, but no break follows either, so when
      // the block is left id still names a required view.
      id = R.id.viewDirectorLayout;
      LinearLayout viewDirectorLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewShowCaseItem;
      View viewShowCaseItem = ViewBindings.findChildViewById(rootView, id);
      if (viewShowCaseItem == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so any exception from that nested bind
      // surfaces before the later lookups run.
      ViewShowcaseElementItemBinding binding_viewShowCaseItem = ViewShowcaseElementItemBinding.bind(viewShowCaseItem);

      id = R.id.viewTextCastEpisode;
      TextView viewTextCastEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCastEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextDescriptionEpisode;
      TextView viewTextDescriptionEpisode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewTextDirectorEpisode;
      TextView viewTextDirectorEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextDirectorEpisode == null) {
        break missingId;
      }

      id = R.id.viewTextMaturity;
      TextView viewTextMaturity = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMaturity == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; the two optional views are passed as found, possibly
      // null.
      return new ViewSpotItemBinding((RelativeLayout) rootView, viewDirectorLayout,
          binding_viewShowCaseItem, viewTextCastEpisode, viewTextDescriptionEpisode,
          viewTextDirectorEpisode, viewTextMaturity, viewToolbar);
    }
    // Example: if viewTextMaturity is absent, id holds R.id.viewTextMaturity at the break and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
