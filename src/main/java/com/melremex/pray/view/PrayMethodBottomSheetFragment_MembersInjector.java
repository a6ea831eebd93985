/*
 * Fills a PrayMethodBottomSheetFragment's view model, Android injector and preference repository
 * from three providers. injectMembers fetches one value from each. It sets the first two through
 * the bottom-sheet base-class helper, then preferenceRepository through the static setter here.
 */
package com.melremex.pray.view;

import com.melremex.pray.vm.PrayMethodsBottomSheetFragmentViewModel;
import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;

public final class PrayMethodBottomSheetFragment_MembersInjector implements MembersInjector<PrayMethodBottomSheetFragment> {
  private final Provider<PrayMethodsBottomSheetFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The view model provider comes first here, while the activity and fragment injectors take the
   * Android injector first. create passes the providers on in this same order.
   */
  public PrayMethodBottomSheetFragment_MembersInjector(
      Provider<PrayMethodsBottomSheetFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<PrayMethodBottomSheetFragment> create(
      Provider<PrayMethodsBottomSheetFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PrayMethodBottomSheetFragment_MembersInjector(viewModelProvider, androidInjectorProvider, preferenceRepositoryProvider);
  }

  /**
   * Here the view model is set before the Android injector, and both go through the same base
   * helper. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(PrayMethodBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Direct field write with no checks, so a null value is stored as is.
   */
  public static void injectPreferenceRepository(PrayMethodBottomSheetFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
