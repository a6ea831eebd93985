/*
 * Creates SelectionBottomSheetViewModel objects from two providers, one for a PreferenceRepository
 * and one for a GetRecitationUseCase. Each get call pulls one value from each provider. It passes
 * both to newInstance, which calls the constructor with the arguments in that same order.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.mvvm.usecase.GetRecitationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionBottomSheetViewModel_Factory implements Factory<SelectionBottomSheetViewModel> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GetRecitationUseCase> recitationUseCaseProvider;

  public SelectionBottomSheetViewModel_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GetRecitationUseCase> recitationUseCaseProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.recitationUseCaseProvider = recitationUseCaseProvider;
  }

  @Override
  public SelectionBottomSheetViewModel get() {
    // The arguments follow the constructor order, with preferences first and the recitation use
    // case second.
    return newInstance(preferenceRepositoryProvider.get(), recitationUseCaseProvider.get());
  }

  public static SelectionBottomSheetViewModel_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GetRecitationUseCase> recitationUseCaseProvider) {
    // The two providers have different types, so passing them in the wrong order fails to compile.
    return new SelectionBottomSheetViewModel_Factory(preferenceRepositoryProvider, recitationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model with no providers
   * involved.
   */
  public static SelectionBottomSheetViewModel newInstance(
      PreferenceRepository preferenceRepository,
      GetRecitationUseCase recitationUseCase) {
    return new SelectionBottomSheetViewModel(preferenceRepository, recitationUseCase);
  }
}
