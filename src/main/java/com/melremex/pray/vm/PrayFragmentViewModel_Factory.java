/*
 * Constructs PrayFragmentViewModel objects from six dependencies: the fragment view, the prayer
 * and preference repositories, the geocode repository, an AlarmScheduler and a Huawei flag. get
 * reads all six providers in that order and forwards them to newInstance, which calls the
 * constructor, so each get builds a separate view model. create is a static alias for this
 * factory's constructor.
 */
package com.melremex.pray.vm;

import com.melremex.pray.common.alarm.AlarmScheduler;
import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.PrayFragmentView;
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository;
import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayFragmentViewModel_Factory implements Factory<PrayFragmentViewModel> {
  private final Provider<PrayFragmentView> viewProvider;

  private final Provider<PrayRepository> prayRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider;

  private final Provider<AlarmScheduler> schedulerProvider;

  /**
   * Kept as Provider<Boolean> because providers deliver objects; get converts it to the primitive
   * the view model's constructor takes.
   */
  private final Provider<Boolean> isHuaweiProvider;

  public PrayFragmentViewModel_Factory(Provider<PrayFragmentView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<Boolean> isHuaweiProvider) {
    this.viewProvider = viewProvider;
    this.prayRepositoryProvider = prayRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.googleAndHuaweiGeocodeRepositoryProvider = googleAndHuaweiGeocodeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.isHuaweiProvider = isHuaweiProvider;
  }

  @Override
  public PrayFragmentViewModel get() {
    // Providers are read left to right. If the flag provider returns null, booleanValue() throws
    // NullPointerException only after the other five values have been fetched, and no view model
    // is created.
    return newInstance(viewProvider.get(), prayRepositoryProvider.get(), preferenceRepositoryProvider.get(), googleAndHuaweiGeocodeRepositoryProvider.get(), schedulerProvider.get(), isHuaweiProvider.get().booleanValue());
  }

  public static PrayFragmentViewModel_Factory create(Provider<PrayFragmentView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<Boolean> isHuaweiProvider) {
    return new PrayFragmentViewModel_Factory(viewProvider, prayRepositoryProvider, preferenceRepositoryProvider, googleAndHuaweiGeocodeRepositoryProvider, schedulerProvider, isHuaweiProvider);
  }

  /**
   * Arguments pass to the constructor unchanged and in the same order, with no null checks.
   */
  public static PrayFragmentViewModel newInstance(PrayFragmentView view,
      PrayRepository prayRepository, PreferenceRepository preferenceRepository,
      GoogleAndHuaweiGeocodeRepository googleAndHuaweiGeocodeRepository, AlarmScheduler scheduler,
      boolean isHuawei) {
    return new PrayFragmentViewModel(view, prayRepository, preferenceRepository, googleAndHuaweiGeocodeRepository, scheduler, isHuawei);
  }
}
