/*
 * Makes RamadanCalendarActivityViewModel instances. get reads the PrayRepository provider, then
 * the view provider, and passes both to newInstance, which calls the constructor. No instance is
 * kept, so each get returns a new one. create and newInstance are static forms of this factory's
 * and the view model's constructors.
 */
package com.melremex.pray.vm;

import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.RamadanCalendarActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RamadanCalendarActivityViewModel_Factory implements Factory<RamadanCalendarActivityViewModel> {
  private final Provider<PrayRepository> prayRepositoryProvider;

  private final Provider<RamadanCalendarActivityView> viewProvider;

  public RamadanCalendarActivityViewModel_Factory(Provider<PrayRepository> prayRepositoryProvider,
      Provider<RamadanCalendarActivityView> viewProvider) {
    this.prayRepositoryProvider = prayRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RamadanCalendarActivityViewModel get() {
    return newInstance(prayRepositoryProvider.get(), viewProvider.get());
  }

  public static RamadanCalendarActivityViewModel_Factory create(
      Provider<PrayRepository> prayRepositoryProvider,
      Provider<RamadanCalendarActivityView> viewProvider) {
    return new RamadanCalendarActivityViewModel_Factory(prayRepositoryProvider, viewProvider);
  }

  /**
   * Here the repository comes before the view, matching this constructor's parameter order.
   */
  public static RamadanCalendarActivityViewModel newInstance(PrayRepository prayRepository,
      RamadanCalendarActivityView view) {
    return new RamadanCalendarActivityViewModel(prayRepository, view);
  }
}
