/*
 * Produces AccountDeleteConfirmViewModel objects from a view, an auth repository and a preference
 * repository. create and the constructor only keep the providers. get pulls one value from each
 * provider and builds a new view model through newInstance on every call.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.AuthRepository;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDeleteConfirmViewModel_Factory implements Factory<AccountDeleteConfirmViewModel> {
  private final Provider<AccountDeleteConfirmView> viewProvider;

  private final Provider<AuthRepository> authProvider;

  private final Provider<PreferenceRepository> preferencesRepositoryProvider;

  public AccountDeleteConfirmViewModel_Factory(Provider<AccountDeleteConfirmView> viewProvider,
      Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.authProvider = authProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * The view provider is asked before either repository, since Java evaluates call arguments from
   * left to right.
   */
  @Override
  public AccountDeleteConfirmViewModel get() {
    return newInstance(viewProvider.get(), authProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AccountDeleteConfirmViewModel_Factory create(
      Provider<AccountDeleteConfirmView> viewProvider, Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    return new AccountDeleteConfirmViewModel_Factory(viewProvider, authProvider, preferencesRepositoryProvider);
  }

  /**
   * Static, so callers holding the three objects can skip the providers; it passes them straight
   * through in the same order.
   */
  public static AccountDeleteConfirmViewModel newInstance(AccountDeleteConfirmView view,
      AuthRepository auth, PreferenceRepository preferencesRepository) {
    return new AccountDeleteConfirmViewModel(view, auth, preferencesRepository);
  }
}
