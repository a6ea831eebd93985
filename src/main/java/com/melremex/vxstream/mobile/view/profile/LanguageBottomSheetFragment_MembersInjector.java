/*
 * Fills a LanguageBottomSheetFragment's injected fields from three Providers, as a Dagger
 * MembersInjector. injectMembers resolves each Provider once per call and hands the view model and
 * the Android injector to AbstractBottomSheetDialogFragment_MembersInjector. It then sets the
 * fragment's utilRepository field through injectUtilRepository.
 */
package com.melremex.vxstream.mobile.view.profile;

import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.mobile.wm.LanguageBottomSheetFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;

public final class LanguageBottomSheetFragment_MembersInjector implements MembersInjector<LanguageBottomSheetFragment> {
  private final Provider<LanguageBottomSheetFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  public LanguageBottomSheetFragment_MembersInjector(
      Provider<LanguageBottomSheetFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
  }

  public static MembersInjector<LanguageBottomSheetFragment> create(
      Provider<LanguageBottomSheetFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    return new LanguageBottomSheetFragment_MembersInjector(viewModelProvider, androidInjectorProvider, utilRepositoryProvider);
  }

  @Override
  public void injectMembers(LanguageBottomSheetFragment instance) {
    // Unlike the activity injectors, this sets the view model before the Android injector, and
    // both go through the bottom-sheet base injector, not DaggerAppCompatActivity's.
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
  }

  /**
   * Direct field write, so utilRepository must stay accessible from this package; it can be called
   * on its own to replace just that field.
   */
  public static void injectUtilRepository(LanguageBottomSheetFragment instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }
}
