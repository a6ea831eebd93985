/*
 * Holds direct references to the rating bottom sheet's views: an EditText, an error container with
 * its image and text, two buttons and a message TextView. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind. bind can also be called on a tree
 * inflated elsewhere. It resolves every child by id and builds an instance only when all seven are
 * present, so a binding it returns never holds a null view. The references are final and set once
 * in the private constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewRatingBottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView imgErrorOrNewMessage;

  @NonNull
  public final TextView tvErrorOrNewMessage;

  @NonNull
  public final Button viewNegativeButton;

  @NonNull
  public final Button viewPositiveButton;

  @NonNull
  public final TextView viewTextMessage;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private ViewRatingBottomsheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView imgErrorOrNewMessage, @NonNull TextView tvErrorOrNewMessage,
      @NonNull Button viewNegativeButton, @NonNull Button viewPositiveButton,
      @NonNull TextView viewTextMessage) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.errorContainer = errorContainer;
    this.imgErrorOrNewMessage = imgErrorOrNewMessage;
    this.tvErrorOrNewMessage = tvErrorOrNewMessage;
    this.viewNegativeButton = viewNegativeButton;
    this.viewPositiveButton = viewPositiveButton;
    this.viewTextMessage = viewTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false. The root still gets layout
   * params suited to that parent, while attaching stays under this method's control. When
   * attachToParent is true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewRatingBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rating_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the child that
    // was not found. For example, if edtComment exists but errorContainer does not, the message
    // names errorContainer and the later ids are never checked.
    missingId: {
      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imgErrorOrNewMessage;
      AppCompatImageView imgErrorOrNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorOrNewMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorOrNewMessage;
      TextView tvErrorOrNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOrNewMessage == null) {
        break missingId;
      }

      id = R.id.viewNegativeButton;
      Button viewNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewNegativeButton == null) {
        break missingId;
      }

      id = R.id.viewPositiveButton;
      Button viewPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPositiveButton == null) {
        break missingId;
      }

      id = R.id.viewTextMessage;
      TextView viewTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ViewRatingBottomsheetFragmentBinding((LinearLayout) rootView, edtComment,
          errorContainer, imgErrorOrNewMessage, tvErrorOrNewMessage, viewNegativeButton,
          viewPositiveButton, viewTextMessage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
