/*
 * Creates AccountDeleteActivityViewModel instances. The constructor stores three providers, and
 * get resolves each one once per call and hands the results to newInstance, which calls the view
 * model's constructor. Nothing is cached, so two get calls give two separate view models.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.AuthRepository;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDeleteActivityViewModel_Factory implements Factory<AccountDeleteActivityViewModel> {
  private final Provider<AccountDeleteActivityView> viewProvider;

  private final Provider<AuthRepository> authProvider;

  private final Provider<PreferenceRepository> preferencesRepositoryProvider;

  public AccountDeleteActivityViewModel_Factory(Provider<AccountDeleteActivityView> viewProvider,
      Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.authProvider = authProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Providers are called in argument order: the view first, then the auth repository, then the
   * preference repository. If one throws, no view model is built.
   */
  @Override
  public AccountDeleteActivityViewModel get() {
    return newInstance(viewProvider.get(), authProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AccountDeleteActivityViewModel_Factory create(
      Provider<AccountDeleteActivityView> viewProvider, Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    return new AccountDeleteActivityViewModel_Factory(viewProvider, authProvider, preferencesRepositoryProvider);
  }

  /**
   * The parameter order view, auth, preferences must match the constructor; no checks are added,
   * so null arguments reach the constructor unchanged.
   */
  public static AccountDeleteActivityViewModel newInstance(AccountDeleteActivityView view,
      AuthRepository auth, PreferenceRepository preferencesRepository) {
    return new AccountDeleteActivityViewModel(view, auth, preferencesRepository);
  }
}
