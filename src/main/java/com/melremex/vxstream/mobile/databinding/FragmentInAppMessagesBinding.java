/*
 * Wraps the view tree of R.layout.fragment_in_app_messages, exposing a message list, an
 * empty-state container with two texts, a toolbar and a title. inflate creates the tree,
 * optionally attaches it, and delegates to bind. bind finds six children by ID and constructs the
 * holder only when none is missing. The holder has no behaviour of its own; it keeps only the
 * final references set in the constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the views of R.layout.fragment_in_app_messages.
 */
public final class FragmentInAppMessagesBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires it to be a ConstraintLayout and casts it
   * without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state container and the list are both required views, so bind fails if either is
   * left out of the layout, whichever one is shown at run time.
   */
  @NonNull
  public final LinearLayout emptyMessageContainer;

  @NonNull
  public final RecyclerView rvInAppMessages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyMessageSub;

  @NonNull
  public final TextView tvTitle;

  private FragmentInAppMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyMessageContainer,
      @NonNull RecyclerView rvInAppMessages,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvEmptyMessageSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyMessageContainer = emptyMessageContainer;
    this.rvInAppMessages = rvInAppMessages;
    this.toolbar = toolbar;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyMessageSub = tvEmptyMessageSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is needed when attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters that match
    // that parent. The attach, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_in_app_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked as emptyMessageContainer, rvInAppMessages, toolbar, tvEmptyMessage,
    // tvEmptyMessageSub, tvTitle. A null from any lookup breaks out at once, leaving id set to the
    // ID that failed.
    missingId: {
      id = R.id.emptyMessageContainer;
      LinearLayout emptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.rvInAppMessages;
      RecyclerView rvInAppMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvInAppMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessageSub;
      TextView tvEmptyMessageSub = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessageSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes the NonNull
      // annotations on the fields hold.
      return new FragmentInAppMessagesBinding((ConstraintLayout) rootView, emptyMessageContainer, rvInAppMessages, toolbar, tvEmptyMessage, tvEmptyMessageSub, tvTitle);
    }
    // The failing ID is reported by resource name. For example, a missing tvEmptyMessageSub yields
    // a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
