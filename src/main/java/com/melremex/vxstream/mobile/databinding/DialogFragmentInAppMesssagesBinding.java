/*
 * Holds the views of the dialog_fragment_in_app_messsages layout: the root LinearLayout plus four
 * required child views, each as a final field. Callers get an instance in one of two ways: inflate
 * builds the view tree and passes it to bind, or bind is called on a tree the caller already has.
 * Only bind calls the private constructor, and it does so after finding every child, so no field
 * of a returned object is null. A missing child id makes bind throw rather than return a partly
 * filled object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class DialogFragmentInAppMesssagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTryItOut;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentInAppMesssagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTryItOut, @NonNull ImageView ivImage, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTryItOut = btnTryItOut;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInAppMesssagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInAppMesssagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_in_app_messsages, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInAppMesssagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnTryItOut;
      TextView btnTryItOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTryItOut == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentInAppMesssagesBinding((LinearLayout) rootView, btnTryItOut, ivImage,
          tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example a missing tvDescription is reported by that entry name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
