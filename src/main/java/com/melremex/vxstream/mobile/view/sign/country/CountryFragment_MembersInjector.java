/*
 * Fills a CountryFragment's six injectable fields from providers captured at construction. Unlike
 * the activity injectors, it uses the AbstractBottomSheetDialogFragment helper for both the view
 * model and the Android injector, and sets the view model first. The static setters of this class
 * then write the remaining four fields in a fixed order: the utility repository, the observable
 * country data set, the adapter and the country list holder.
 */
package com.melremex.vxstream.mobile.view.sign.country;

import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.view.adapter.country.CountryAdapter;
import com.melremex.vxstream.mobile.wm.CountryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class CountryFragment_MembersInjector implements MembersInjector<CountryFragment> {
  private final Provider<CountryFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Backing list for the adapter. Its type is ObservableList, distinct from the
   * Variable<List<Country>> held in countriesProvider, so the two cannot be confused at compile
   * time.
   */
  private final Provider<ObservableList<Country>> dataSetProvider;

  private final Provider<CountryAdapter> countryAdapterProvider;

  private final Provider<Variable<List<Country>>> countriesProvider;

  /**
   * Parameter order starts with the view model, not the Android injector as in the activity
   * injectors. The create factory below mirrors this order.
   */
  public CountryFragment_MembersInjector(Provider<CountryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<ObservableList<Country>> dataSetProvider,
      Provider<CountryAdapter> countryAdapterProvider,
      Provider<Variable<List<Country>>> countriesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.dataSetProvider = dataSetProvider;
    this.countryAdapterProvider = countryAdapterProvider;
    this.countriesProvider = countriesProvider;
  }

  public static MembersInjector<CountryFragment> create(
      Provider<CountryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<ObservableList<Country>> dataSetProvider,
      Provider<CountryAdapter> countryAdapterProvider,
      Provider<Variable<List<Country>>> countriesProvider) {
    return new CountryFragment_MembersInjector(viewModelProvider, androidInjectorProvider, utilRepositoryProvider, dataSetProvider, countryAdapterProvider, countriesProvider);
  }

  @Override
  public void injectMembers(CountryFragment instance) {
    // Each provider is read once per call, and values are assigned without null checks. A provider
    // that throws stops injection, leaving the later fields unset.
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectCountryAdapter(instance, countryAdapterProvider.get());
    injectCountries(instance, countriesProvider.get());
  }

  public static void injectUtilRepository(CountryFragment instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  public static void injectDataSet(CountryFragment instance,
      ObservableList<Country> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Writes the adapter reference only. Connecting it to dataSet is left to the fragment, since
   * this class does neither.
   */
  public static void injectCountryAdapter(CountryFragment instance,
      CountryAdapter countryAdapter) {
    instance.countryAdapter = countryAdapter;
  }

  /**
   * Same contract as the other setters: a direct write that replaces any earlier holder.
   */
  public static void injectCountries(CountryFragment instance, Variable<List<Country>> countries) {
    instance.countries = countries;
  }
}
