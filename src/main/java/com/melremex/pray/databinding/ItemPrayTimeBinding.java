/*
 * Holds typed references for one item_pray_time row: a CardView root with an icon image, a speaker
 * image, name text and time text. inflate creates the row and hands it to bind, which finds the
 * four children by id. The holder is built only when all four are present; a missing child raises
 * a NullPointerException naming its id.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class ItemPrayTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemPrayTimeBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSpeaker, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSpeaker = ivSpeaker;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the card itself rather than the parent.
    // addView then runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pray_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayTimeBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivIcon, ivSpeaker, tvName, tvTime, and id is updated before each search. A
    // break therefore leaves it on the first missing view: a layout lacking both text views
    // reports tvName.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to CardView happens after all four checks.
      return new ItemPrayTimeBinding((CardView) rootView, ivIcon, ivSpeaker, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
