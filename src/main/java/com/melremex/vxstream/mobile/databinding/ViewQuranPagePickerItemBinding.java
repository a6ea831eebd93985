/*
 * Binds a page picker item layout: a FrameLayout root with a single AppCompatTextView. The inflate
 * overloads inflate the layout and call bind, which returns the binding or throws, naming the id,
 * if the text view is absent.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewQuranPagePickerItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView valueText;

  private ViewQuranPagePickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuranPagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuranPagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the view is added only through the explicit addView when attachToParent
    // is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_quran_page_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuranPagePickerItemBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if-check replaces the labelled block the multi-view
    // bindings use.
    int id = R.id.valueText;
    AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      // Gives the exception the readable package:id/name of the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewQuranPagePickerItemBinding((FrameLayout) rootView, valueText);
  }
}
