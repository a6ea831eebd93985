/*
 * Binds the view_payment_layout layout, whose content is inflated straight into a caller-supplied
 * parent, and exposes seven required views: two ConstraintLayouts, two ProgressButtons and three
 * TextViews. The parent becomes the root, so getRoot returns it as a plain View and no cast is
 * made. Callers use inflate with a non-null parent, or bind on a container that already holds
 * these views. Either way every field is non-null once an instance exists.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.widget.ProgressButton;
import com.melremex.vxstream.mobile.R;

public final class ViewPaymentLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout viewCancelLayout;

  @NonNull
  public final ProgressButton viewCancelPlanButton;

  @NonNull
  public final ProgressButton viewChoosePlanButton;

  @NonNull
  public final ConstraintLayout viewPurchaseLayout;

  @NonNull
  public final TextView viewTextCancelDate;

  @NonNull
  public final TextView viewTextCancelTitle;

  @NonNull
  public final TextView viewTextSubscriptionCode;

  /**
   * Private so bind, after its null checks, is its only caller.
   */
  private ViewPaymentLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout viewCancelLayout,
      @NonNull ProgressButton viewCancelPlanButton,
      @NonNull ProgressButton viewChoosePlanButton,
      @NonNull ConstraintLayout viewPurchaseLayout, @NonNull TextView viewTextCancelDate,
      @NonNull TextView viewTextCancelTitle, @NonNull TextView viewTextSubscriptionCode) {
    this.rootView = rootView;
    this.viewCancelLayout = viewCancelLayout;
    this.viewCancelPlanButton = viewCancelPlanButton;
    this.viewChoosePlanButton = viewChoosePlanButton;
    this.viewPurchaseLayout = viewPurchaseLayout;
    this.viewTextCancelDate = viewTextCancelDate;
    this.viewTextCancelTitle = viewTextCancelTitle;
    this.viewTextSubscriptionCode = viewTextSubscriptionCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since this layout can only be inflated
    // into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the next line binds
    // against parent and also searches every view already in it.
    inflater.inflate(R.layout.view_payment_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id moves ahead of each lookup; for example, if both buttons are found but viewPurchaseLayout
    // is not, id equals R.id.viewPurchaseLayout at the break and that name appears in the message.
    missingId: {
      id = R.id.viewCancelLayout;
      ConstraintLayout viewCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelLayout == null) {
        break missingId;
      }

      id = R.id.viewCancelPlanButton;
      ProgressButton viewCancelPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelPlanButton == null) {
        break missingId;
      }

      id = R.id.viewChoosePlanButton;
      ProgressButton viewChoosePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (viewChoosePlanButton == null) {
        break missingId;
      }

      id = R.id.viewPurchaseLayout;
      ConstraintLayout viewPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.viewTextCancelDate;
      TextView viewTextCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCancelDate == null) {
        break missingId;
      }

      id = R.id.viewTextCancelTitle;
      TextView viewTextCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCancelTitle == null) {
        break missingId;
      }

      id = R.id.viewTextSubscriptionCode;
      TextView viewTextSubscriptionCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSubscriptionCode == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View that holds the seven ids can be bound.
      return new ViewPaymentLayoutBinding(rootView, viewCancelLayout, viewCancelPlanButton,
          viewChoosePlanButton, viewPurchaseLayout, viewTextCancelDate, viewTextCancelTitle,
          viewTextSubscriptionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
