/*
 * Builds ActiveDeviceActivityViewModel objects from an ActiveDeviceRepository and an
 * ActiveDeviceActivityView. The providers are stored at construction. get calls each of them once,
 * repository first, and passes both to newInstance, which returns a new view model every time.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.repo.ActiveDeviceRepository;
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveDeviceActivityViewModel_Factory implements Factory<ActiveDeviceActivityViewModel> {
  private final Provider<ActiveDeviceRepository> activeDeviceRepositoryProvider;

  private final Provider<ActiveDeviceActivityView> viewProvider;

  /**
   * Stores the providers only; neither is called until get runs.
   */
  public ActiveDeviceActivityViewModel_Factory(
      Provider<ActiveDeviceRepository> activeDeviceRepositoryProvider,
      Provider<ActiveDeviceActivityView> viewProvider) {
    this.activeDeviceRepositoryProvider = activeDeviceRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ActiveDeviceActivityViewModel get() {
    return newInstance(activeDeviceRepositoryProvider.get(), viewProvider.get());
  }

  public static ActiveDeviceActivityViewModel_Factory create(
      Provider<ActiveDeviceRepository> activeDeviceRepositoryProvider,
      Provider<ActiveDeviceActivityView> viewProvider) {
    return new ActiveDeviceActivityViewModel_Factory(activeDeviceRepositoryProvider, viewProvider);
  }

  /**
   * The repository comes before the view here, the reverse of the account-delete factories, and
   * this order must match the constructor.
   */
  public static ActiveDeviceActivityViewModel newInstance(
      ActiveDeviceRepository activeDeviceRepository, ActiveDeviceActivityView view) {
    return new ActiveDeviceActivityViewModel(activeDeviceRepository, view);
  }
}
