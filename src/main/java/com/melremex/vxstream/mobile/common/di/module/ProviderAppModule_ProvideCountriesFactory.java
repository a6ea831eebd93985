/*
 * Dagger factory for the Variable<List<Country>> binding. Both get and the static provideCountries
 * go to ProviderAppModule.provideCountries, which runs on every call unless the component caches
 * the result. A null return makes checkNotNullFromProvides throw NullPointerException.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.util.Variable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class ProviderAppModule_ProvideCountriesFactory implements Factory<Variable<List<Country>>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideCountriesFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<List<Country>> get() {
    return provideCountries(module);
  }

  public static ProviderAppModule_ProvideCountriesFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideCountriesFactory(module);
  }

  public static Variable<List<Country>> provideCountries(ProviderAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountries());
  }
}
