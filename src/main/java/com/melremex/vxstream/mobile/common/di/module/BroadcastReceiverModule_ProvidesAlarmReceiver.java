/*
 * Sets up injection for AlarmReceiver. It declares a subcomponent for the receiver and binds that
 * subcomponent's factory into a map keyed by the receiver's class, where dagger.android looks the
 * factory up when the receiver asks to be injected.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.pray.common.alarm.AlarmReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverModule_ProvidesAlarmReceiver.AlarmReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_ProvidesAlarmReceiver {
  /**
   * The private constructor means the module is never instantiated; its one binding is abstract.
   */
  private BroadcastReceiverModule_ProvidesAlarmReceiver() {}

  /**
   * Binds the subcomponent factory into the map as an AndroidInjector.Factory under
   * AlarmReceiver's class key, with no module instance involved.
   */
  @Binds
  @IntoMap
  @ClassKey(AlarmReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlarmReceiverSubcomponent.Factory factory);

  @Subcomponent
  public interface AlarmReceiverSubcomponent extends AndroidInjector<AlarmReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlarmReceiver> {}
  }
}
