/*
 * Supplies an ObservableList of SupportTicket, taken from ProviderActivityModule's
 * provideSupportSubjectDataSet, to the injection graph. It goes through get() and a static helper
 * that also checks the result for null.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.SupportTicket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideSupportSubjectDataSetFactory implements Factory<ObservableList<SupportTicket>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideSupportSubjectDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<SupportTicket> get() {
    // Delegating to the static method keeps factory calls and direct static calls on one code
    // path.
    return provideSupportSubjectDataSet(module);
  }

  public static ProviderActivityModule_ProvideSupportSubjectDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideSupportSubjectDataSetFactory(module);
  }

  public static ObservableList<SupportTicket> provideSupportSubjectDataSet(
      ProviderActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportSubjectDataSet());
  }
}
