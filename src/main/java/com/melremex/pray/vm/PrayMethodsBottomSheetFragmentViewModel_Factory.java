/*
 * Builds PrayMethodsBottomSheetFragmentViewModel objects. get reads the view provider, then the
 * PrayRepository provider, and passes both to newInstance, which invokes the constructor. A new
 * view model results from each get, and nothing is cached between calls.
 */
package com.melremex.pray.vm;

import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.PrayMethodsBottomSheetFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayMethodsBottomSheetFragmentViewModel_Factory implements Factory<PrayMethodsBottomSheetFragmentViewModel> {
  private final Provider<PrayMethodsBottomSheetFragmentView> viewProvider;

  private final Provider<PrayRepository> prayRepositoryProvider;

  public PrayMethodsBottomSheetFragmentViewModel_Factory(
      Provider<PrayMethodsBottomSheetFragmentView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.prayRepositoryProvider = prayRepositoryProvider;
  }

  @Override
  public PrayMethodsBottomSheetFragmentViewModel get() {
    // The view comes from its provider on every call, so the view a model is bound to depends on
    // that provider's binding at the moment get runs.
    return newInstance(viewProvider.get(), prayRepositoryProvider.get());
  }

  public static PrayMethodsBottomSheetFragmentViewModel_Factory create(
      Provider<PrayMethodsBottomSheetFragmentView> viewProvider,
      Provider<PrayRepository> prayRepositoryProvider) {
    return new PrayMethodsBottomSheetFragmentViewModel_Factory(viewProvider, prayRepositoryProvider);
  }

  public static PrayMethodsBottomSheetFragmentViewModel newInstance(
      PrayMethodsBottomSheetFragmentView view, PrayRepository prayRepository) {
    return new PrayMethodsBottomSheetFragmentViewModel(view, prayRepository);
  }
}
