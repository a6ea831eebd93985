/*
 * Fills the dependency fields of an ActiveDeviceActivity from six providers captured in the
 * constructor. injectMembers fetches one value per provider and passes it to the setter of the
 * class level that owns the field. The Android injector goes through the DaggerAppCompatActivity
 * helper, the view model through the AbstractActivity helper, and the utility repository and
 * force-login variable through the AbsNetworkAwareActivity helpers. The device data set and
 * adapter go through this class's own static setters. The activity must already be constructed
 * before injection.
 */
package com.melremex.vxstream.mobile.view.setting.activeDevice;

import com.melremex.vxstream.common.model.entity.DeviceEntity;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.view.adapter.activeDevice.ActiveDeviceAdapter;
import com.melremex.vxstream.mobile.wm.ActiveDeviceActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class ActiveDeviceActivity_MembersInjector implements MembersInjector<ActiveDeviceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActiveDeviceActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<ObservableList<DeviceEntity>> dataSetProvider;

  private final Provider<ActiveDeviceAdapter> activeDeviceAdapterProvider;

  /**
   * The six providers are kept as given and none is called here, so building the injector does not
   * require any dependency to be buildable yet.
   */
  public ActiveDeviceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActiveDeviceActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<ObservableList<DeviceEntity>> dataSetProvider,
      Provider<ActiveDeviceAdapter> activeDeviceAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeDeviceAdapterProvider = activeDeviceAdapterProvider;
  }

  public static MembersInjector<ActiveDeviceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActiveDeviceActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<ObservableList<DeviceEntity>> dataSetProvider,
      Provider<ActiveDeviceAdapter> activeDeviceAdapterProvider) {
    return new ActiveDeviceActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, dataSetProvider, activeDeviceAdapterProvider);
  }

  @Override
  public void injectMembers(ActiveDeviceActivity instance) {
    // Fields owned by the base levels are written before the activity's own two, in the order
    // listed. Each provider is asked once per call, so a repeat injection replaces every field
    // with whatever get() returns at that time.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveDeviceAdapter(instance, activeDeviceAdapterProvider.get());
  }

  /**
   * Direct field write from the same package. The list passed in is stored by reference, so the
   * activity and any other holder of that reference share the same object.
   */
  public static void injectDataSet(ActiveDeviceActivity instance,
      ObservableList<DeviceEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Same direct assignment for the adapter; calling it after injectMembers replaces the adapter
   * that injection set.
   */
  public static void injectActiveDeviceAdapter(ActiveDeviceActivity instance,
      ActiveDeviceAdapter activeDeviceAdapter) {
    instance.activeDeviceAdapter = activeDeviceAdapter;
  }
}
