/*
 * Fills a SubtitleDialogFragment with its view model and two adapter/list pairs, one for subtitle
 * tracks and one for dubbing tracks. Providers are stored by the constructor or create and read
 * only when injectMembers runs. The method sets the parent-type members first, then the subtitle
 * pair, then the dubbing pair. A public static method for each of the four own fields makes the
 * single assignment, so one field can be set without a provider.
 */
package com.melremex.vxstream.mobile.view.player;

import com.melremex.vxstream.mobile.model.entity.DubbingTrackState;
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState;
import com.melremex.vxstream.mobile.view.adapter.player.DubbingAdapter;
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleAdapter;
import com.melremex.vxstream.mobile.wm.SubtitleDialogFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class SubtitleDialogFragment_MembersInjector implements MembersInjector<SubtitleDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubtitleDialogFragmentViewModel> viewModelProvider;

  private final Provider<SubtitleAdapter> subtitleAdapterProvider;

  /**
   * Both list providers yield ObservableList objects and are told apart only by element type:
   * SubtitleTrackState here and DubbingTrackState for dataSetDubbingProvider.
   */
  private final Provider<ObservableList<SubtitleTrackState>> dataSetProvider;

  private final Provider<DubbingAdapter> dubbingAdapterProvider;

  private final Provider<ObservableList<DubbingTrackState>> dataSetDubbingProvider;

  public SubtitleDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubtitleDialogFragmentViewModel> viewModelProvider,
      Provider<SubtitleAdapter> subtitleAdapterProvider,
      Provider<ObservableList<SubtitleTrackState>> dataSetProvider,
      Provider<DubbingAdapter> dubbingAdapterProvider,
      Provider<ObservableList<DubbingTrackState>> dataSetDubbingProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.subtitleAdapterProvider = subtitleAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.dubbingAdapterProvider = dubbingAdapterProvider;
    this.dataSetDubbingProvider = dataSetDubbingProvider;
  }

  /**
   * Static factory that forwards its six providers to the constructor in the same order, with no
   * checks.
   */
  public static MembersInjector<SubtitleDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubtitleDialogFragmentViewModel> viewModelProvider,
      Provider<SubtitleAdapter> subtitleAdapterProvider,
      Provider<ObservableList<SubtitleTrackState>> dataSetProvider,
      Provider<DubbingAdapter> dubbingAdapterProvider,
      Provider<ObservableList<DubbingTrackState>> dataSetDubbingProvider) {
    return new SubtitleDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider, subtitleAdapterProvider, dataSetProvider, dubbingAdapterProvider, dataSetDubbingProvider);
  }

  @Override
  public void injectMembers(SubtitleDialogFragment instance) {
    // get is called on every provider in sequence with nothing catching exceptions. A failure
    // partway leaves the members before it assigned and those after it unassigned.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSubtitleAdapter(instance, subtitleAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    // The dubbing adapter and its list are set after the subtitle pair. Each list keeps the object
    // the provider returned, so the fragment shares it with any other holder of that object.
    injectDubbingAdapter(instance, dubbingAdapterProvider.get());
    injectDataSetDubbing(instance, dataSetDubbingProvider.get());
  }

  public static void injectSubtitleAdapter(SubtitleDialogFragment instance,
      SubtitleAdapter subtitleAdapter) {
    instance.subtitleAdapter = subtitleAdapter;
  }

  /**
   * dataSet here holds subtitle track states; the dubbing states go to the separate dataSetDubbing
   * field.
   */
  public static void injectDataSet(SubtitleDialogFragment instance,
      ObservableList<SubtitleTrackState> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectDubbingAdapter(SubtitleDialogFragment instance,
      DubbingAdapter dubbingAdapter) {
    instance.dubbingAdapter = dubbingAdapter;
  }

  /**
   * Overwrites dataSetDubbing on the fragment, which must be visible to this package because the
   * assignment is direct.
   */
  public static void injectDataSetDubbing(SubtitleDialogFragment instance,
      ObservableList<DubbingTrackState> dataSetDubbing) {
    instance.dataSetDubbing = dataSetDubbing;
  }
}
