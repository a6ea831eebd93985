/*
 * Fills four injected fields on a TasbihFragment. Two dispatching injectors, one typed for any
 * Object and one for support Fragments, are set through the DaggerFragment and BaseMvvmFragment
 * injectors. The ViewModel factory and the preference repository are set through this class's own
 * static setters. The constructor, or create, stores one provider for each field, and
 * injectMembers reads every provider and assigns the results.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TasbihFragment_MembersInjector implements MembersInjector<TasbihFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider is typed for support Fragments and is separate from the Object-typed injector
   * above; both are fetched and passed on.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public TasbihFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<TasbihFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new TasbihFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider, preferenceRepositoryProvider);
  }

  /**
   * The two delegated fields are written before this class's own two fields. Each call fetches all
   * four values anew from their providers.
   */
  @Override
  public void injectMembers(TasbihFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Static so the field can be set outside injectMembers, for example by an injector of a
   * subclass. The value is stored as given.
   */
  public static void injectViewModelFactory(TasbihFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceRepository(TasbihFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
