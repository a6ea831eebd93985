/*
 * Holds an ImageView and a TextView from the audio recitations item layout under a LinearLayout
 * root. An instance comes from inflate or, for an existing view, from bind, which throws when
 * either child is absent.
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

public final class ItemAudioRecitationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioBtn;

  @NonNull
  public final TextView audioTitle;

  private ItemAudioRecitationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioBtn,
      @NonNull TextView audioTitle) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.audioTitle = audioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRecitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view only when attachToParent is true; true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemAudioRecitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_recitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRecitationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audioBtn;
      // The generic lookup casts to ImageView at this assignment, so a view of another type under
      // this id throws ClassCastException rather than returning null.
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      return new ItemAudioRecitationsBinding((LinearLayout) rootView, audioBtn, audioTitle);
    }
    // Reached only by a break. The message carries the resource name of the id that was not found,
    // such as the audioTitle id when the image is present but the text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
