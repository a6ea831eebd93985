/*
 * Makes AppSettingPickActivityViewModel objects whose only dependency is the view. get asks the
 * view provider once and passes the result to newInstance, which builds a new view model on every
 * call.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingPickActivityViewModel_Factory implements Factory<AppSettingPickActivityViewModel> {
  private final Provider<AppSettingPickActivityView> viewProvider;

  public AppSettingPickActivityViewModel_Factory(
      Provider<AppSettingPickActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AppSettingPickActivityViewModel get() {
    return newInstance(viewProvider.get());
  }

  public static AppSettingPickActivityViewModel_Factory create(
      Provider<AppSettingPickActivityView> viewProvider) {
    return new AppSettingPickActivityViewModel_Factory(viewProvider);
  }

  /**
   * Usable without a provider when the view is already at hand.
   */
  public static AppSettingPickActivityViewModel newInstance(
      AppSettingPickActivityView view) {
    return new AppSettingPickActivityViewModel(view);
  }
}
