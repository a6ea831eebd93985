/*
 * Keeps typed references to the dialog_tasbih_fragment layout. The layout has a LinearLayout root
 * and twelve required children: two action views, three EditText fields, three LinearLayout rows
 * and four text views. inflate creates the tree and hands it to bind. bind looks up all twelve
 * children in a fixed order and calls the private constructor only after the last lookup succeeds.
 * Each field therefore refers to a view that exists under the root. The class holds no other state
 * and reads no text from the fields.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class DialogTasbihFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final EditText etDhikr;

  @NonNull
  public final EditText etDhikrArabic;

  @NonNull
  public final EditText etDhikrMeaning;

  @NonNull
  public final LinearLayout lnrDhikr;

  @NonNull
  public final LinearLayout lnrDhikrArabic;

  @NonNull
  public final LinearLayout lnrDhikrMeaning;

  @NonNull
  public final TextView tvDhikr;

  @NonNull
  public final TextView tvDhikrArabic;

  @NonNull
  public final TextView tvDhikrMeaning;

  @NonNull
  public final TextView tvTitle;

  private DialogTasbihFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull EditText etDhikr, @NonNull EditText etDhikrArabic,
      @NonNull EditText etDhikrMeaning, @NonNull LinearLayout lnrDhikr,
      @NonNull LinearLayout lnrDhikrArabic, @NonNull LinearLayout lnrDhikrMeaning,
      @NonNull TextView tvDhikr, @NonNull TextView tvDhikrArabic, @NonNull TextView tvDhikrMeaning,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etDhikr = etDhikr;
    this.etDhikrArabic = etDhikrArabic;
    this.etDhikrMeaning = etDhikrMeaning;
    this.lnrDhikr = lnrDhikr;
    this.lnrDhikrArabic = lnrDhikrArabic;
    this.lnrDhikrMeaning = lnrDhikrMeaning;
    this.tvDhikr = tvDhikr;
    this.tvDhikrArabic = tvDhikrArabic;
    this.tvDhikrMeaning = tvDhikrMeaning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTasbihFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTasbihFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root for bind; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tasbih_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTasbihFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btnNegative is declared as a TextView, so the view with this id must be a TextView or a
      // subclass of one; any other type throws ClassCastException on assignment.
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Each EditText lookup follows the same pattern. For example, if etDhikrArabic is absent,
      // the block is left with id equal to R.id.etDhikrArabic, and the remaining seven lookups are
      // skipped.
      id = R.id.etDhikr;
      EditText etDhikr = ViewBindings.findChildViewById(rootView, id);
      if (etDhikr == null) {
        break missingId;
      }

      id = R.id.etDhikrArabic;
      EditText etDhikrArabic = ViewBindings.findChildViewById(rootView, id);
      if (etDhikrArabic == null) {
        break missingId;
      }

      id = R.id.etDhikrMeaning;
      EditText etDhikrMeaning = ViewBindings.findChildViewById(rootView, id);
      if (etDhikrMeaning == null) {
        break missingId;
      }

      // The LinearLayout rows are looked up separately from the EditText views; finding an
      // EditText does not imply that its row exists.
      id = R.id.lnrDhikr;
      LinearLayout lnrDhikr = ViewBindings.findChildViewById(rootView, id);
      if (lnrDhikr == null) {
        break missingId;
      }

      id = R.id.lnrDhikrArabic;
      LinearLayout lnrDhikrArabic = ViewBindings.findChildViewById(rootView, id);
      if (lnrDhikrArabic == null) {
        break missingId;
      }

      id = R.id.lnrDhikrMeaning;
      LinearLayout lnrDhikrMeaning = ViewBindings.findChildViewById(rootView, id);
      if (lnrDhikrMeaning == null) {
        break missingId;
      }

      id = R.id.tvDhikr;
      TextView tvDhikr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikr == null) {
        break missingId;
      }

      id = R.id.tvDhikrArabic;
      TextView tvDhikrArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrArabic == null) {
        break missingId;
      }

      id = R.id.tvDhikrMeaning;
      TextView tvDhikrMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvDhikrMeaning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The thirteen arguments must stay in the constructor's parameter order. Each is a local
      // variable that passed its null check, and rootView must itself be a LinearLayout for the
      // cast to succeed.
      return new DialogTasbihFragmentBinding((LinearLayout) rootView, btnNegative, btnPositive,
          etDhikr, etDhikrArabic, etDhikrMeaning, lnrDhikr, lnrDhikrArabic, lnrDhikrMeaning,
          tvDhikr, tvDhikrArabic, tvDhikrMeaning, tvTitle);
    }
    // Only one id reaches the message: the first missing one in lookup order, given as its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
