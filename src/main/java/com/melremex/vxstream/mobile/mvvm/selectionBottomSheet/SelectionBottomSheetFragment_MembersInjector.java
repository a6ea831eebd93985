/*
 * Sets the two injectable fields of a SelectionBottomSheetFragment from providers held since
 * construction. injectMembers first passes the general-purpose injector to the
 * BaseBottomSheetFragment setter. It then sets the fragment's own view-model factory through
 * injectViewModelFactory. Unlike the other fragment injectors here, this one supplies no
 * child-fragment injector.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet;

import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.mobile.mvvm.superApp.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectionBottomSheetFragment_MembersInjector implements MembersInjector<SelectionBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectionBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectionBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectionBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Values are taken from the providers only when this runs, with the base-class field set before
   * the subclass field.
   */
  @Override
  public void injectMembers(SelectionBottomSheetFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the factory field can be set on its own.
   */
  public static void injectViewModelFactory(SelectionBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must be reachable from this package for the class
    // to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
