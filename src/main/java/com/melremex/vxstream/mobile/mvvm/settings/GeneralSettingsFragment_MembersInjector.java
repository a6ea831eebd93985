/*
 * Fills the three injectable fields of a GeneralSettingsFragment. The instance built by create
 * keeps the providers. Each injectMembers call reads one value from each provider and writes the
 * fields in order. That order is the general-purpose injector via the DaggerFragment setter, then
 * the child-fragment injector via the BaseMvvmFragment setter, then the fragment's own view-model
 * factory.
 */
package com.melremex.vxstream.mobile.mvvm.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the child-fragment injector that the BaseMvvmFragment setter stores.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeneralSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeneralSettingsFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Nothing is read from the providers until this runs; a second call overwrites the fields with
   * fresh provider results.
   */
  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Exposed as a static so this single field can be set without building the whole injector.
   */
  public static void injectViewModelFactory(GeneralSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so viewModelFactory must not be private in
    // GeneralSettingsFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
