/*
 * Produces PrayMethodsActivityViewModel instances from a view provider and a PrayRepository
 * provider. get fetches both at call time and hands them to newInstance, which calls the
 * constructor, so every get returns a new view model. create and newInstance are static forms of
 * the factory's and the view model's constructors.
 */
package com.melremex.pray.vm;

import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.PrayMethodsActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayMethodsActivityViewModel_Factory implements Factory<PrayMethodsActivityViewModel> {
  private final Provider<PrayMethodsActivityView> viewProvider;

  private final Provider<PrayRepository> prayRepositoryProvider;

  public PrayMethodsActivityViewModel_Factory(Provider<PrayMethodsActivityView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.prayRepositoryProvider = prayRepositoryProvider;
  }

  @Override
  public PrayMethodsActivityViewModel get() {
    return newInstance(viewProvider.get(), prayRepositoryProvider.get());
  }

  public static PrayMethodsActivityViewModel_Factory create(
      Provider<PrayMethodsActivityView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider) {
    return new PrayMethodsActivityViewModel_Factory(viewProvider, prayRepositoryProvider);
  }

  /**
   * Passes both values straight through with no null checks.
   */
  public static PrayMethodsActivityViewModel newInstance(PrayMethodsActivityView view,
      PrayRepository prayRepository) {
    return new PrayMethodsActivityViewModel(view, prayRepository);
  }
}
