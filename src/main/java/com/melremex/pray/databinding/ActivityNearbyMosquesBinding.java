/*
 * View binding for the nearby mosques layout under a ConstraintLayout root, exposing eighteen
 * typed child views, among them a RecyclerView, a ProgressBar and two ErrorLayout instances. Both
 * inflate overloads end in bind. bind looks each child up by ID in declaration order and builds
 * the binding only if every lookup succeeds; the first missing ID becomes an exception carrying
 * its resource name.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;
import com.melremex.pray.widget.ErrorLayout;

public final class ActivityNearbyMosquesBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNavigateback;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView icDeniedLocation;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout lnrLocationContainer;

  /**
   * Typed as ConstraintLayout despite sharing the lnr prefix with the LinearLayout field above, so
   * callers get ConstraintLayout APIs on it.
   */
  @NonNull
  public final ConstraintLayout lnrPermissionDeniedContainer;

  @NonNull
  public final RecyclerView rvMosques;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoMosques;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  /**
   * ErrorLayout is a custom view from this app's widget package; bind fails if no view with this
   * ID is present.
   */
  @NonNull
  public final ErrorLayout viewNoInternetLayout;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Second ErrorLayout field, looked up by its own ID, so both instances must exist in the layout.
   */
  @NonNull
  public final ErrorLayout viewProxyLayout;

  /**
   * Private constructor, reached only from bind after all eighteen lookups have succeeded, so
   * every public field is non-null.
   */
  private ActivityNearbyMosquesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNavigateback, @NonNull CardView cardview,
      @NonNull ImageView icDeniedLocation, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout lnrLocationContainer,
      @NonNull ConstraintLayout lnrPermissionDeniedContainer, @NonNull RecyclerView rvMosques,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvNoMosques, @NonNull TextView tvSettings, @NonNull TextView tvTitle,
      @NonNull ErrorLayout viewNoInternetLayout, @NonNull ProgressBar viewProgress,
      @NonNull ErrorLayout viewProxyLayout) {
    this.rootView = rootView;
    this.btnNavigateback = btnNavigateback;
    this.cardview = cardview;
    this.icDeniedLocation = icDeniedLocation;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.lnrLocationContainer = lnrLocationContainer;
    this.lnrPermissionDeniedContainer = lnrPermissionDeniedContainer;
    this.rvMosques = rvMosques;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvNoMosques = tvNoMosques;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.viewNoInternetLayout = viewNoInternetLayout;
    this.viewProgress = viewProgress;
    this.viewProxyLayout = viewProxyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens on the next lines, so
    // bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_nearby_mosques, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be the inflated layout's root, since the result casts it to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityNearbyMosquesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found
    int id;
    // Each lookup overwrites id before searching, so on a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.btnNavigateback;
      ImageView btnNavigateback = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateback == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // Some IDs use snake_case, such as ic_denied_location and rv_mosques, while their fields are
      // camelCase; the lookup uses the layout's IDs as written.
      id = R.id.ic_denied_location;
      ImageView icDeniedLocation = ViewBindings.findChildViewById(rootView, id);
      if (icDeniedLocation == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lnrLocationContainer;
      LinearLayout lnrLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocationContainer == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast at this assignment, so a view of another type
      // under this ID would fail here with a ClassCastException.
      id = R.id.lnrPermissionDeniedContainer;
      ConstraintLayout lnrPermissionDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrPermissionDeniedContainer == null) {
        break missingId;
      }

      id = R.id.rv_mosques;
      RecyclerView rvMosques = ViewBindings.findChildViewById(rootView, id);
      if (rvMosques == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoMosques;
      TextView tvNoMosques = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMosques == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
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

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewProxyLayout;
      ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProxyLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ActivityNearbyMosquesBinding((ConstraintLayout) rootView, btnNavigateback, cardview,
          icDeniedLocation, imageView2, imageView3, imageView4, lnrLocationContainer,
          lnrPermissionDeniedContainer, rvMosques, textView3, toolbar, tvLocation, tvNoMosques,
          tvSettings, tvTitle, viewNoInternetLayout, viewProgress, viewProxyLayout);
    }
    // Example: a layout lacking tvNoMosques stops right after tvLocation succeeds, reports that
    // ID's resource name, and no binding object is created.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
