/*
 * Fills the injectable fields of a SuperAppHomeFragment from five providers. injectMembers takes
 * one value from each provider and writes it. The first two values go through the injector helpers
 * of DaggerFragment and BaseMvvmFragment, and the view-model factory, location manager and
 * preference repository are written straight into the fragment. The static inject methods let
 * other code set a single field without building this object.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.mobile.common.locations.LocationManager;
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SuperAppHomeFragment_MembersInjector implements MembersInjector<SuperAppHomeFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    /**
     * The providers are only stored here and not called, so no dependency is created until
     * injectMembers runs.
     */
    public SuperAppHomeFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    public static MembersInjector<SuperAppHomeFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider) {
        return new SuperAppHomeFragment_MembersInjector(androidInjectorProvider,
                supportFragmentInjectorProvider, viewModelFactoryProvider,
                locationManagerProvider, preferenceRepositoryProvider);
    }

    @Override
    public void injectMembers(SuperAppHomeFragment instance) {
        // The fields declared by the parent types are set first, through those types' own helpers,
        // so the writes to those fields stay with the classes that declare them.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseMvvmFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        // Each provider's get() runs once per injectMembers call. Whether the fragment shares an
        // instance with other code therefore depends on how each provider is scoped, not on this
        // class.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLocationManager(instance, locationManagerProvider.get());
        injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    }

    /**
     * This is a direct field write, so viewModelFactory must be visible from this package. The
     * same holds for the two setters below.
     */
    public static void injectViewModelFactory(SuperAppHomeFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLocationManager(SuperAppHomeFragment instance,
            LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectPreferenceRepository(SuperAppHomeFragment instance,
            PreferenceRepository preferenceRepository) {
        // No null check is made here, so a null argument is stored as it is.
        instance.preferenceRepository = preferenceRepository;
    }
}
