/*
 * Wraps R.layout.fragment_names, the largest holder here, with eleven required children. These are
 * a container, an image button, a RecyclerView, a toolbar, six TextViews and a SeekBar. Trees
 * created by inflate flow into bind. bind checks every ID in declaration order and either
 * constructs the holder with all eleven references or throws, naming the first missing one. Adding
 * or renaming a view in the layout means changing the field, the constructor parameter, the lookup
 * and the constructor call together, keeping the same order.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_names.
 */
public final class FragmentNamesBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout initialContainer;

  /**
   * Bound from the underscore ID R.id.ply_btn; the field keeps the camelCase form of that ID.
   */
  @NonNull
  public final ImageButton plyBtn;

  @NonNull
  public final RecyclerView rvNames;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvMetaText;

  @NonNull
  public final TextView tvMetaText2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the framework SeekBar, so the view with ID viewSeekBar must be a SeekBar or subclass.
   */
  @NonNull
  public final SeekBar viewSeekBar;

  /**
   * Parameter order must match the argument order in the constructor call inside bind, because
   * several parameters share the TextView type and would be swapped silently.
   */
  private FragmentNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout initialContainer,
      @NonNull ImageButton plyBtn,
      @NonNull RecyclerView rvNames,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription,
      @NonNull TextView tvMeaning,
      @NonNull TextView tvMetaText,
      @NonNull TextView tvMetaText2,
      @NonNull TextView tvName,
      @NonNull TextView tvTitle,
      @NonNull SeekBar viewSeekBar) {
    this.rootView = rootView;
    this.initialContainer = initialContainer;
    this.plyBtn = plyBtn;
    this.rvNames = rvNames;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvMeaning = tvMeaning;
    this.tvMetaText = tvMetaText;
    this.tvMetaText2 = tvMetaText2;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewSeekBar = viewSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it with no check.
   */
  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the layout parameters fit that parent. Any
    // attach happens afterwards, on the same root that bind receives.
    View root = inflater.inflate(R.layout.fragment_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNamesBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in turn: initialContainer, ply_btn, rvNames, toolbar, tvDescription,
    // tvMeaning, tvMetaText, tvMetaText2, tvName, tvTitle, viewSeekBar. The first null breaks out.
    missingId: {
      id = R.id.initialContainer;
      LinearLayout initialContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialContainer == null) {
        break missingId;
      }

      id = R.id.ply_btn;
      ImageButton plyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plyBtn == null) {
        break missingId;
      }

      id = R.id.rvNames;
      RecyclerView rvNames = ViewBindings.findChildViewById(rootView, id);
      if (rvNames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvMetaText;
      TextView tvMetaText = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaText == null) {
        break missingId;
      }

      id = R.id.tvMetaText2;
      TextView tvMetaText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaText2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeekBar;
      SeekBar viewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, so no field of the new holder is null.
      return new FragmentNamesBinding((ConstraintLayout) rootView, initialContainer, plyBtn, rvNames, toolbar, tvDescription, tvMeaning, tvMetaText, tvMetaText2, tvName, tvTitle, viewSeekBar);
    }
    // For example, if everything up to tvMetaText is found but tvMetaText2 is not, id holds
    // R.id.tvMetaText2 and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
