/*
 * Binds a state view made of a Lottie animation, an image button, a progress bar and a text view.
 * Unlike the other bindings, inflate puts the layout's children directly into the given parent and
 * binds that parent, so the parent itself becomes the root. bind finds all four children under
 * whatever view it is given, or throws naming the first one not found.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewMyListHorizontalBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's parent and is not cast to a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieProgressState;

  @NonNull
  public final ImageButton viewButtonState;

  @NonNull
  public final ProgressBar viewProgressState;

  @NonNull
  public final TextView viewTextState;

  private ViewMyListHorizontalBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieProgressState, @NonNull ImageButton viewButtonState,
      @NonNull ProgressBar viewProgressState, @NonNull TextView viewTextState) {
    this.rootView = rootView;
    this.lottieProgressState = lottieProgressState;
    this.viewButtonState = viewButtonState;
    this.viewProgressState = viewProgressState;
    this.viewTextState = viewTextState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form, because the layout needs a parent to receive its children.
   */
  @NonNull
  public static ViewMyListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent, so
    // parent now contains the four children.
    inflater.inflate(R.layout.view_my_list_horizontal, parent);
    // Binds parent rather than the inflate result, because the children now live in parent.
    return bind(parent);
  }

  @NonNull
  public static ViewMyListHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the absent child's ID; e.g. a missing
    // viewProgressState breaks on the third check.
    missingId: {
      id = R.id.lottieProgressState;
      LottieAnimationView lottieProgressState = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressState == null) {
        break missingId;
      }

      id = R.id.viewButtonState;
      ImageButton viewButtonState = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonState == null) {
        break missingId;
      }

      id = R.id.viewProgressState;
      ProgressBar viewProgressState = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressState == null) {
        break missingId;
      }

      id = R.id.viewTextState;
      TextView viewTextState = ViewBindings.findChildViewById(rootView, id);
      if (viewTextState == null) {
        break missingId;
      }

      // No cast, so any View that contains the four children is accepted.
      return new ViewMyListHorizontalBinding(rootView, lottieProgressState, viewButtonState,
          viewProgressState, viewTextState);
    }
    // Only reached via a break; the ID is turned into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
