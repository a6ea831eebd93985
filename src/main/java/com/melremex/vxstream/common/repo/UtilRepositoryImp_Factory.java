/*
 * Dagger factory for UtilRepositoryImp, which has the widest set of dependencies here. It takes
 * the content, accounting and auth endpoint proxies, the PreferenceRepository, an Android Context,
 * and Variable instances for the user, the profile and the category list. The eight providers are
 * stored untouched and resolved only inside get, which passes the results to newInstance in
 * constructor order.
 */
package com.melremex.vxstream.common.repo;

import android.content.Context;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxy;
import com.melremex.vxstream.common.net.proxy.AuthEndpointProxy;
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class UtilRepositoryImp_Factory implements Factory<UtilRepositoryImp> {
  private final Provider<ContentEndpointProxy> contentProxyProvider;

  private final Provider<AccountingEndpointProxy> accountingProxyProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AuthEndpointProxy> authEndpointProxyProvider;

  private final Provider<Context> contextProvider;

  /**
   * The three Variable providers supply the user, profile and category-list Variables. Whether the
   * repository sees the same instances as other repositories depends on how these providers are
   * bound, not on this factory.
   */
  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<Variable<List<Category>>> activeCategoriesProvider;

  public UtilRepositoryImp_Factory(Provider<ContentEndpointProxy> contentProxyProvider,
      Provider<AccountingEndpointProxy> accountingProxyProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AuthEndpointProxy> authEndpointProxyProvider, Provider<Context> contextProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider) {
    this.contentProxyProvider = contentProxyProvider;
    this.accountingProxyProvider = accountingProxyProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.authEndpointProxyProvider = authEndpointProxyProvider;
    this.contextProvider = contextProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
  }

  /**
   * Resolves all eight providers in a fixed order: content proxy, accounting proxy, preferences,
   * auth proxy, context, user, profile, categories. That order must match both newInstance and the
   * UtilRepositoryImp constructor. A new repository is returned on every call.
   */
  @Override
  public UtilRepositoryImp get() {
    return newInstance(contentProxyProvider.get(), accountingProxyProvider.get(), preferenceRepositoryProvider.get(), authEndpointProxyProvider.get(), contextProvider.get(), activeUserProvider.get(), activeProfileProvider.get(), activeCategoriesProvider.get());
  }

  public static UtilRepositoryImp_Factory create(
      Provider<ContentEndpointProxy> contentProxyProvider,
      Provider<AccountingEndpointProxy> accountingProxyProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AuthEndpointProxy> authEndpointProxyProvider, Provider<Context> contextProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<Variable<List<Category>>> activeCategoriesProvider) {
    return new UtilRepositoryImp_Factory(contentProxyProvider, accountingProxyProvider, preferenceRepositoryProvider, authEndpointProxyProvider, contextProvider, activeUserProvider, activeProfileProvider, activeCategoriesProvider);
  }

  /**
   * Builds from eight dependencies that are already resolved, skipping any provider lookup.
   */
  public static UtilRepositoryImp newInstance(ContentEndpointProxy contentProxy,
      AccountingEndpointProxy accountingProxy, PreferenceRepository preferenceRepository,
      AuthEndpointProxy authEndpointProxy, Context context, Variable<User> activeUser,
      Variable<Profile> activeProfile, Variable<List<Category>> activeCategories) {
    return new UtilRepositoryImp(contentProxy, accountingProxy, preferenceRepository, authEndpointProxy, context, activeUser, activeProfile, activeCategories);
  }
}
