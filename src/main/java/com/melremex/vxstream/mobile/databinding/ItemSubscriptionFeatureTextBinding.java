/*
 * Wraps the item_subscription_feature_text layout, whose LinearLayout root contains a single
 * required TextView. inflate builds the tree and calls bind, which looks up that TextView and
 * returns an immutable holder.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ItemSubscriptionFeatureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanInfo;

  private ItemSubscriptionFeatureTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlanInfo) {
    this.rootView = rootView;
    this.tvPlanInfo = tvPlanInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionFeatureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionFeatureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_subscription_feature_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionFeatureTextBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed. The absent case throws straight from
    // the if, naming the id through getResourceName.
    int id = R.id.tvPlanInfo;
    TextView tvPlanInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvPlanInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a root of another type surfaces as a ClassCastException only
    // after tvPlanInfo is found.
    return new ItemSubscriptionFeatureTextBinding((LinearLayout) rootView, tvPlanInfo);
  }
}
