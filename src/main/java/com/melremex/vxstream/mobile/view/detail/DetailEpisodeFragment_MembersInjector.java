/*
 * Fills the injectable fields of a DetailEpisodeFragment from five stored providers. Building the
 * injector fetches nothing. injectMembers calls get once per provider and first sets the three
 * fields owned by the fragment base injectors: androidInjector, the view model and the
 * supportFragmentInjector. It then sets the fragment's own episode adapter and data set through
 * the static setters below, which assign the fields directly.
 */
package com.melremex.vxstream.mobile.view.detail;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.model.entity.SeriesAndEpisode;
import com.melremex.vxstream.mobile.view.adapter.detail.EpisodeAdapter;
import com.melremex.vxstream.mobile.wm.DetailEpisodeFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class DetailEpisodeFragment_MembersInjector implements MembersInjector<DetailEpisodeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DetailEpisodeFragmentViewModel> viewModelProvider;

  /**
   * A second DispatchingAndroidInjector, typed for Fragment rather than Object, that ends up in
   * the supportFragmentInjector field through the base fragment injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<EpisodeAdapter> episodeAdapterProvider;

  private final Provider<ObservableList<SeriesAndEpisode>> dataSetProvider;

  /**
   * Stores the five providers without calling them. Their order matches create and the order used
   * in injectMembers.
   */
  public DetailEpisodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailEpisodeFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<EpisodeAdapter> episodeAdapterProvider,
      Provider<ObservableList<SeriesAndEpisode>> dataSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.episodeAdapterProvider = episodeAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<DetailEpisodeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailEpisodeFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<EpisodeAdapter> episodeAdapterProvider,
      Provider<ObservableList<SeriesAndEpisode>> dataSetProvider) {
    return new DetailEpisodeFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, episodeAdapterProvider, dataSetProvider);
  }

  /**
   * The base-class fields are set before the fragment's own. Each get runs once per call, so
   * injecting twice fetches fresh values from every provider.
   */
  @Override
  public void injectMembers(DetailEpisodeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectEpisodeAdapter(instance, episodeAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the adapter directly with no null check. A later call overwrites it.
   */
  public static void injectEpisodeAdapter(DetailEpisodeFragment instance,
      EpisodeAdapter episodeAdapter) {
    instance.episodeAdapter = episodeAdapter;
  }

  /**
   * Keeps the reference to the ObservableList it is given rather than a copy.
   */
  public static void injectDataSet(DetailEpisodeFragment instance,
      ObservableList<SeriesAndEpisode> dataSet) {
    instance.dataSet = dataSet;
  }
}
