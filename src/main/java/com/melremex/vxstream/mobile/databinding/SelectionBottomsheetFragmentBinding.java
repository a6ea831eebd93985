/*
 * Binds a bottom-sheet selection layout, a LinearLayout holding a RecyclerView and a title
 * TextView, to typed fields. The inflate overloads inflate the layout detached, optionally attach
 * it, and then delegate to bind. bind looks up the list first and the title second, and throws
 * with the resource name of the first one it cannot find.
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

public final class SelectionBottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private SelectionBottomsheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's LinearLayout, not parent;
    // attachment is handled just below.
    View root = inflater.inflate(R.layout.selection_bottomsheet_fragment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view breaks out to the throw after this block, with id still naming it; if both
    // views are missing only recyclerView is reported, since its lookup runs first.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new SelectionBottomsheetFragmentBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view, for
    // example the tvTitle id when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
