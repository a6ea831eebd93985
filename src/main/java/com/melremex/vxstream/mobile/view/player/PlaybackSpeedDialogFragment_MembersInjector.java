/*
 * Fills the dependency fields of a PlaybackSpeedDialogFragment from four providers held since
 * construction. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. That method takes one value from each provider and writes it into the
 * fragment: first the android injector and view model through its parent types' helpers, then the
 * adapter and the speed-state list that the fragment declares itself. The public static inject
 * methods each make one assignment, so a caller that already holds a value can set that field
 * without a provider.
 */
package com.melremex.vxstream.mobile.view.player;

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState;
import com.melremex.vxstream.mobile.view.adapter.player.PlaybackSpeedAdapter;
import com.melremex.vxstream.mobile.wm.PlaybackSpeedFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PlaybackSpeedDialogFragment_MembersInjector implements MembersInjector<PlaybackSpeedDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PlaybackSpeedFragmentViewModel> viewModelProvider;

  private final Provider<PlaybackSpeedAdapter> playbackSpeedAdapterProvider;

  private final Provider<ObservableList<PlaybackSpeedState>> dataSetProvider;

  public PlaybackSpeedDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlaybackSpeedFragmentViewModel> viewModelProvider,
      Provider<PlaybackSpeedAdapter> playbackSpeedAdapterProvider,
      Provider<ObservableList<PlaybackSpeedState>> dataSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.playbackSpeedAdapterProvider = playbackSpeedAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory with the constructor's argument order. It adds no checks, so a null provider is
   * accepted here and only fails when injectMembers calls get on it.
   */
  public static MembersInjector<PlaybackSpeedDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlaybackSpeedFragmentViewModel> viewModelProvider,
      Provider<PlaybackSpeedAdapter> playbackSpeedAdapterProvider,
      Provider<ObservableList<PlaybackSpeedState>> dataSetProvider) {
    return new PlaybackSpeedDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider, playbackSpeedAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(PlaybackSpeedDialogFragment instance) {
    // Values are taken from the providers now, not at construction, so every injectMembers call
    // asks each provider again; whether it returns a fresh or a shared object depends on that
    // provider. Nothing catches exceptions here: if a get call throws, members assigned by earlier
    // lines stay set and the later ones stay unset.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPlaybackSpeedAdapter(instance, playbackSpeedAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the field directly, so playbackSpeedAdapter on PlaybackSpeedDialogFragment must be
   * visible to this package. Any value already in the field is overwritten.
   */
  public static void injectPlaybackSpeedAdapter(PlaybackSpeedDialogFragment instance,
      PlaybackSpeedAdapter playbackSpeedAdapter) {
    instance.playbackSpeedAdapter = playbackSpeedAdapter;
  }

  /**
   * The list is stored as the provider gave it, so the fragment shares that ObservableList object
   * with whatever else received it.
   */
  public static void injectDataSet(PlaybackSpeedDialogFragment instance,
      ObservableList<PlaybackSpeedState> dataSet) {
    instance.dataSet = dataSet;
  }
}
