/*
 * Fills a RatingBottomSheetFragment's injectable fields from four Dagger providers. The
 * constructor and create only store the providers. Nothing is fetched until injectMembers, which
 * calls get() on each provider once per call and writes the results into the fragment. The view
 * model and Android injector go through the helpers of
 * AbstractBottomSheetDialogFragment_MembersInjector first; the static setters here then fill the
 * two repository fields.
 */
package com.melremex.vxstream.mobile.view.rating;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.mobile.wm.RatingBottomSheettViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;

public final class RatingBottomSheetFragment_MembersInjector implements MembersInjector<RatingBottomSheetFragment> {
  /**
   * The provider is kept unresolved and asked again on every injectMembers call, so whether two
   * fragments share one view model depends on the provider's binding, not on this class.
   */
  private final Provider<RatingBottomSheettViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public RatingBottomSheetFragment_MembersInjector(
      Provider<RatingBottomSheettViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<RatingBottomSheetFragment> create(
      Provider<RatingBottomSheettViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new RatingBottomSheetFragment_MembersInjector(viewModelProvider, androidInjectorProvider, utilRepositoryProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(RatingBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A null returned by a provider is written into the field unchanged; only a null instance
    // fails here, with NullPointerException.
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Public and static so the field can be set without a provider, the same way injectMembers
   * reuses the helpers of AbstractBottomSheetDialogFragment_MembersInjector; the target field must
   * stay visible to this package.
   */
  public static void injectUtilRepository(RatingBottomSheetFragment instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  public static void injectPreferenceRepository(RatingBottomSheetFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
