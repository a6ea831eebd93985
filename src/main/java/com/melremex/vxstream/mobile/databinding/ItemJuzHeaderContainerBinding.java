/*
 * Binds item_juz_header_container, a CardView root holding a title TextView, to a typed object.
 * bind casts the root, which also serves as cardView, then looks up tvTitle. Both inflate
 * overloads return through bind, so a binding exists only when tvTitle was found.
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

/**
 * A view binding class for the layout file item_juz_header_container.xml.
 */
public final class ItemJuzHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private ItemJuzHeaderContainerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJuzHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJuzHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_juz_header_container, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJuzHeaderContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a CardView fails with ClassCastException before
      // tvTitle is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemJuzHeaderContainerBinding((CardView) rootView, cardView, tvTitle);
    }
    // Reached only via the break, when tvTitle was not found; id still holds R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
