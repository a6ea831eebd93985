/*
 * Wraps the fragment_hijri_pager layout, which has the same shape as the Gregorian pager binding:
 * a LinearLayout root, an ImageView and a WebView. Callers either use inflate, which inflates and
 * then defers to bind, or call bind on an existing tree. bind resolves both children by id and
 * throws a NullPointerException naming the first one not found.
 */
package com.melremex.pray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.pray.R;

public final class FragmentHijriPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView viewWeb;

  private FragmentHijriPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHijriPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHijriPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root. The following branch adds it to
    // parent only on request, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hijri_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHijriPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it names the view that was not
    // found; imageView is tried before viewWeb.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new FragmentHijriPagerBinding((LinearLayout) rootView, imageView, viewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
