/*
 * Produces ChannelListDialogFragmentViewModel objects from a ChannelsDialogFragmentView and a
 * DetailRepository. get resolves both providers once per call, view first, and newInstance returns
 * a new view model built from them.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.DetailRepository;
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelsDialogFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only the view and the repository are needed; the factory holds their providers and nothing else.
 */
public final class ChannelListDialogFragmentViewModel_Factory implements Factory<ChannelListDialogFragmentViewModel> {
  private final Provider<ChannelsDialogFragmentView> viewProvider;

  private final Provider<DetailRepository> detailRepositoryProvider;

  public ChannelListDialogFragmentViewModel_Factory(
      Provider<ChannelsDialogFragmentView> viewProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  @Override
  public ChannelListDialogFragmentViewModel get() {
    return newInstance(viewProvider.get(), detailRepositoryProvider.get());
  }

  public static ChannelListDialogFragmentViewModel_Factory create(
      Provider<ChannelsDialogFragmentView> viewProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    return new ChannelListDialogFragmentViewModel_Factory(viewProvider, detailRepositoryProvider);
  }

  /**
   * The view comes before the repository, matching the constructor; callers with both objects can
   * build the view model without providers.
   */
  public static ChannelListDialogFragmentViewModel newInstance(ChannelsDialogFragmentView view,
      DetailRepository detailRepository) {
    return new ChannelListDialogFragmentViewModel(view, detailRepository);
  }
}
