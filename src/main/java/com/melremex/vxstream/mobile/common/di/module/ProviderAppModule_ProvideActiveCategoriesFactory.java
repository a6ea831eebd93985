/*
 * Supplies the Variable holding a List of Category from ProviderAppModule. get() hands the module
 * to the static provideActiveCategories, which calls the module's provider.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProviderAppModule_ProvideActiveCategoriesFactory implements Factory<Variable<List<Category>>> {
  private final ProviderAppModule module;

  public ProviderAppModule_ProvideActiveCategoriesFactory(ProviderAppModule module) {
    this.module = module;
  }

  @Override
  public Variable<List<Category>> get() {
    return provideActiveCategories(module);
  }

  public static ProviderAppModule_ProvideActiveCategoriesFactory create(ProviderAppModule module) {
    return new ProviderAppModule_ProvideActiveCategoriesFactory(module);
  }

  public static Variable<List<Category>> provideActiveCategories(ProviderAppModule instance) {
    // Only the Variable itself is checked for null; the list inside it is not inspected here.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveCategories());
  }
}
