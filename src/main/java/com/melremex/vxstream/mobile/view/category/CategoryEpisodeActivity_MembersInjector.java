/*
 * Fills the injectable fields of a CategoryEpisodeActivity from seven providers that this injector
 * holds. The constructor and create only store the providers, so nothing is fetched until
 * injectMembers runs. On each call, injectMembers calls get once on every provider and passes each
 * value to a setter. Fields handled by the base activity injectors are set first, then the
 * adapter, data set and validation fields that belong to the activity itself. The static setters
 * assign those fields directly, so the fields must be visible from this package.
 */
package com.melremex.vxstream.mobile.view.category;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.view.adapter.category.CategoryEpisodeAdapter;
import com.melremex.vxstream.mobile.wm.CategoryEpisodeActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class CategoryEpisodeActivity_MembersInjector implements MembersInjector<CategoryEpisodeActivity> {
  /**
   * Each provider is final and set once in the constructor. get is called again on every
   * injection, so whether two activities share an instance depends on the binding behind the
   * provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryEpisodeActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<CategoryEpisodeAdapter> categoryEpisodeAdapterProvider;

  private final Provider<ObservableList<ViewAllItemViewEntity>> dataSetProvider;

  private final Provider<Validation> validationProvider;

  /**
   * Only stores the providers and resolves nothing. If a provider is added, it must also be added
   * to create, injectMembers and a matching setter.
   */
  public CategoryEpisodeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryEpisodeActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CategoryEpisodeAdapter> categoryEpisodeAdapterProvider,
      Provider<ObservableList<ViewAllItemViewEntity>> dataSetProvider,
      Provider<Validation> validationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.categoryEpisodeAdapterProvider = categoryEpisodeAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<CategoryEpisodeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryEpisodeActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<CategoryEpisodeAdapter> categoryEpisodeAdapterProvider,
      Provider<ObservableList<ViewAllItemViewEntity>> dataSetProvider,
      Provider<Validation> validationProvider) {
    return new CategoryEpisodeActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, categoryEpisodeAdapterProvider, dataSetProvider, validationProvider);
  }

  @Override
  public void injectMembers(CategoryEpisodeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectCategoryEpisodeAdapter(instance, categoryEpisodeAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Assigns the given adapter as is, with no null check. It can be called on its own, without any
   * providers.
   */
  public static void injectCategoryEpisodeAdapter(CategoryEpisodeActivity instance,
      CategoryEpisodeAdapter categoryEpisodeAdapter) {
    instance.categoryEpisodeAdapter = categoryEpisodeAdapter;
  }

  /**
   * Stores the list reference it receives rather than copying the contents.
   */
  public static void injectDataSet(CategoryEpisodeActivity instance,
      ObservableList<ViewAllItemViewEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Like the other setters, a second call replaces the earlier value.
   */
  public static void injectValidation(CategoryEpisodeActivity instance, Validation validation) {
    instance.validation = validation;
  }
}
