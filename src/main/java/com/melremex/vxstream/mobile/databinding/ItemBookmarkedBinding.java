/*
 * Binds the bookmarked item layout, whose CardView root holds two TextViews and a Button. bind
 * finds the two text views and the button by id and exposes the root twice, as rootView and as
 * cardView. inflate creates the views and then calls bind.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemBookmarkedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ayaNo;

  @NonNull
  public final Button btBookmark;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView parentSurahNo;

  private ItemBookmarkedBinding(@NonNull CardView rootView, @NonNull TextView ayaNo,
      @NonNull Button btBookmark, @NonNull CardView cardView, @NonNull TextView parentSurahNo) {
    this.rootView = rootView;
    this.ayaNo = ayaNo;
    this.btBookmark = btBookmark;
    this.cardView = cardView;
    this.parentSurahNo = parentSurahNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params. addView runs only when attachToParent is
    // true, and with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bookmarked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ayaNo;
      TextView ayaNo = ViewBindings.findChildViewById(rootView, id);
      if (ayaNo == null) {
        break missingId;
      }

      id = R.id.btBookmark;
      Button btBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btBookmark == null) {
        break missingId;
      }

      // The card is the root itself, and the child lookup never matches the root, so it is cast
      // rather than searched for. This cast also throws ClassCastException if the root is not a
      // CardView, before the parentSurahNo check runs.
      CardView cardView = (CardView) rootView;

      id = R.id.parentSurahNo;
      TextView parentSurahNo = ViewBindings.findChildViewById(rootView, id);
      if (parentSurahNo == null) {
        break missingId;
      }

      return new ItemBookmarkedBinding((CardView) rootView, ayaNo, btBookmark, cardView,
          parentSurahNo);
    }
    // Names the missing view by resource name, for example the btBookmark id when ayaNo was found
    // but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
