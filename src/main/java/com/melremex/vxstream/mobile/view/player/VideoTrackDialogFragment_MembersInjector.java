/*
 * Fills a VideoTrackDialogFragment with its view model and two adapter/list pairs. One pair is for
 * video track states; the other is a subtitle text-size adapter and its list of text-size states.
 * Providers are stored by the constructor or create and read only inside injectMembers. That
 * method sets the parent-type members, then the video-track pair, then the text-size pair. Each of
 * the four own fields also has a public static method that assigns it directly without a provider.
 */
package com.melremex.vxstream.mobile.view.player;

import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState;
import com.melremex.vxstream.mobile.model.entity.VideoTrackState;
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleTextSizeAdapter;
import com.melremex.vxstream.mobile.view.adapter.player.VideoTrackAdapter;
import com.melremex.vxstream.mobile.wm.VideoTrackDialogFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class VideoTrackDialogFragment_MembersInjector implements MembersInjector<VideoTrackDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VideoTrackDialogFragmentViewModel> viewModelProvider;

  private final Provider<VideoTrackAdapter> videoTrackAdapterProvider;

  private final Provider<ObservableList<VideoTrackState>> dataSetProvider;

  /**
   * Besides its video-track pair, this fragment receives a SubtitleTextSizeAdapter and a
   * SubtitleTextSizeState list. These are the same types that
   * SubtitleTextSizeDialogFragment_MembersInjector injects into SubtitleTextSizeDialogFragment.
   */
  private final Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider;

  /**
   * Kept apart from dataSetProvider by element type. This one yields SubtitleTextSizeState lists
   * and goes to dataSetTextSize, while dataSetProvider yields VideoTrackState lists and goes to
   * dataSet.
   */
  private final Provider<ObservableList<SubtitleTextSizeState>> dataSetTextSizeProvider;

  public VideoTrackDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoTrackDialogFragmentViewModel> viewModelProvider,
      Provider<VideoTrackAdapter> videoTrackAdapterProvider,
      Provider<ObservableList<VideoTrackState>> dataSetProvider,
      Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider,
      Provider<ObservableList<SubtitleTextSizeState>> dataSetTextSizeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.videoTrackAdapterProvider = videoTrackAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.subtitleTextSizeAdapterProvider = subtitleTextSizeAdapterProvider;
    this.dataSetTextSizeProvider = dataSetTextSizeProvider;
  }

  /**
   * Static factory with the constructor's six arguments in the same order. It performs no
   * validation of them.
   */
  public static MembersInjector<VideoTrackDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoTrackDialogFragmentViewModel> viewModelProvider,
      Provider<VideoTrackAdapter> videoTrackAdapterProvider,
      Provider<ObservableList<VideoTrackState>> dataSetProvider,
      Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider,
      Provider<ObservableList<SubtitleTextSizeState>> dataSetTextSizeProvider) {
    return new VideoTrackDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider, videoTrackAdapterProvider, dataSetProvider, subtitleTextSizeAdapterProvider, dataSetTextSizeProvider);
  }

  @Override
  public void injectMembers(VideoTrackDialogFragment instance) {
    // The parent-type helpers run first, then the four own fields in declaration order. Every
    // provider's get is called once per injectMembers call, and an exception partway through
    // leaves the fragment only partly injected.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVideoTrackAdapter(instance, videoTrackAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    // The text-size pair is assigned after the video-track pair, so it is the last part of the
    // fragment to receive values.
    injectSubtitleTextSizeAdapter(instance, subtitleTextSizeAdapterProvider.get());
    injectDataSetTextSize(instance, dataSetTextSizeProvider.get());
  }

  public static void injectVideoTrackAdapter(VideoTrackDialogFragment instance,
      VideoTrackAdapter videoTrackAdapter) {
    instance.videoTrackAdapter = videoTrackAdapter;
  }

  /**
   * dataSet on this fragment holds VideoTrackState entries, unlike the dataSet field of
   * SubtitleTextSizeDialogFragment, which holds text-size states.
   */
  public static void injectDataSet(VideoTrackDialogFragment instance,
      ObservableList<VideoTrackState> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectSubtitleTextSizeAdapter(VideoTrackDialogFragment instance,
      SubtitleTextSizeAdapter subtitleTextSizeAdapter) {
    instance.subtitleTextSizeAdapter = subtitleTextSizeAdapter;
  }

  /**
   * Assigns dataSetTextSize directly, so the field must be visible to this package. The fragment
   * keeps the exact list object the provider returned.
   */
  public static void injectDataSetTextSize(VideoTrackDialogFragment instance,
      ObservableList<SubtitleTextSizeState> dataSetTextSize) {
    instance.dataSetTextSize = dataSetTextSize;
  }
}
