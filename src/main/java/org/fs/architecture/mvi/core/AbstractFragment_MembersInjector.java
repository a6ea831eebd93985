/*
 * Sets three dependencies of an AbstractFragment when Dagger injects it: the dispatching injector
 * inherited from Dagger's support fragment, the view model, and a second dispatching injector
 * typed to Fragment. injectMembers asks each provider once, in that order. It writes the inherited
 * field through Dagger's own setter and the other two through this class's static setters. The two
 * dispatching injectors come from separate providers, so the fragment may hold two different
 * instances.
 */
package org.fs.architecture.mvi.core;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

public final class AbstractFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> implements MembersInjector<AbstractFragment<T, VM, VB>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<VM> viewModelProvider;
    /**
     * Typed to Fragment, unlike the Object-typed provider above; its value fills
     * supportFragmentInjector rather than the inherited androidInjector.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public AbstractFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> MembersInjector<AbstractFragment<T, VM, VB>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new AbstractFragment_MembersInjector(androidInjectorProvider, viewModelProvider, supportFragmentInjectorProvider);
    }

    public void injectMembers(AbstractFragment<T, VM, VB> abstractFragment) {
        // The inherited field goes through DaggerFragment's setter, since it is declared outside
        // this package.
        DaggerFragment_MembersInjector.injectAndroidInjector(abstractFragment, this.androidInjectorProvider.get());
        injectViewModel(abstractFragment, this.viewModelProvider.get());
        injectSupportFragmentInjector(abstractFragment, this.supportFragmentInjectorProvider.get());
    }

    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectViewModel(AbstractFragment<T, VM, VB> abstractFragment, VM vm) {
        abstractFragment.viewModel = vm;
    }

    /**
     * Static, so the field can be set alone; the argument must be the Fragment-typed injector, not
     * the Object-typed one.
     */
    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectSupportFragmentInjector(AbstractFragment<T, VM, VB> abstractFragment, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        abstractFragment.supportFragmentInjector = dispatchingAndroidInjector;
    }
}
