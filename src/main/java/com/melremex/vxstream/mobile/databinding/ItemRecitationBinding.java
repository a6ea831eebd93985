/*
 * Gives typed access to the item_recitation layout, whose LinearLayout root contains one
 * ImageView, one CircleImageView and one TextView. Both inflate overloads produce the root and
 * pass it to bind. bind casts the root, looks up the three children by id and stores them in an
 * immutable instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final CircleImageView imgRecitation;

  @NonNull
  public final TextView tvText;

  private ItemRecitationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgCheck, @NonNull CircleImageView imgRecitation,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.imgCheck = imgCheck;
    this.imgRecitation = imgRecitation;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recitation, parent, false);
    // Attachment is manual because inflate always passes false to the inflater, and parent must be
    // non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      LinearLayout container = (LinearLayout) rootView;

      // id is reassigned before each search, so after a break it names the view that was absent.
      // With imgCheck present and imgRecitation absent, the message carries imgRecitation's
      // resource name.
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgRecitation;
      CircleImageView imgRecitation = ViewBindings.findChildViewById(rootView, id);
      if (imgRecitation == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemRecitationBinding((LinearLayout) rootView, container, imgCheck, imgRecitation,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
