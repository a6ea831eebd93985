/*
 * Sets the dependencies of an AbstractBottomSheetDialogFragment from two providers when Dagger
 * injects it. Unlike the sibling injectors, the constructor and create take the view model
 * provider first, and injectMembers assigns the view model before the dispatching injector. Both
 * fields are written by static setters of this class rather than through a setter from a Dagger
 * base class.
 */
package org.fs.architecture.mvi.core;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

public final class AbstractBottomSheetDialogFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> implements MembersInjector<AbstractBottomSheetDialogFragment<T, VM, VB>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<VM> viewModelProvider;

    /**
     * Callers must pass the view model provider first; the two provider types differ, so swapped
     * arguments fail to compile instead of injecting the wrong value.
     */
    public AbstractBottomSheetDialogFragment_MembersInjector(Provider<VM> viewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> MembersInjector<AbstractBottomSheetDialogFragment<T, VM, VB>> create(Provider<VM> viewModelProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new AbstractBottomSheetDialogFragment_MembersInjector(viewModelProvider, androidInjectorProvider);
    }

    public void injectMembers(AbstractBottomSheetDialogFragment<T, VM, VB> abstractBottomSheetDialogFragment) {
        // Each provider is asked once per injection, and neither assignment reads the other field,
        // so the order of these two steps carries no dependency.
        injectViewModel(abstractBottomSheetDialogFragment, this.viewModelProvider.get());
        injectAndroidInjector(abstractBottomSheetDialogFragment, this.androidInjectorProvider.get());
    }

    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectViewModel(AbstractBottomSheetDialogFragment<T, VM, VB> abstractBottomSheetDialogFragment, VM vm) {
        abstractBottomSheetDialogFragment.viewModel = vm;
    }

    /**
     * Static, so callers can set this one field alone without building an injector or touching the
     * view model.
     */
    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectAndroidInjector(AbstractBottomSheetDialogFragment<T, VM, VB> abstractBottomSheetDialogFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        abstractBottomSheetDialogFragment.androidInjector = dispatchingAndroidInjector;
    }
}
