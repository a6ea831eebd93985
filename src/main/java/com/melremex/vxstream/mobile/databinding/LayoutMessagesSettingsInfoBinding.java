/*
 * Holds typed references to the views of layout_messages_settings_info, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind treats
 * the root itself as cvMessagesSettingsInfoContainer and looks up the other four views among its
 * descendants in field order, failing on the first one absent. After a successful bind, rootView
 * and cvMessagesSettingsInfoContainer are the same object and all public fields are non-null.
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

public final class LayoutMessagesSettingsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it is taken from the root rather than looked up, so it
   * can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout cvMessagesSettingsInfoContainer;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final LinearLayout llmessages;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvMessagesSettingsInfoTitle;

  private LayoutMessagesSettingsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvMessagesSettingsInfoContainer, @NonNull ImageView ivMessages,
      @NonNull LinearLayout llmessages, @NonNull TextView tvMessages,
      @NonNull TextView tvMessagesSettingsInfoTitle) {
    this.rootView = rootView;
    this.cvMessagesSettingsInfoContainer = cvMessagesSettingsInfoContainer;
    this.ivMessages = ivMessages;
    this.llmessages = llmessages;
    this.tvMessages = tvMessages;
    this.tvMessagesSettingsInfoTitle = tvMessagesSettingsInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagesSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagesSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so only attachToParent decides whether
    // it is added, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_messages_settings_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagesSettingsInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      // The root carries this container's ID, so it is cast directly instead of searched for; a
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout cvMessagesSettingsInfoContainer = (LinearLayout) rootView;

      id = R.id.ivMessages;
      ImageView ivMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivMessages == null) {
        break missingId;
      }

      id = R.id.llmessages;
      LinearLayout llmessages = ViewBindings.findChildViewById(rootView, id);
      if (llmessages == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvMessagesSettingsInfoTitle;
      TextView tvMessagesSettingsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesSettingsInfoTitle == null) {
        break missingId;
      }

      return new LayoutMessagesSettingsInfoBinding((LinearLayout) rootView,
          cvMessagesSettingsInfoContainer, ivMessages, llmessages, tvMessages,
          tvMessagesSettingsInfoTitle);
    }
    // id still holds the view that was not found; for example, if ivMessages is present but
    // llmessages is absent, the message names llmessages, and the two views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
