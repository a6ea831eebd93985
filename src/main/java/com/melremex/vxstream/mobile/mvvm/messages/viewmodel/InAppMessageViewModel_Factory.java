/*
 * Builds InAppMessageViewModel instances for dependency injection from three use cases: the list,
 * detail and read use cases. create stores one provider for each use case, and get resolves all
 * three and forwards them to newInstance, which calls the constructor with the arguments in the
 * same order.
 */
package com.melremex.vxstream.mobile.mvvm.messages.viewmodel;

import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageDetailUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageListUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageReadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageViewModel_Factory implements Factory<InAppMessageViewModel> {
  /**
   * The three provider fields map one to one onto the view model constructor parameters. Adding a
   * dependency means adding a field, a constructor parameter and a create parameter, plus a new
   * argument in both get and newInstance.
   */
  private final Provider<GetInAppMessageListUseCase> getInAppMessageListUseCaseProvider;

  private final Provider<GetInAppMessageDetailUseCase> getInAppMessageDetailUseCaseProvider;

  private final Provider<GetInAppMessageReadUseCase> getInAppMessageReadUseCaseProvider;

  public InAppMessageViewModel_Factory(
      Provider<GetInAppMessageListUseCase> getInAppMessageListUseCaseProvider,
      Provider<GetInAppMessageDetailUseCase> getInAppMessageDetailUseCaseProvider,
      Provider<GetInAppMessageReadUseCase> getInAppMessageReadUseCaseProvider) {
    this.getInAppMessageListUseCaseProvider = getInAppMessageListUseCaseProvider;
    this.getInAppMessageDetailUseCaseProvider = getInAppMessageDetailUseCaseProvider;
    this.getInAppMessageReadUseCaseProvider = getInAppMessageReadUseCaseProvider;
  }

  @Override
  public InAppMessageViewModel get() {
    // Arguments are evaluated left to right, so the list provider is resolved before the detail
    // and read providers, and a failure in any of them stops construction.
    return newInstance(getInAppMessageListUseCaseProvider.get(), getInAppMessageDetailUseCaseProvider.get(), getInAppMessageReadUseCaseProvider.get());
  }

  public static InAppMessageViewModel_Factory create(
      Provider<GetInAppMessageListUseCase> getInAppMessageListUseCaseProvider,
      Provider<GetInAppMessageDetailUseCase> getInAppMessageDetailUseCaseProvider,
      Provider<GetInAppMessageReadUseCase> getInAppMessageReadUseCaseProvider) {
    return new InAppMessageViewModel_Factory(getInAppMessageListUseCaseProvider, getInAppMessageDetailUseCaseProvider, getInAppMessageReadUseCaseProvider);
  }

  public static InAppMessageViewModel newInstance(
      GetInAppMessageListUseCase getInAppMessageListUseCase,
      GetInAppMessageDetailUseCase getInAppMessageDetailUseCase,
      GetInAppMessageReadUseCase getInAppMessageReadUseCase) {
    return new InAppMessageViewModel(getInAppMessageListUseCase, getInAppMessageDetailUseCase, getInAppMessageReadUseCase);
  }
}
