/*
 * Sets the dependencies of an AbstractActivity from two providers when Dagger injects it.
 * injectMembers asks each provider for one value per call. It passes the dispatching injector to
 * the setter Dagger supplies for its support activity, then assigns the view model.
 */
package org.fs.architecture.mvi.core;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

public final class AbstractActivity_MembersInjector<T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> implements MembersInjector<AbstractActivity<T, VM, VB>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<VM> viewModelProvider;

    public AbstractActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Builds an injector that only stores the two providers; neither provider is queried until
     * injectMembers runs.
     */
    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> MembersInjector<AbstractActivity<T, VM, VB>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VM> viewModelProvider) {
        return new AbstractActivity_MembersInjector(androidInjectorProvider, viewModelProvider);
    }

    public void injectMembers(AbstractActivity<T, VM, VB> abstractActivity) {
        // The inherited androidInjector field is filled through Dagger's own setter, because that
        // field belongs to DaggerAppCompatActivity in another package.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(abstractActivity, this.androidInjectorProvider.get());
        injectViewModel(abstractActivity, this.viewModelProvider.get());
    }

    /**
     * Writes the field directly, so the activity's viewModel must be reachable from this package;
     * static, so a view model can be set without building an injector.
     */
    public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectViewModel(AbstractActivity<T, VM, VB> abstractActivity, VM vm) {
        abstractActivity.viewModel = vm;
    }
}
