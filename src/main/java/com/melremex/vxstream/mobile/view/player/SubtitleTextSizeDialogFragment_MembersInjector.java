/*
 * Fills a SubtitleTextSizeDialogFragment with four dependencies: an android injector, a view
 * model, a text-size adapter and a list of text-size states. The constructor and create only keep
 * the providers. injectMembers reads each provider once per call and writes the results in a fixed
 * order, parent-type members first and then the fragment's own two fields. The two public static
 * methods each assign one field, so that field can be set directly from a ready value.
 */
package com.melremex.vxstream.mobile.view.player;

import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState;
import com.melremex.vxstream.mobile.view.adapter.player.SubtitleTextSizeAdapter;
import com.melremex.vxstream.mobile.wm.SubtitleTextSizeDialogFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class SubtitleTextSizeDialogFragment_MembersInjector implements MembersInjector<SubtitleTextSizeDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubtitleTextSizeDialogFragmentViewModel> viewModelProvider;

  private final Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider;

  private final Provider<ObservableList<SubtitleTextSizeState>> dataSetProvider;

  public SubtitleTextSizeDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubtitleTextSizeDialogFragmentViewModel> viewModelProvider,
      Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider,
      Provider<ObservableList<SubtitleTextSizeState>> dataSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.subtitleTextSizeAdapterProvider = subtitleTextSizeAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Returns a new injector that holds exactly the given providers. Null arguments are not rejected
   * here and only fail when get is called on them.
   */
  public static MembersInjector<SubtitleTextSizeDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubtitleTextSizeDialogFragmentViewModel> viewModelProvider,
      Provider<SubtitleTextSizeAdapter> subtitleTextSizeAdapterProvider,
      Provider<ObservableList<SubtitleTextSizeState>> dataSetProvider) {
    return new SubtitleTextSizeDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider, subtitleTextSizeAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(SubtitleTextSizeDialogFragment instance) {
    // There is no rollback. If a provider throws, members assigned by earlier lines remain on the
    // fragment and the rest stay unassigned.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSubtitleTextSizeAdapter(instance, subtitleTextSizeAdapterProvider.get());
    // The same ObservableList<SubtitleTextSizeState> provider type is also used by
    // VideoTrackDialogFragment_MembersInjector for its dataSetTextSize field.
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * A direct write, so subtitleTextSizeAdapter on the fragment must be accessible from this
   * package. It replaces any earlier value.
   */
  public static void injectSubtitleTextSizeAdapter(SubtitleTextSizeDialogFragment instance,
      SubtitleTextSizeAdapter subtitleTextSizeAdapter) {
    instance.subtitleTextSizeAdapter = subtitleTextSizeAdapter;
  }

  /**
   * Stores the provided list object itself, so changes made through it by other holders are
   * visible to the fragment.
   */
  public static void injectDataSet(SubtitleTextSizeDialogFragment instance,
      ObservableList<SubtitleTextSizeState> dataSet) {
    instance.dataSet = dataSet;
  }
}
