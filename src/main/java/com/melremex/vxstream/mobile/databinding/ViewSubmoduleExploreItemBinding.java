/*
 * Binds the views of the view_submodule_explore_item layout, a CardView root holding two dividers,
 * a title container, a text view and a RecyclerView, to typed fields. inflate builds the tree from
 * the layout and passes its root to bind; bind finds each child by id and either returns a binding
 * with all five fields set or throws naming the first missing one. Fields are assigned once in the
 * private constructor.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.melremex.vxstream.mobile.R;

public final class ViewSubmoduleExploreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialDivider dividerFeature;

  @NonNull
  public final MaterialDivider dividerFeatureEnd;

  @NonNull
  public final LinearLayout lnrTitleContainer;

  /**
   * Only the view is exposed; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSubModule;

  @NonNull
  public final TextView tvFeature;

  private ViewSubmoduleExploreItemBinding(@NonNull CardView rootView,
      @NonNull MaterialDivider dividerFeature, @NonNull MaterialDivider dividerFeatureEnd,
      @NonNull LinearLayout lnrTitleContainer, @NonNull RecyclerView rvSubModule,
      @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.dividerFeature = dividerFeature;
    this.dividerFeatureEnd = dividerFeatureEnd;
    this.lnrTitleContainer = lnrTitleContainer;
    this.rvSubModule = rvSubModule;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmoduleExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmoduleExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_submodule_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmoduleExploreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Ids keep the layout's own names, snake case for some such as divider_feature, while fields
    // use camel case; a renamed id in the layout must be matched here.
    missingId: {
      id = R.id.divider_feature;
      MaterialDivider dividerFeature = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeature == null) {
        break missingId;
      }

      id = R.id.divider_feature_end;
      MaterialDivider dividerFeatureEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeatureEnd == null) {
        break missingId;
      }

      id = R.id.lnrTitleContainer;
      LinearLayout lnrTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitleContainer == null) {
        break missingId;
      }

      id = R.id.rvSubModule;
      RecyclerView rvSubModule = ViewBindings.findChildViewById(rootView, id);
      if (rvSubModule == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      return new ViewSubmoduleExploreItemBinding((CardView) rootView, dividerFeature,
          dividerFeatureEnd, lnrTitleContainer, rvSubModule, tvFeature);
    }
    // Example: if both dividers are present but lnrTitleContainer is not, id holds
    // R.id.lnrTitleContainer and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
