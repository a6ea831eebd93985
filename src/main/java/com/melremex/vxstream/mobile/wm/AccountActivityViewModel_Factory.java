/*
 * Builds AccountActivityViewModel objects from three providers. create wraps the providers, get
 * asks each of them once and passes the results to newInstance, and newInstance calls the
 * constructor directly. Every get call returns a new view model, because newInstance always uses
 * new.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.AuthRepository;
import com.melremex.vxstream.common.repo.PurchaseRepository;
import com.melremex.vxstream.mobile.view.setting.account.AccountActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActivityViewModel_Factory implements Factory<AccountActivityViewModel> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AccountActivityView> viewProvider;

  public AccountActivityViewModel_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AccountActivityView> viewProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Java evaluates arguments left to right, so the purchase repository provider is called first
   * and the view provider last.
   */
  @Override
  public AccountActivityViewModel get() {
    return newInstance(purchaseRepositoryProvider.get(), authRepositoryProvider.get(), viewProvider.get());
  }

  public static AccountActivityViewModel_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AccountActivityView> viewProvider) {
    return new AccountActivityViewModel_Factory(purchaseRepositoryProvider, authRepositoryProvider, viewProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without providers;
   * the view comes last here, unlike in the account-delete factories.
   */
  public static AccountActivityViewModel newInstance(PurchaseRepository purchaseRepository,
      AuthRepository authRepository, AccountActivityView view) {
    return new AccountActivityViewModel(purchaseRepository, authRepository, view);
  }
}
