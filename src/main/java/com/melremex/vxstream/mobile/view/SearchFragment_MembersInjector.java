/*
 * Fills a SearchFragment's injected fields from five providers under Dagger's MembersInjector
 * contract. The constructor, or create, stores the providers. injectMembers then resolves each
 * provider and writes the result: three through the Dagger fragment and AbstractFragment base
 * helpers, and two through this class's own static helpers.
 */
package com.melremex.vxstream.mobile.view;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.mobile.wm.SearchFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SearchFragmentViewModel> viewModelProvider;

  /**
   * This provider differs from androidInjectorProvider only in its type argument, Fragment rather
   * than Object. Its value goes to AbstractFragment's helper rather than to a SearchFragment field
   * set here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * No provider is null-checked. A null one fails only when injectMembers calls get() on it.
   */
  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, utilRepositoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Base-class members are set first, then the fragment's own. The writes do not depend on each
    // other, but a throwing get() leaves all later fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * This is a direct field write, so the field must be reachable from this package. It is public
   * and static so other code can set just this one field.
   */
  public static void injectUtilRepository(SearchFragment instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  public static void injectAnalyticsManager(SearchFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
