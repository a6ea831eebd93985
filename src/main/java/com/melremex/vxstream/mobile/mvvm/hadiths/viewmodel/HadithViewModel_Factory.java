/*
 * Supplies HadithViewModel instances for injection in the same way as the detail factory: create
 * wraps a GetHadithsUseCase provider, and get resolves it and passes the result to newInstance.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel;

import com.melremex.vxstream.mobile.mvvm.usecase.GetHadithsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HadithViewModel_Factory implements Factory<HadithViewModel> {
  private final Provider<GetHadithsUseCase> getHadithsUseCaseProvider;

  public HadithViewModel_Factory(Provider<GetHadithsUseCase> getHadithsUseCaseProvider) {
    this.getHadithsUseCaseProvider = getHadithsUseCaseProvider;
  }

  @Override
  public HadithViewModel get() {
    return newInstance(getHadithsUseCaseProvider.get());
  }

  public static HadithViewModel_Factory create(
      Provider<GetHadithsUseCase> getHadithsUseCaseProvider) {
    return new HadithViewModel_Factory(getHadithsUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a use case can build the view model without going
   * through a provider.
   */
  public static HadithViewModel newInstance(GetHadithsUseCase getHadithsUseCase) {
    return new HadithViewModel(getHadithsUseCase);
  }
}
