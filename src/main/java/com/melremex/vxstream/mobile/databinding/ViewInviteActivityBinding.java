/*
 * Gives typed access to seven views of the view_invite_activity layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout detached, add it to a parent only
 * when asked, and pass the root to bind. bind looks up each required view beneath that root and
 * builds the binding only when all of them are found. The first missing view stops binding with a
 * NullPointerException naming its resource, so a returned binding never has a null field.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ViewInviteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInvite;

  @NonNull
  public final TextView tvInviteLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ErrorLayout viewProxyLayout;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final Toolbar viewToolbar;

  private ViewInviteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnInvite, @NonNull TextView tvInviteLink, @NonNull TextView tvTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ErrorLayout viewProxyLayout,
      @NonNull TextView viewTitle, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.tvInviteLink = tvInviteLink;
    this.tvTitle = tvTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProxyLayout = viewProxyLayout;
    this.viewTitle = viewTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root's layout_ attributes
   * are not turned into layout params.
   */
  @NonNull
  public static ViewInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root on request, and
    // it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.view_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run from btnInvite to viewToolbar and id is rewritten before each one, so if
    // tvTitle and viewToolbar were both absent the exception would name tvTitle.
    missingId: {
      id = R.id.btnInvite;
      ImageView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.tvInviteLink;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNoInternetLayout;
      ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // that holds all seven views fails with ClassCastException rather than the missing-view
      // error.
      return new ViewInviteActivityBinding((ConstraintLayout) rootView, btnInvite, tvInviteLink,
          tvTitle, viewNoInternetLayout, viewProxyLayout, viewTitle, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
