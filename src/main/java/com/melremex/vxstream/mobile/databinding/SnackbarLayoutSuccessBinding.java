/*
 * Binds the success snackbar card, a CardView root with two image views and a message text view,
 * to typed fields. Either inflate overload inflates the layout, attaches it when asked, and
 * delegates to bind. bind resolves viewCheck, viewClose and viewTextMessage in that order and
 * throws a NullPointerException naming the first id it cannot find. The error snackbar binding
 * exposes the same three field names for the same ids, so code can handle both layouts the same
 * way.
 */
package com.melremex.vxstream.mobile.databinding;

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

import com.melremex.vxstream.mobile.R;

public final class SnackbarLayoutSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this card; bind obtains it by casting the passed view rather than by an id
   * lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView viewCheck;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView viewTextMessage;

  private SnackbarLayoutSuccessBinding(@NonNull CardView rootView, @NonNull ImageView viewCheck,
      @NonNull ImageView viewClose, @NonNull TextView viewTextMessage) {
    this.rootView = rootView;
    this.viewCheck = viewCheck;
    this.viewClose = viewClose;
    this.viewTextMessage = viewTextMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and returns the binding detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated card, not parent, which keeps the cast
    // in bind valid; attachment happens separately below.
    View root = inflater.inflate(R.layout.snackbar_layout_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first null breaks to the throw, so with several
    // views missing only the earliest one, viewCheck first, is reported.
    missingId: {
      id = R.id.viewCheck;
      ImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewTextMessage;
      TextView viewTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMessage == null) {
        break missingId;
      }

      // Built only once all three children are found; a non-CardView root throws
      // ClassCastException at this cast.
      return new SnackbarLayoutSuccessBinding((CardView) rootView, viewCheck, viewClose,
          viewTextMessage);
    }
    // id still holds the failed id here, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
