/*
 * Sets the context, notification manager and preference repository fields of an AlarmReceiver that
 * already exists, taking each value from its own Provider. A Dagger component calls injectMembers
 * once per receiver, and it must run before the receiver reads any of these fields. The static
 * inject methods each write one field, so a component can also set them directly.
 */
package com.melremex.vxstream.mobile.common.alarm;

import android.app.NotificationManager;
import android.content.Context;

import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  /**
   * Each provider is held here and not read until injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AlarmReceiver_MembersInjector(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AlarmReceiver_MembersInjector(
        contextProvider, notificationManagerProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // Fields are set in this order, and each provider is queried once per injection; if a provider
    // throws, the fields after it stay unset.
    injectContext(instance, contextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  public static void injectContext(AlarmReceiver instance, Context context) {
    // Assigns the field directly, so AlarmReceiver must declare it non-private, visible from this
    // package.
    instance.context = context;
  }

  public static void injectNotificationManager(
      AlarmReceiver instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPreferenceRepository(
      AlarmReceiver instance, PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
