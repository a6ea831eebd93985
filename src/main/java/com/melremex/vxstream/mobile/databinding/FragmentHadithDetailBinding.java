/*
 * Wraps the view tree of R.layout.fragment_hadith_detail, which has eight required children: five
 * TextViews, a share image, a toolbar and a title. The inflate overloads create the tree,
 * optionally add it to a parent, and pass it to bind. bind resolves every child by ID in
 * declaration order. It constructs the holder only when all eight lookups succeed; otherwise it
 * throws an exception naming the first missing resource.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * Holds the views of R.layout.fragment_hadith_detail.
 */
public final class FragmentHadithDetailBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. Because bind casts to ConstraintLayout, a root of any
   * other type fails with a ClassCastException after every child has already been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionsAre;

  @NonNull
  public final TextView actionsAre2;

  @NonNull
  public final TextView itIsNarra;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHadithIndex;

  @NonNull
  public final TextView tvHadithName;

  @NonNull
  public final TextView tvTitle;

  private FragmentHadithDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionsAre,
      @NonNull TextView actionsAre2,
      @NonNull TextView itIsNarra,
      @NonNull ImageView ivShare,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvHadithIndex,
      @NonNull TextView tvHadithName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionsAre = actionsAre;
    this.actionsAre2 = actionsAre2;
    this.itIsNarra = itIsNarra;
    this.ivShare = ivShare;
    this.toolbar = toolbar;
    this.tvHadithIndex = tvHadithIndex;
    this.tvHadithName = tvHadithName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is not given
   * parent-specific layout parameters.
   */
  @NonNull
  public static FragmentHadithDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the addView call throws a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static FragmentHadithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the optional attach is done separately so that the same
    // root object is then handed to bind.
    View root = inflater.inflate(R.layout.fragment_hadith_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithDetailBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in turn: actions_are, actions_are2, it_is_narra, ivShare, toolbar,
    // tvHadithIndex, tvHadithName, tvTitle. The first null ends the block with id still set to
    // that view's ID.
    missingId: {
      // XML IDs written with underscores, such as actions_are, appear as camelCase field names
      // like actionsAre; the lookup itself still uses the underscore form from R.id.
      id = R.id.actions_are;
      TextView actionsAre = ViewBindings.findChildViewById(rootView, id);
      if (actionsAre == null) {
        break missingId;
      }

      id = R.id.actions_are2;
      TextView actionsAre2 = ViewBindings.findChildViewById(rootView, id);
      if (actionsAre2 == null) {
        break missingId;
      }

      id = R.id.it_is_narra;
      TextView itIsNarra = ViewBindings.findChildViewById(rootView, id);
      if (itIsNarra == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHadithIndex;
      TextView tvHadithIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithIndex == null) {
        break missingId;
      }

      id = R.id.tvHadithName;
      TextView tvHadithName = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHadithDetailBinding((ConstraintLayout) rootView, actionsAre, actionsAre2, itIsNarra, ivShare, toolbar, tvHadithIndex, tvHadithName, tvTitle);
    }
    // For example, if the first six views are found but tvHadithName is absent, id equals
    // R.id.tvHadithName here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
