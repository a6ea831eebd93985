/*
 * Dagger factory for GoogleAndHuaweiGeocodeRepositoryImpl, which depends on an Android Context, a
 * HuaweiGeocodeRepository, the LanguageManager and the PreferenceRepository. The four providers
 * stay unresolved until get, so building this factory creates none of those dependencies.
 */
package com.melremex.vxstream.common.repo;

import android.content.Context;

import com.melremex.vxstream.common.lang.LanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAndHuaweiGeocodeRepositoryImpl_Factory implements Factory<GoogleAndHuaweiGeocodeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HuaweiGeocodeRepository> huaweiGeocodeRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GoogleAndHuaweiGeocodeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HuaweiGeocodeRepository> huaweiGeocodeRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.huaweiGeocodeRepositoryProvider = huaweiGeocodeRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Resolves the providers left to right in constructor order, context first and preferences last,
   * then builds a new repository. Any reordering here or in newInstance has to follow the
   * constructor.
   */
  @Override
  public GoogleAndHuaweiGeocodeRepositoryImpl get() {
    return newInstance(contextProvider.get(), huaweiGeocodeRepositoryProvider.get(), languageManagerProvider.get(), preferenceRepositoryProvider.get());
  }

  public static GoogleAndHuaweiGeocodeRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<HuaweiGeocodeRepository> huaweiGeocodeRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GoogleAndHuaweiGeocodeRepositoryImpl_Factory(contextProvider, huaweiGeocodeRepositoryProvider, languageManagerProvider, preferenceRepositoryProvider);
  }

  /**
   * Same construction as get, but the dependencies are supplied directly, so no provider lookup
   * happens.
   */
  public static GoogleAndHuaweiGeocodeRepositoryImpl newInstance(Context context,
      HuaweiGeocodeRepository huaweiGeocodeRepository, LanguageManager languageManager,
      PreferenceRepository preferenceRepository) {
    return new GoogleAndHuaweiGeocodeRepositoryImpl(context, huaweiGeocodeRepository, languageManager, preferenceRepository);
  }
}
