/*
 * Fills the dependency fields of a DetailLiveCategoryFragment from six providers captured at
 * construction. injectMembers draws one value from each provider and assigns it, first through the
 * helpers of the Dagger fragment base and the MVI abstract fragment. It then uses this class's own
 * helpers for the active-user holder, the channel adapter and the channel list. Two dispatching
 * injectors travel separately, one typed for Object and one for Fragment, each from its own
 * provider.
 */
package com.melremex.vxstream.mobile.view.liveDetail;

import androidx.fragment.app.Fragment;

import com.melremex.vxstream.common.model.entity.ChannelEntity;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.view.adapter.liveDetail.ChannelAdapter;
import com.melremex.vxstream.mobile.wm.DetailLiveCategoryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class DetailLiveCategoryFragment_MembersInjector implements MembersInjector<DetailLiveCategoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DetailLiveCategoryFragmentViewModel> viewModelProvider;

  /**
   * Kept apart from androidInjectorProvider; this one is typed for Fragment and goes to the
   * abstract fragment's support-fragment slot, and the differing generic types keep the two from
   * being swapped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<ChannelAdapter> channelAdapterProvider;

  private final Provider<ObservableList<ChannelEntity>> dataSetProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers.
   */
  public DetailLiveCategoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailLiveCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<ChannelAdapter> channelAdapterProvider,
      Provider<ObservableList<ChannelEntity>> dataSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.channelAdapterProvider = channelAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<DetailLiveCategoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailLiveCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<ChannelAdapter> channelAdapterProvider,
      Provider<ObservableList<ChannelEntity>> dataSetProvider) {
    return new DetailLiveCategoryFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, channelAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(DetailLiveCategoryFragment instance) {
    // The three base-type helpers run before the fragment's own fields, and each provider's get()
    // is called exactly once per call of injectMembers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    // The adapter and the channel list come from independent providers, and nothing in this
    // injector connects the adapter to the list.
    injectChannelAdapter(instance, channelAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  public static void injectActiveUser(DetailLiveCategoryFragment instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Direct field write with no null check; a later call replaces the adapter reference.
   */
  public static void injectChannelAdapter(DetailLiveCategoryFragment instance,
      ChannelAdapter channelAdapter) {
    instance.channelAdapter = channelAdapter;
  }

  public static void injectDataSet(DetailLiveCategoryFragment instance,
      ObservableList<ChannelEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
