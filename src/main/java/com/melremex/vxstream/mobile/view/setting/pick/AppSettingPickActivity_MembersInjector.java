/*
 * Fills an AppSettingPickActivity's injectable fields from five javax.inject providers. A Dagger
 * component builds this injector through create, passing one provider per dependency, and later
 * calls injectMembers with an activity that already exists. That call reads each provider once. It
 * passes the Android injector and view model to the DaggerAppCompatActivity and AbstractActivity
 * helpers first. It then writes the adapter, the observable data set and the preference repository
 * through the three static setters here, which set the activity's own fields directly.
 */
package com.melremex.vxstream.mobile.view.setting.pick;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.model.entity.AppSettingPick;
import com.melremex.vxstream.mobile.view.adapter.setting.pick.AppSettingPickAdapter;
import com.melremex.vxstream.mobile.wm.AppSettingPickActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class AppSettingPickActivity_MembersInjector implements MembersInjector<AppSettingPickActivity> {
  /**
   * Providers are only stored at construction and are not resolved until injectMembers runs, so
   * building the injector never triggers object creation.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppSettingPickActivityViewModel> viewModelProvider;

  private final Provider<AppSettingPickAdapter> appSettingPickAdapterProvider;

  private final Provider<ObservableList<AppSettingPick>> dataSetProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppSettingPickActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSettingPickActivityViewModel> viewModelProvider,
      Provider<AppSettingPickAdapter> appSettingPickAdapterProvider,
      Provider<ObservableList<AppSettingPick>> dataSetProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.appSettingPickAdapterProvider = appSettingPickAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Only wraps the constructor. Each parameter has a distinct generic type, so passing two
   * arguments in swapped order fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<AppSettingPickActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSettingPickActivityViewModel> viewModelProvider,
      Provider<AppSettingPickAdapter> appSettingPickAdapterProvider,
      Provider<ObservableList<AppSettingPick>> dataSetProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppSettingPickActivity_MembersInjector(androidInjectorProvider, viewModelProvider, appSettingPickAdapterProvider, dataSetProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(AppSettingPickActivity instance) {
    // Base-class members are set before the activity's own fields. Each get runs exactly once per
    // call, so whether the same object is reused across activities depends on how the binding is
    // scoped, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectAppSettingPickAdapter(instance, appSettingPickAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Public and static, so one field can be set alone without any providers. It is a direct field
   * write from the same package, which requires the field to be non-private, and a null value is
   * stored unchanged.
   */
  public static void injectAppSettingPickAdapter(AppSettingPickActivity instance,
      AppSettingPickAdapter appSettingPickAdapter) {
    instance.appSettingPickAdapter = appSettingPickAdapter;
  }

  public static void injectDataSet(AppSettingPickActivity instance,
      ObservableList<AppSettingPick> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectPreferenceRepository(AppSettingPickActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
