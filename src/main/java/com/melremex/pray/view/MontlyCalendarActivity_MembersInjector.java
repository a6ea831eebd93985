/*
 * Populates a MontlyCalendarActivity with three dependencies. injectMembers first sets the android
 * injector through the DaggerAppCompatActivity helper, then assigns the activity's own view-model
 * factory and preference repository. Providers are read only during injectMembers, once each per
 * call.
 */
package com.melremex.pray.view;

import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MontlyCalendarActivity_MembersInjector implements MembersInjector<MontlyCalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public MontlyCalendarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Only stores the providers; construction has no effect on any activity.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<MontlyCalendarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new MontlyCalendarActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(MontlyCalendarActivity instance) {
    // The base-class injector is set before the activity's own fields, following superclass-first
    // order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Unlike the pager fragments, this activity gets no LocationManager, only the factory and the
    // preferences.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Writes straight to the activity's viewModelFactory field, which must therefore be reachable
   * from this package; any earlier value is replaced.
   */
  public static void injectViewModelFactory(MontlyCalendarActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceRepository(MontlyCalendarActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
