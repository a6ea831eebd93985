/*
 * Fills a RamadanCalendarActivity's dependency fields from six providers. injectMembers works from
 * the base classes inward. It sets the Android injector, then the view model, then the
 * network-aware base's utilRepository and forcelogin. Last come the two fields this activity
 * declares, preferenceRepository and analyticsManager, through the static setters below. Each call
 * of injectMembers pulls one value per provider and overwrites what the activity held.
 */
package com.melremex.pray.view;

import com.melremex.pray.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.pray.vm.RamadanCalendarActivityViewModel;
import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class RamadanCalendarActivity_MembersInjector implements MembersInjector<RamadanCalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RamadanCalendarActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the six providers as given with no null checks. None is called here, so no dependency
   * is fetched until injectMembers runs.
   */
  public RamadanCalendarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RamadanCalendarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns a new injector on each call, built from the same arguments in the constructor's order.
   */
  public static MembersInjector<RamadanCalendarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RamadanCalendarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RamadanCalendarActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * analyticsManager is assigned last, so it is set only once every other field has been. If a
   * get() throws part way, the fields set before it stay assigned and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(RamadanCalendarActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the activity's field directly from this package, so that field must not be private.
   */
  public static void injectPreferenceRepository(RamadanCalendarActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Like injectPreferenceRepository, this is a plain assignment with no null check. Because it is
   * static, it can set the field without a provider.
   */
  public static void injectAnalyticsManager(RamadanCalendarActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
