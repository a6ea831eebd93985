/*
 * Supplies PrayCompassViewModel instances. On each get call, five providers are read in the
 * constructor's argument order: view, context, geocode repository, language manager, then the
 * Huawei flag. newInstance builds a fresh view model from them. create wraps the providers in a
 * new factory, and newInstance can be used alone when the values are already at hand.
 */
package com.melremex.pray.vm;

import android.content.Context;

import com.melremex.pray.view.PrayCompassActivityView;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayCompassViewModel_Factory implements Factory<PrayCompassViewModel> {
  private final Provider<PrayCompassActivityView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Boxed because a Provider delivers objects; get converts it to the primitive the constructor
   * takes.
   */
  private final Provider<Boolean> isHuaweiProvider;

  public PrayCompassViewModel_Factory(Provider<PrayCompassActivityView> viewProvider,
      Provider<Context> contextProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Boolean> isHuaweiProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.googleAndHuaweiGeocodeRepositoryProvider = googleAndHuaweiGeocodeRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.isHuaweiProvider = isHuaweiProvider;
  }

  @Override
  public PrayCompassViewModel get() {
    // If the flag provider yields null, booleanValue() raises NullPointerException. By then the
    // first four providers have already been read, so any side effects of those reads have
    // happened.
    return newInstance(viewProvider.get(), contextProvider.get(), googleAndHuaweiGeocodeRepositoryProvider.get(), languageManagerProvider.get(), isHuaweiProvider.get().booleanValue());
  }

  public static PrayCompassViewModel_Factory create(Provider<PrayCompassActivityView> viewProvider,
      Provider<Context> contextProvider,
      Provider<GoogleAndHuaweiGeocodeRepository> googleAndHuaweiGeocodeRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Boolean> isHuaweiProvider) {
    return new PrayCompassViewModel_Factory(viewProvider, contextProvider, googleAndHuaweiGeocodeRepositoryProvider, languageManagerProvider, isHuaweiProvider);
  }

  /**
   * Pure construction with no validation: null object arguments reach the constructor unchanged.
   */
  public static PrayCompassViewModel newInstance(PrayCompassActivityView view, Context context,
      GoogleAndHuaweiGeocodeRepository googleAndHuaweiGeocodeRepository,
      LanguageManager languageManager, boolean isHuawei) {
    return new PrayCompassViewModel(view, context, googleAndHuaweiGeocodeRepository, languageManager, isHuawei);
  }
}
