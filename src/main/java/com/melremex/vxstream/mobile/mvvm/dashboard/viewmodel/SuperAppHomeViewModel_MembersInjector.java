/*
 * Sets the Validation field of a SuperAppHomeViewModel. injectMembers takes one value from the
 * provider per call and writes it through the static injectValidation, which
 * SuperAppHomeViewModel_Factory also calls right after construction.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel;

import com.melremex.vxstream.common.validation.Validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperAppHomeViewModel_MembersInjector implements MembersInjector<SuperAppHomeViewModel> {
    private final Provider<Validation> validationProvider;

    public SuperAppHomeViewModel_MembersInjector(Provider<Validation> validationProvider) {
        this.validationProvider = validationProvider;
    }

    public static MembersInjector<SuperAppHomeViewModel> create(
            Provider<Validation> validationProvider) {
        return new SuperAppHomeViewModel_MembersInjector(validationProvider);
    }

    @Override
    public void injectMembers(SuperAppHomeViewModel instance) {
        injectValidation(instance, validationProvider.get());
    }

    public static void injectValidation(SuperAppHomeViewModel instance, Validation validation) {
        // This is a direct field write with no null check, and the field must be reachable from
        // this package.
        instance.validation = validation;
    }
}
