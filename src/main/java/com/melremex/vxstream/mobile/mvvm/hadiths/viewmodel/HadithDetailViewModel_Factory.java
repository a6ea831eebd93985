/*
 * Supplies HadithDetailViewModel instances for dependency injection: the injector holds a factory
 * built by create, and each get call pulls a GetHadithsDetailUseCase from the stored provider and
 * passes it to newInstance, which calls the view model constructor.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel;

import com.melremex.vxstream.mobile.mvvm.usecase.GetHadithsDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HadithDetailViewModel_Factory implements Factory<HadithDetailViewModel> {
  private final Provider<GetHadithsDetailUseCase> getHadithsDetailUseCaseProvider;

  public HadithDetailViewModel_Factory(
      Provider<GetHadithsDetailUseCase> getHadithsDetailUseCaseProvider) {
    this.getHadithsDetailUseCaseProvider = getHadithsDetailUseCaseProvider;
  }

  @Override
  public HadithDetailViewModel get() {
    // The provider is asked again on every call, so whether view models share one use case depends
    // on how that provider is bound.
    return newInstance(getHadithsDetailUseCaseProvider.get());
  }

  public static HadithDetailViewModel_Factory create(
      Provider<GetHadithsDetailUseCase> getHadithsDetailUseCaseProvider) {
    return new HadithDetailViewModel_Factory(getHadithsDetailUseCaseProvider);
  }

  public static HadithDetailViewModel newInstance(GetHadithsDetailUseCase getHadithsDetailUseCase) {
    return new HadithDetailViewModel(getHadithsDetailUseCase);
  }
}
