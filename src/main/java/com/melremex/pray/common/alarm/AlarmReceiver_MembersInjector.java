/*
 * Dagger members injector for the alarm receiver. Four providers are captured once at
 * construction. Each injectMembers call fetches a context, notification manager, preference
 * repository and alarm manager configuration and writes them into the receiver's fields through
 * one static setter per field. No superclass injector is called, only these four setters.
 */
package com.melremex.pray.common.alarm;

import android.app.NotificationManager;
import android.content.Context;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  // Provider for a configuration type declared in this package, unlike the framework and
  // repository types above.
  private final Provider<AlarmManagerConfiguration> alarmManagerConfigurationProvider;

  public AlarmReceiver_MembersInjector(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmManagerConfiguration> alarmManagerConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.alarmManagerConfigurationProvider = alarmManagerConfigurationProvider;
  }

  public static MembersInjector<AlarmReceiver> create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmManagerConfiguration> alarmManagerConfigurationProvider) {
    return new AlarmReceiver_MembersInjector(contextProvider, notificationManagerProvider, preferenceRepositoryProvider, alarmManagerConfigurationProvider);
  }

  // Runs the setters in declaration order; a provider that throws leaves the later fields unset.
  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectContext(instance, contextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectAlarmManagerConfiguration(instance, alarmManagerConfigurationProvider.get());
  }

  // Each public static setter fills one field on its own, with no provider involved. The receiver
  // field it writes must be visible from this package.
  public static void injectContext(AlarmReceiver instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationManager(AlarmReceiver instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPreferenceRepository(AlarmReceiver instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectAlarmManagerConfiguration(AlarmReceiver instance,
      AlarmManagerConfiguration alarmManagerConfiguration) {
    instance.alarmManagerConfiguration = alarmManagerConfiguration;
  }
}
