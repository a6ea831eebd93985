/*
 * Binds the chapter index and chapter name TextViews of the dua chapters item layout under a
 * LinearLayout root; inflate builds the views, and bind fills both fields or throws naming the
 * first absent one.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemChaptersOfDuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChapterIndex;

  @NonNull
  public final TextView tvChapterName;

  private ItemChaptersOfDuaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChapterIndex, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.tvChapterIndex = tvChapterIndex;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChaptersOfDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChaptersOfDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, since the view is attached
    // separately by addView below.
    View root = inflater.inflate(R.layout.item_chapters_of_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChaptersOfDuaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The index is checked before the name, so with both missing the message names tvChapterIndex.
    missingId: {
      id = R.id.tvChapterIndex;
      // A view found under this id that is not a TextView fails the implicit cast with
      // ClassCastException.
      TextView tvChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterIndex == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemChaptersOfDuaBinding((LinearLayout) rootView, tvChapterIndex, tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
