/*
 * Fills the injectable fields of a NamesFragment once it exists, in the same way as the in-app
 * messages fragment injector. injectMembers resolves each provider and sets the Object injector
 * through the DaggerFragment injector, the Fragment injector through the BaseMvvmFragment
 * injector, and finally the view model factory through the static helper here. Inherited fields
 * are therefore filled before the fragment's own field.
 */
package com.melremex.vxstream.mobile.mvvm.names.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NamesFragment_MembersInjector implements MembersInjector<NamesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NamesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NamesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NamesFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NamesFragment instance) {
    // All three values come from providers at injection time, so if a provider throws here, the
    // later fields stay unset.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NamesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct assignment needs viewModelFactory to be accessible from this package, and the
    // value is stored as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
