/*
 * Binds the avatar selection section: a RecyclerView and a title TextView under a LinearLayout
 * root. inflate builds it from R.layout.item_avatar_selection_root. bind resolves the list first,
 * then the title, and throws for whichever missing view it reaches first.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemAvatarSelectionRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TextView tvTitle;

  private ItemAvatarSelectionRootBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAvatars, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAvatars = rvAvatars;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSelectionRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSelectionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_selection_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSelectionRootBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvAvatars;
      // If both views are missing, the error names rvAvatars, since the block exits at the first
      // null.
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new ItemAvatarSelectionRootBinding((LinearLayout) rootView, rvAvatars, tvTitle);
    }
    // id is the value set just before the failing lookup, turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
