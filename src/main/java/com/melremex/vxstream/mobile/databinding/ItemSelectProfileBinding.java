/*
 * Binds the item_select_profile layout, a ConstraintLayout holding a CircleImageView, an ImageView
 * and a TextView. inflate builds the view tree and passes its root to bind, which finds the three
 * children by id and builds an immutable holder. ItemProfileSelectionForActivityBinding also calls
 * bind directly on a view found inside its own layout, so bind serves both standalone and nested
 * copies of this layout.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCircle;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final TextView tvProfileName;

  private ItemSelectProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCircle, @NonNull ImageView ivEditIcon,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivEditIcon = ivEditIcon;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw below with id still set to the last id tried. For
    // instance, id is R.id.ivEditIcon when ivCircle was found and ivEditIcon was not.
    missingId: {
      id = R.id.ivCircle;
      CircleImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // rootView is cast here, after the lookups, so a wrong root type is reported only when all
      // three children exist.
      return new ItemSelectProfileBinding((ConstraintLayout) rootView, ivCircle, ivEditIcon,
          tvProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
