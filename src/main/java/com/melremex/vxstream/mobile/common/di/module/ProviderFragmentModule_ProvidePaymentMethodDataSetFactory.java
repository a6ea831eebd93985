/*
 * Supplies the ObservableList of ProductPaymentGateways that
 * ProviderFragmentModule.providePaymentMethodDataSet returns. get() forwards the module to the
 * static providePaymentMethodDataSet, which adds a null check before handing the list on.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvidePaymentMethodDataSetFactory implements Factory<ObservableList<ProductPaymentGateways>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvidePaymentMethodDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ProductPaymentGateways> get() {
    return providePaymentMethodDataSet(module);
  }

  public static ProviderFragmentModule_ProvidePaymentMethodDataSetFactory create(ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvidePaymentMethodDataSetFactory(module);
  }

  public static ObservableList<ProductPaymentGateways> providePaymentMethodDataSet(ProviderFragmentModule instance) {
    // Each call asks the module again, and nothing is cached here. A null list triggers a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodDataSet());
  }
}
