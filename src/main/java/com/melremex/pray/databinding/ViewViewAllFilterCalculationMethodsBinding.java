/*
 * Binds one calculation method entry whose root is a CardView. The entry holds an image used as a
 * check mark, an inner LinearLayout and a method name label. inflate builds the entry from its
 * layout, and bind resolves the three children by id. containerCountry is the card root itself
 * rather than a looked-up child. A missing child makes bind throw a NullPointerException that
 * names the first absent id.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class ViewViewAllFilterCalculationMethodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cbMethod;

  @NonNull
  public final CardView containerCountry;

  @NonNull
  public final LinearLayout rlCountry;

  @NonNull
  public final TextView tvMethodName;

  private ViewViewAllFilterCalculationMethodsBinding(@NonNull CardView rootView,
      @NonNull ImageView cbMethod, @NonNull CardView containerCountry,
      @NonNull LinearLayout rlCountry, @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.cbMethod = cbMethod;
    this.containerCountry = containerCountry;
    this.rlCountry = rlCountry;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewAllFilterCalculationMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached entry that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewAllFilterCalculationMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and only when requested; the parent is still passed
    // so its layout params reach the card.
    View root = inflater.inflate(R.layout.view_view_all_filter_calculation_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewAllFilterCalculationMethodsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run cbMethod, then rlCountry, then tvMethodName, and each one breaks out on a miss.
    // For example, if rlCountry is absent, the error names it and tvMethodName is never checked.
    missingId: {
      id = R.id.cbMethod;
      ImageView cbMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbMethod == null) {
        break missingId;
      }

      // No lookup is needed, since this field is the root card, the same object that getRoot()
      // returns.
      CardView containerCountry = (CardView) rootView;

      id = R.id.rlCountry;
      LinearLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      // Both casts expect the layout root to be a CardView.
      return new ViewViewAllFilterCalculationMethodsBinding((CardView) rootView, cbMethod,
          containerCountry, rlCountry, tvMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
