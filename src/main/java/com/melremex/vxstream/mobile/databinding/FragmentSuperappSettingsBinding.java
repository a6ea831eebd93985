/*
 * Binds the fragment_superapp_settings layout: a LinearLayout root holding a toolbar, a title, a
 * login/logout button and six included sections. Each section is exposed as its own binding object
 * rather than a bare view. inflate passes the root to bind, which finds each section's root by id
 * and hands it to that section's bind, so lookups nest one level deep. A missing top-level view
 * gives a NullPointerException naming it. A failure inside a section's bind leaves from that call
 * before any later ids are checked.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

/**
 * A view binding class for FragmentSuperappSettingsBinding
 */
public final class FragmentSuperappSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginOrLogout;

  /**
   * Each layout* field holds a nested binding built by passing the view found under the matching
   * container id to that type's bind. Field names follow the ids, not the section types; for
   * example, layoutAppSettingsContainer holds a LayoutSuperAppSharingBinding.
   */
  @NonNull
  public final LayoutSuperAppSharingBinding layoutAppSettingsContainer;

  @NonNull
  public final LayoutSuperAppSettingsGeneralBinding layoutGeneralSettingsContainer;

  @NonNull
  public final LayoutMessagesSettingsInfoBinding layoutMessageContainer;

  @NonNull
  public final LayoutSuperAppSettingsMoreBinding layoutMoreSettingsContainer;

  @NonNull
  public final LayoutSuperAppSettingsSocialBinding layoutSocialSettingsContainer;

  @NonNull
  public final LayoutSuperAppSettingsUserInfoBinding layoutUserContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six differently typed nested bindings are passed positionally after the button. They must
   * appear in the same order as the call in bind.
   */
  private FragmentSuperappSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginOrLogout,
      @NonNull LayoutSuperAppSharingBinding layoutAppSettingsContainer,
      @NonNull LayoutSuperAppSettingsGeneralBinding layoutGeneralSettingsContainer,
      @NonNull LayoutMessagesSettingsInfoBinding layoutMessageContainer,
      @NonNull LayoutSuperAppSettingsMoreBinding layoutMoreSettingsContainer,
      @NonNull LayoutSuperAppSettingsSocialBinding layoutSocialSettingsContainer,
      @NonNull LayoutSuperAppSettingsUserInfoBinding layoutUserContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginOrLogout = btnLoginOrLogout;
    this.layoutAppSettingsContainer = layoutAppSettingsContainer;
    this.layoutGeneralSettingsContainer = layoutGeneralSettingsContainer;
    this.layoutMessageContainer = layoutMessageContainer;
    this.layoutMoreSettingsContainer = layoutMoreSettingsContainer;
    this.layoutSocialSettingsContainer = layoutSocialSettingsContainer;
    this.layoutUserContainer = layoutUserContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperappSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperappSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_superapp_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperappSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before every top-level lookup, including each container, so the error path
    // names the last id attempted. For example, with no layoutMessageContainer view, the button
    // and two sections are bound, id is R.id.layoutMessageContainer, and the later sections,
    // toolbar and title are skipped.
    missingId: {
      id = R.id.btnLoginOrLogout;
      Button btnLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.layoutAppSettingsContainer;
      // Held as a plain View because it is only handed to the nested binding's bind, which takes a
      // View.
      View layoutAppSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppSettingsContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If it throws, the
      // exception leaves this method directly, and the id local is not used for any message.
      LayoutSuperAppSharingBinding binding_layoutAppSettingsContainer = LayoutSuperAppSharingBinding.bind(layoutAppSettingsContainer);

      id = R.id.layoutGeneralSettingsContainer;
      View layoutGeneralSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralSettingsContainer == null) {
        break missingId;
      }
      LayoutSuperAppSettingsGeneralBinding binding_layoutGeneralSettingsContainer = LayoutSuperAppSettingsGeneralBinding.bind(layoutGeneralSettingsContainer);

      id = R.id.layoutMessageContainer;
      View layoutMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageContainer == null) {
        break missingId;
      }
      LayoutMessagesSettingsInfoBinding binding_layoutMessageContainer = LayoutMessagesSettingsInfoBinding.bind(layoutMessageContainer);

      id = R.id.layoutMoreSettingsContainer;
      View layoutMoreSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSettingsContainer == null) {
        break missingId;
      }
      LayoutSuperAppSettingsMoreBinding binding_layoutMoreSettingsContainer = LayoutSuperAppSettingsMoreBinding.bind(layoutMoreSettingsContainer);

      id = R.id.layoutSocialSettingsContainer;
      View layoutSocialSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialSettingsContainer == null) {
        break missingId;
      }
      LayoutSuperAppSettingsSocialBinding binding_layoutSocialSettingsContainer = LayoutSuperAppSettingsSocialBinding.bind(layoutSocialSettingsContainer);

      id = R.id.layoutUserContainer;
      View layoutUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserContainer == null) {
        break missingId;
      }
      LayoutSuperAppSettingsUserInfoBinding binding_layoutUserContainer = LayoutSuperAppSettingsUserInfoBinding.bind(layoutUserContainer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSuperappSettingsBinding((LinearLayout) rootView, btnLoginOrLogout,
          binding_layoutAppSettingsContainer, binding_layoutGeneralSettingsContainer,
          binding_layoutMessageContainer, binding_layoutMoreSettingsContainer,
          binding_layoutSocialSettingsContainer, binding_layoutUserContainer, toolbar, tvTitle);
    }
    // getResourceName turns the last attempted top-level id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
