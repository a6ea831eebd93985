/*
 * Creates AppSettingActivityViewModel objects from five dependencies: a preference repository, a
 * util repository, a Variable of Profile, an auth repository and the view. The constructor and
 * create only keep the providers. get resolves all five once per call, in that order, and
 * newInstance passes them to the view model's constructor, so each get returns a new view model.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.AuthRepository;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingActivityViewModel_Factory implements Factory<AppSettingActivityViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Supplies a Variable wrapping a Profile, not a Profile value, so the view model receives the
   * holder object.
   */
  private final Provider<Variable<Profile>> activeProfieProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppSettingActivityView> viewProvider;

  public AppSettingActivityViewModel_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<Profile>> activeProfieProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppSettingActivityView> viewProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.activeProfieProvider = activeProfieProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The five providers are called left to right; an exception from any of them ends the call
   * before the constructor runs.
   */
  @Override
  public AppSettingActivityViewModel get() {
    return newInstance(preferenceRepositoryProvider.get(), utilRepositoryProvider.get(), activeProfieProvider.get(), authRepositoryProvider.get(), viewProvider.get());
  }

  public static AppSettingActivityViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<Profile>> activeProfieProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppSettingActivityView> viewProvider) {
    return new AppSettingActivityViewModel_Factory(preferenceRepositoryProvider, utilRepositoryProvider, activeProfieProvider, authRepositoryProvider, viewProvider);
  }

  /**
   * Takes already resolved dependencies in the order preference, util, activeProfie, auth, view
   * and forwards them unchanged to the constructor, with no null checks.
   */
  public static AppSettingActivityViewModel newInstance(
      PreferenceRepository preferenceRepository, UtilRepository utilRepository,
      Variable<Profile> activeProfie, AuthRepository authRepository,
      AppSettingActivityView view) {
    return new AppSettingActivityViewModel(preferenceRepository, utilRepository, activeProfie, authRepository, view);
  }
}
