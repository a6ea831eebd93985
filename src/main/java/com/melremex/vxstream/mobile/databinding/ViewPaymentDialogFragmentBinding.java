/*
 * Inflates or wraps the view_payment_dialog_fragment layout, whose RelativeLayout root holds a
 * LottieAnimationView, a ProgressBar and a RecyclerView, and exposes all three as required typed
 * fields. Every instance comes from bind, which checks the three ids in order and throws naming
 * the first one missing.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melremex.vxstream.mobile.R;

public final class ViewPaymentDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ProgressBar viewProgress;

  @NonNull
  public final RecyclerView viewRecycler;

  private ViewPaymentDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull ProgressBar viewProgress,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.viewProgress = viewProgress;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied; the caller supplies params
    // when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, when requested, is done by addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_payment_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress: if viewRecycler is missing, lottieProgress and
    // viewProgress were found, id equals R.id.viewRecycler at the break, and the message names it.
    missingId: {
      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ViewPaymentDialogFragmentBinding((RelativeLayout) rootView, lottieProgress,
          viewProgress, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
