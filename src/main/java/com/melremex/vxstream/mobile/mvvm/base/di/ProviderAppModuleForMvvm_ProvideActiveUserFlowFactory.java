/*
 * Supplies a Flow<User> to the dependency graph by passing the Variable<User> from its provider to
 * the module's provideActiveUserFlow method. get() fetches a value from the provider on each call
 * and delegates to the static provideActiveUserFlow, which callers that already hold the module
 * and the variable can also use directly.
 */
package com.melremex.vxstream.mobile.mvvm.base.di;

import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ProviderAppModuleForMvvm_ProvideActiveUserFlowFactory implements Factory<Flow<User>> {
    private final ProviderAppModuleForMvvm module;

    private final Provider<Variable<User>> variableProvider;

    public ProviderAppModuleForMvvm_ProvideActiveUserFlowFactory(ProviderAppModuleForMvvm module,
            Provider<Variable<User>> variableProvider) {
        this.module = module;
        this.variableProvider = variableProvider;
    }

    @Override
    public Flow<User> get() {
        return provideActiveUserFlow(module, variableProvider.get());
    }

    public static ProviderAppModuleForMvvm_ProvideActiveUserFlowFactory create(ProviderAppModuleForMvvm module,
            Provider<Variable<User>> variableProvider) {
        return new ProviderAppModuleForMvvm_ProvideActiveUserFlowFactory(module, variableProvider);
    }

    public static Flow<User> provideActiveUserFlow(ProviderAppModuleForMvvm instance,
            Variable<User> variable) {
        // checkNotNullFromProvides throws if the module returns null, so consumers of this factory
        // never receive a null flow.
        return Preconditions.checkNotNullFromProvides(instance.provideActiveUserFlow(variable));
    }
}
