/*
 * Fills the androidInjector field of a BaseBottomSheetFragment, whatever its view-binding type,
 * with a DispatchingAndroidInjector taken from a provider. injectMembers reads the provider once
 * per call and hands the value to the static injectAndroidInjector, which injectors of subclasses
 * also call.
 */
package com.melremex.vxstream.mobile.mvvm.superApp.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseBottomSheetFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseBottomSheetFragment<VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseBottomSheetFragment<VB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseBottomSheetFragment_MembersInjector<VB>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment<VB> instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * This setter is static and lives in the fragment's own package, so injectors in other packages,
   * such as the menu sheet's, can set this field through it. The value is stored as given, with no
   * null check.
   */
  public static <VB extends ViewBinding> void injectAndroidInjector(
      BaseBottomSheetFragment<VB> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
