/*
 * Makes AccountDeleteViewModel instances in two steps: get resolves the view, the auth repository
 * and the preference repository from their providers, then newInstance passes them to the
 * constructor. Nothing is kept between calls, so each get yields a new object.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.AuthRepository;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDeleteViewModel_Factory implements Factory<AccountDeleteViewModel> {
  private final Provider<AccountDeleteView> viewProvider;

  private final Provider<AuthRepository> authProvider;

  private final Provider<PreferenceRepository> preferencesRepositoryProvider;

  public AccountDeleteViewModel_Factory(Provider<AccountDeleteView> viewProvider,
      Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.authProvider = authProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * A provider that throws stops the call before the constructor runs, so no partly built view
   * model is returned.
   */
  @Override
  public AccountDeleteViewModel get() {
    return newInstance(viewProvider.get(), authProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AccountDeleteViewModel_Factory create(Provider<AccountDeleteView> viewProvider,
      Provider<AuthRepository> authProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    return new AccountDeleteViewModel_Factory(viewProvider, authProvider, preferencesRepositoryProvider);
  }

  /**
   * Takes the dependencies directly, so a view model can be built without providers, for example
   * from hand-made objects.
   */
  public static AccountDeleteViewModel newInstance(AccountDeleteView view, AuthRepository auth,
      PreferenceRepository preferencesRepository) {
    return new AccountDeleteViewModel(view, auth, preferencesRepository);
  }
}
