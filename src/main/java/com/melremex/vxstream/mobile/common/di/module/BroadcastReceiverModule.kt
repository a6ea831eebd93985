/*
 * Lets dagger-android generate an injector so AlarmReceiver instances receive member injection.
 */
package com.melremex.vxstream.mobile.common.di.module

import com.melremex.pray.common.alarm.AlarmReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {
    @ContributesAndroidInjector
    abstract fun providesAlarmReceiver(): AlarmReceiver
}
