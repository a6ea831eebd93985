/*
 * Holds typed references to the views of the item_verse layout so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from that layout, optionally add it
 * to a parent, and then pass the root to bind. bind is the one place where each child is found and
 * checked. It throws a NullPointerException naming the first absent id, so a returned instance has
 * all eleven public view fields set. The root is a CardView, and that same object is also exposed
 * as cardView.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemVerseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the supplied view, so
   * it is always the view bind was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btBookmark;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvArabic;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPathOnQuran;

  @NonNull
  public final TextView tvTransliteration;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemVerseBinding(@NonNull CardView rootView, @NonNull Button btBookmark,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull TextView tvArabic, @NonNull TextView tvMeaning, @NonNull TextView tvPathOnQuran,
      @NonNull TextView tvTransliteration, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btBookmark = btBookmark;
    this.cardView = cardView;
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.tvArabic = tvArabic;
    this.tvMeaning = tvMeaning;
    this.tvPathOnQuran = tvPathOnQuran;
    this.tvTransliteration = tvTransliteration;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built for any container and
   * the root is attached nowhere.
   */
  @NonNull
  public static ItemVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, which lets it build layout params for
   * that parent without adding the view. Attaching is then done by hand. parent must be non-null
   * whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ItemVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block can name it. Reaching the return inside the block
    // means every lookup succeeded.
    missingId: {
      id = R.id.btBookmark;
      Button btBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btBookmark == null) {
        break missingId;
      }

      // The root itself serves as cardView. This cast runs only after btBookmark is found, so a
      // missing btBookmark is reported before a root of the wrong type can raise
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvArabic;
      TextView tvArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvArabic == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvPathOnQuran;
      TextView tvPathOnQuran = ViewBindings.findChildViewById(rootView, id);
      if (tvPathOnQuran == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      TextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which is why getRoot() and cardView return
      // the same object.
      return new ItemVerseBinding((CardView) rootView, btBookmark, cardView, clRoot, flContainer,
          ivPlay, ivShare, tvArabic, tvMeaning, tvPathOnQuran, tvTransliteration, viewDivider);
    }
    // getResourceName turns the int id into its full resource name (package, type and entry), so
    // the message identifies the view by name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
