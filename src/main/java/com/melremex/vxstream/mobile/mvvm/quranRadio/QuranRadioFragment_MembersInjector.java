/*
 * Fills the injectable fields of a QuranRadioFragment from three providers that are held since
 * construction. A caller gets an injector from create, then calls injectMembers once the fragment
 * exists. That call takes one value from each provider and hands it to a per-field setter,
 * starting with the outermost base-class field and ending with the fragment's own view-model
 * factory.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuranRadioFragment_MembersInjector implements MembersInjector<QuranRadioFragment> {
  /**
   * Supplies the general-purpose injector, which the DaggerFragment setter stores on the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QuranRadioFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuranRadioFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuranRadioFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The providers are read only here, at injection time, so building the injector resolves
   * nothing; a second call overwrites all three fields with fresh provider results.
   */
  @Override
  public void injectMembers(QuranRadioFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so this one field can be set without building the whole injector.
   */
  public static void injectViewModelFactory(QuranRadioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must not be private in QuranRadioFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
