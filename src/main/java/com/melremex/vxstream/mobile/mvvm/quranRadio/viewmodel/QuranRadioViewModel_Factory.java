/*
 * Builds QuranRadioViewModel objects: each get call pulls a GetQuranRadioUseCase from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio.viewmodel;

import com.melremex.vxstream.mobile.mvvm.usecase.GetQuranRadioUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuranRadioViewModel_Factory implements Factory<QuranRadioViewModel> {
  private final Provider<GetQuranRadioUseCase> getQuranRadioUseCaseProvider;

  public QuranRadioViewModel_Factory(
      Provider<GetQuranRadioUseCase> getQuranRadioUseCaseProvider) {
    this.getQuranRadioUseCaseProvider = getQuranRadioUseCaseProvider;
  }

  @Override
  public QuranRadioViewModel get() {
    // A new view model is constructed on every call; whether the use case is shared depends on how
    // its provider is scoped.
    return newInstance(getQuranRadioUseCaseProvider.get());
  }

  public static QuranRadioViewModel_Factory create(
      Provider<GetQuranRadioUseCase> getQuranRadioUseCaseProvider) {
    return new QuranRadioViewModel_Factory(getQuranRadioUseCaseProvider);
  }

  public static QuranRadioViewModel newInstance(GetQuranRadioUseCase getQuranRadioUseCase) {
    return new QuranRadioViewModel(getQuranRadioUseCase);
  }
}
