/*
 * Fills the dependency fields of an UpdateAccountBottomSheetFragment from five providers kept
 * since construction. injectMembers takes one value from each provider and writes it into the
 * fragment. The view model and Android injector are set through the static helpers of
 * AbstractBottomSheetDialogFragment_MembersInjector. Countries, active user and device are set
 * through this class's own static setters. The fragment must already exist, since nothing here
 * creates it.
 */
package com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet;

import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.device.Device;
import com.melremex.vxstream.mobile.wm.UpdateAccountBottomSheetViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;

public final class UpdateAccountBottomSheetFragment_MembersInjector implements MembersInjector<UpdateAccountBottomSheetFragment> {
  /**
   * Providers are stored without being called, so no value is fetched until injectMembers runs.
   */
  private final Provider<UpdateAccountBottomSheetViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Variable<List<Country>>> countriesProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Device> deviceProvider;

  public UpdateAccountBottomSheetFragment_MembersInjector(
      Provider<UpdateAccountBottomSheetViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Device> deviceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.countriesProvider = countriesProvider;
    this.activeUserProvider = activeUserProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Static factory that matches the constructor and returns the result as the MembersInjector
   * interface type.
   */
  public static MembersInjector<UpdateAccountBottomSheetFragment> create(
      Provider<UpdateAccountBottomSheetViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<Variable<User>> activeUserProvider, Provider<Device> deviceProvider) {
    return new UpdateAccountBottomSheetFragment_MembersInjector(viewModelProvider, androidInjectorProvider, countriesProvider, activeUserProvider, deviceProvider);
  }

  @Override
  public void injectMembers(UpdateAccountBottomSheetFragment instance) {
    // Inherited fields are set before the fragment's own three. Each provider's get() is called
    // once per injectMembers call, so injecting the same fragment twice asks every provider again
    // and overwrites all five fields.
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCountries(instance, countriesProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  /**
   * Writes straight to the field, which must therefore be visible from this package. The argument
   * is not checked, so a null is stored as null.
   */
  public static void injectCountries(UpdateAccountBottomSheetFragment instance,
      Variable<List<Country>> countries) {
    instance.countries = countries;
  }

  public static void injectActiveUser(UpdateAccountBottomSheetFragment instance,
      Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDevice(UpdateAccountBottomSheetFragment instance, Device device) {
    instance.device = device;
  }
}
