/*
 * Fills the injectable fields of an InAppMessagesFragment after it has been constructed.
 * injectMembers resolves three providers and assigns the results in a fixed order: the Object
 * injector through the DaggerFragment injector, the Fragment injector through the BaseMvvmFragment
 * injector, and then the view model factory through the static helper in this class. The supertype
 * injectors run first, so superclass fields are set before the fragment's own field.
 */
package com.melremex.vxstream.mobile.mvvm.messages.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InAppMessagesFragment_MembersInjector implements
    MembersInjector<InAppMessagesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InAppMessagesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InAppMessagesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InAppMessagesFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InAppMessagesFragment instance) {
    // Each provider is resolved anew on every injectMembers call, and this class caches none of
    // the values.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InAppMessagesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory cannot be private in InAppMessagesFragment;
    // the helper is static so that other injectors can reuse it.
    instance.viewModelFactory = viewModelFactory;
  }
}
