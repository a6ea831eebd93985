/*
 * Gives typed, final references to the child views of the view_showcase_item layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind: the one-argument form forwards with no
 * parent and no attach, and the three-argument form inflates the layout, attaches it to parent
 * only when asked, then binds. bind looks up each ID under the root and either throws at the first
 * required view that is absent or builds the instance through the private constructor. Three child
 * views may be absent and are then null; every other field of a returned instance is non-null.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.common.thirdparty.CircleIndicator2;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewShowcaseItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot returns this instance, never
   * a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivBottomProfileImage;

  /**
   * Nullable, unlike most fields: bind stores null here when the layout has no view with this ID
   * instead of failing, so callers must check before use. ivFilterLine and lnrFilter follow the
   * same rule.
   */
  @Nullable
  public final ImageView ivFilderDownIcon;

  @Nullable
  public final ImageView ivFilterLine;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @Nullable
  public final LinearLayout lnrFilter;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final CircleIndicator2 viewCircleIndicator;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewTabLayout;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so bind is the only way in, and it passes the required views only after their null
   * checks.
   */
  private ViewShowcaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivBottomProfileImage, @Nullable ImageView ivFilderDownIcon,
      @Nullable ImageView ivFilterLine, @NonNull View ivLogo, @NonNull ImageView ivSearch,
      @Nullable LinearLayout lnrFilter, @NonNull TextView tvFilterText,
      @NonNull CircleIndicator2 viewCircleIndicator, @NonNull RecyclerView viewRecycler,
      @NonNull LinearLayout viewTabLayout, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.ivBottomProfileImage = ivBottomProfileImage;
    this.ivFilderDownIcon = ivFilderDownIcon;
    this.ivFilterLine = ivFilterLine;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.lnrFilter = lnrFilter;
    this.tvFilterText = tvFilterText;
    this.viewCircleIndicator = viewCircleIndicator;
    this.viewRecycler = viewRecycler;
    this.viewTabLayout = viewTabLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the XML root's layout_ attributes
   * into layout params.
   */
  @NonNull
  public static ViewShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so layout params come from
    // the parent while attaching is left to the check below. A true attachToParent needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.view_showcase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root may already sit in parent when a missing view makes
    // bind throw.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one from inflate. rootView must
   * be a LinearLayout, or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ViewShowcaseItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    // The filter icon, filter line and filter layout are optional.
    int id;
    // Each break missingId jumps out of this block past the return and lands on the throw, with id
    // still holding the ID that was just looked up.
    missingId: {
      id = R.id.ivBottomProfileImage;
      CircleImageView ivBottomProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomProfileImage == null) {
        break missingId;
      }

      // Optional lookups leave id unchanged because they never break, so on failure id always
      // names a required view.
      ImageView ivFilderDownIcon = ViewBindings.findChildViewById(rootView, R.id.ivFilderDownIcon);

      ImageView ivFilterLine = ViewBindings.findChildViewById(rootView, R.id.ivFilterLine);

      id = R.id.ivLogo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, R.id.lnrFilter);

      id = R.id.tvFilterText;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.viewCircleIndicator;
      CircleIndicator2 viewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleIndicator == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      LinearLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ViewShowcaseItemBinding((LinearLayout) rootView, ivBottomProfileImage,
          ivFilderDownIcon, ivFilterLine, ivLogo, ivSearch, lnrFilter, tvFilterText,
          viewCircleIndicator, viewRecycler, viewTabLayout, viewToolbar);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.melremex.vxstream.mobile:id/ivLogo when the logo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
