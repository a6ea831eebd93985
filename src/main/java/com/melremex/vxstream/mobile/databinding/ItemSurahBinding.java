/*
 * Gives typed access to the item_surah layout, whose CardView root contains five TextViews and a
 * divider View. Both inflate overloads produce the root and feed it to bind, which takes the root
 * itself as cardView and finds the six children by id. Any missing child ends bind with a
 * NullPointerException naming that child. Otherwise the private constructor stores all references,
 * and getRoot returns the same CardView held in cardView.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemSurahBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root, not to a separate child; bind assigns it from rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerseCount;

  @NonNull
  public final View viewDivider;

  private ItemSurahBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvIndex, @NonNull TextView tvOriginalText, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVerseCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvIndex = tvIndex;
    this.tvOriginalText = tvOriginalText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVerseCount = tvVerseCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent, if any, only supplies layout
    // params. The branch below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurahBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a CardView fails with a
      // ClassCastException before any missing child can be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerseCount;
      TextView tvVerseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseCount == null) {
        break missingId;
      }

      // This is the last lookup. If only viewDivider is absent, id still holds R.id.viewDivider
      // when control leaves the block, and the message names it.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSurahBinding((CardView) rootView, cardView, tvIndex, tvOriginalText,
          tvSubtitle, tvTitle, tvVerseCount, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
