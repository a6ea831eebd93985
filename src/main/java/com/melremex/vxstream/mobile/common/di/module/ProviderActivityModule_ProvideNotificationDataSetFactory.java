/*
 * Supplies the ObservableList of Notification that ProviderActivityModule builds. create() makes
 * the factory around a module, and get() forwards to the static provideNotificationDataSet.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideNotificationDataSetFactory implements Factory<ObservableList<Notification>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideNotificationDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Notification> get() {
    // Nothing is cached here: each get() runs the module's provider again, so any sharing of one
    // list comes from the module.
    return provideNotificationDataSet(module);
  }

  public static ProviderActivityModule_ProvideNotificationDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideNotificationDataSetFactory(module);
  }

  public static ObservableList<Notification> provideNotificationDataSet(
      ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDataSet());
  }
}
