/*
 * Sets the dependencies of an AbstractDialogFragment from two providers when Dagger injects it.
 * injectMembers asks each provider for one value. It passes the dispatching injector to the setter
 * Dagger supplies for its support dialog fragment, then assigns the view model; create only stores
 * the providers.
 */
package org.fs.architecture.mvi.core;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

public final class AbstractDialogFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> implements MembersInjector<AbstractDialogFragment<T, VM, VB>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<VM> viewModelProvider;

    public AbstractDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> MembersInjector<AbstractDialogFragment<T, VM, VB>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider) {
        return new AbstractDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
    }

    public void injectMembers(AbstractDialogFragment<T, VM, VB> abstractDialogFragment) {
        // Dagger's setter is used here because the androidInjector field is declared on
        // DaggerAppCompatDialogFragment, which is outside this package.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(abstractDialogFragment, this.androidInjectorProvider.get());
        injectViewModel(abstractDialogFragment, this.viewModelProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's viewModel must be reachable from this package;
     * static, so it can run without a full injection.
     */
    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectViewModel(AbstractDialogFragment<T, VM, VB> abstractDialogFragment, VM vm) {
        abstractDialogFragment.viewModel = vm;
    }
}
