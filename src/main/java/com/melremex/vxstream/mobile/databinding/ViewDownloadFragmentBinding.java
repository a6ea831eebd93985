/*
 * Holds ten child views of the view_download_fragment layout plus its RelativeLayout root, as
 * final fields that callers read directly. Inflation goes through one inflate overload that may
 * attach the root to a parent and then calls bind. bind checks every child by id, in the same
 * order as the fields are declared. A successful bind yields an instance whose references stay
 * fixed; any missing child aborts with a NullPointerException naming that id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrContainer;

  @NonNull
  public final Button viewButtonDiscover;

  @NonNull
  public final LinearLayout viewEmptyLayout;

  @NonNull
  public final TextView viewErrorTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefreshLayout;

  @NonNull
  public final TextView viewTextdTitle;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final TextView viewWelcomeDownloadSubTitle;

  @NonNull
  public final TextView viewWelcomeDownloadTitle;

  /**
   * Private; the only caller is bind, so every argument has already passed a null check.
   */
  private ViewDownloadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrContainer, @NonNull Button viewButtonDiscover,
      @NonNull LinearLayout viewEmptyLayout, @NonNull TextView viewErrorTitle,
      @NonNull RecyclerView viewRecycler, @NonNull SwipeRefreshLayout viewSwipeRefreshLayout,
      @NonNull TextView viewTextdTitle, @NonNull Toolbar viewToolbar,
      @NonNull TextView viewWelcomeDownloadSubTitle, @NonNull TextView viewWelcomeDownloadTitle) {
    this.rootView = rootView;
    this.lnrContainer = lnrContainer;
    this.viewButtonDiscover = viewButtonDiscover;
    this.viewEmptyLayout = viewEmptyLayout;
    this.viewErrorTitle = viewErrorTitle;
    this.viewRecycler = viewRecycler;
    this.viewSwipeRefreshLayout = viewSwipeRefreshLayout;
    this.viewTextdTitle = viewTextdTitle;
    this.viewToolbar = viewToolbar;
    this.viewWelcomeDownloadSubTitle = viewWelcomeDownloadSubTitle;
    this.viewWelcomeDownloadTitle = viewWelcomeDownloadTitle;
  }

  /**
   * Returns the RelativeLayout root, the view a caller puts in the hierarchy; the field itself is
   * private.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, which
    // bind needs. parent is used only to build layout params.
    View root = inflater.inflate(R.layout.view_download_fragment, parent, false);
    // attachToParent true requires a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run from lnrContainer to viewWelcomeDownloadTitle and stop at the first null. If only
    // viewToolbar and viewWelcomeDownloadTitle are missing, seven lookups succeed, the eighth
    // fails, and id is left as R.id.viewToolbar.
    missingId: {
      id = R.id.lnrContainer;
      LinearLayout lnrContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrContainer == null) {
        break missingId;
      }

      id = R.id.viewButtonDiscover;
      Button viewButtonDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDiscover == null) {
        break missingId;
      }

      id = R.id.viewEmptyLayout;
      LinearLayout viewEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyLayout == null) {
        break missingId;
      }

      id = R.id.viewErrorTitle;
      TextView viewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorTitle == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefreshLayout;
      SwipeRefreshLayout viewSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTextdTitle;
      TextView viewTextdTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextdTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewWelcomeDownloadSubTitle;
      TextView viewWelcomeDownloadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeDownloadSubTitle == null) {
        break missingId;
      }

      id = R.id.viewWelcomeDownloadTitle;
      TextView viewWelcomeDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeDownloadTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown. The arguments
      // follow the constructor's parameter order, where the several TextView slots or the two
      // LinearLayout slots could be swapped without a compile error.
      return new ViewDownloadFragmentBinding((RelativeLayout) rootView, lnrContainer,
          viewButtonDiscover, viewEmptyLayout, viewErrorTitle, viewRecycler, viewSwipeRefreshLayout,
          viewTextdTitle, viewToolbar, viewWelcomeDownloadSubTitle, viewWelcomeDownloadTitle);
    }
    // Only reached through a break; the resource name of the unmatched id makes the message point
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
