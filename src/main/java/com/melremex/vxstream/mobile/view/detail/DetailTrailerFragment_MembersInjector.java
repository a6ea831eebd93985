/*
 * Fills the injectable fields of a DetailTrailerFragment from five stored providers, in the same
 * way as the episode fragment injector. injectMembers calls get once on each provider, sets
 * androidInjector, the view model and the supportFragmentInjector through the base fragment
 * injectors, and then sets the fragment's adapter and data set. The adapter is a TrailerAdapter,
 * but it goes through injectEpisodeAdapter into the fragment's episodeAdapter field.
 */
package com.melremex.vxstream.mobile.view.detail;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.model.entity.SeriesAndEpisode;
import com.melremex.vxstream.mobile.view.adapter.detail.TrailerAdapter;
import com.melremex.vxstream.mobile.wm.DetailTrailerFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class DetailTrailerFragment_MembersInjector implements MembersInjector<DetailTrailerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DetailTrailerFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the TrailerAdapter. Despite its name, this provider feeds injectEpisodeAdapter.
   */
  private final Provider<TrailerAdapter> episodeAdapterProvider;

  private final Provider<ObservableList<SeriesAndEpisode>> dataSetProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers.
   */
  public DetailTrailerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailTrailerFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TrailerAdapter> episodeAdapterProvider,
      Provider<ObservableList<SeriesAndEpisode>> dataSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.episodeAdapterProvider = episodeAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<DetailTrailerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailTrailerFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TrailerAdapter> episodeAdapterProvider,
      Provider<ObservableList<SeriesAndEpisode>> dataSetProvider) {
    return new DetailTrailerFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, episodeAdapterProvider, dataSetProvider);
  }

  /**
   * The base-class fields come first, then the adapter, then the data set. An exception from any
   * get leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(DetailTrailerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectEpisodeAdapter(instance, episodeAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the TrailerAdapter into the fragment's episodeAdapter field as given, with no null
   * check.
   */
  public static void injectEpisodeAdapter(DetailTrailerFragment instance,
      TrailerAdapter episodeAdapter) {
    instance.episodeAdapter = episodeAdapter;
  }

  /**
   * Stores the list reference itself, so changes made through the fragment act on the same
   * ObservableList object.
   */
  public static void injectDataSet(DetailTrailerFragment instance,
      ObservableList<SeriesAndEpisode> dataSet) {
    instance.dataSet = dataSet;
  }
}
