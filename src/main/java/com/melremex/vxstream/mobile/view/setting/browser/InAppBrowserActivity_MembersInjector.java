/*
 * Fills the dependency fields of an InAppBrowserActivity from six Dagger Providers. The
 * constructor or the static create factory stores the providers, and they are kept for the
 * injector's lifetime. Each injectMembers call asks every provider for a value once and writes it
 * into the activity. The first four values go through the static helpers of the
 * DaggerAppCompatActivity, AbstractActivity and AbsNetworkAwareActivity injectors. The last two go
 * through this class's own helpers, which other code can also call to set one field alone.
 */
package com.melremex.vxstream.mobile.view.setting.browser;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.net.CustomCookieManager;
import com.melremex.vxstream.mobile.wm.InAppBrowserActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

/**
 * Keeps no activity state, so one injector can be applied to any number of activities; each call
 * reads all six providers again.
 */
public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
    /**
     * The provider fields are final and assigned once in the constructor, and none is ever
     * replaced afterwards.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<InAppBrowserActivityViewModel> viewModelProvider;

    private final Provider<UtilRepository> utilRepositoryProvider;

    private final Provider<Variable<ForceLogin>> forceloginProvider;

    private final Provider<CustomCookieManager> cookieManagerProvider;

    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    public InAppBrowserActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InAppBrowserActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<CustomCookieManager> cookieManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.utilRepositoryProvider = utilRepositoryProvider;
        this.forceloginProvider = forceloginProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    public static MembersInjector<InAppBrowserActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<InAppBrowserActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<CustomCookieManager> cookieManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider) {
        // The arguments pass through unchanged, so a null provider is stored without complaint and
        // only fails with a NullPointerException when injectMembers calls get() on it.
        return new InAppBrowserActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, cookieManagerProvider, preferenceRepositoryProvider);
    }

    @Override
    public void injectMembers(InAppBrowserActivity instance) {
        // Steps run in a fixed order, inherited fields first. If a get() throws partway, the
        // fields set before it keep their values and the later ones stay unset.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
        // The activity's own fields, cookieManager and then preferenceRepository, are written only
        // after the four inherited ones are in place.
        injectCookieManager(instance, cookieManagerProvider.get());
        injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    }

    public static void injectCookieManager(InAppBrowserActivity instance,
            CustomCookieManager cookieManager) {
        // Plain field write with no null check, so passing null leaves the field null; the field
        // has to be visible from this package for the assignment to compile.
        instance.cookieManager = cookieManager;
    }

    public static void injectPreferenceRepository(InAppBrowserActivity instance,
            PreferenceRepository preferenceRepository) {
        instance.preferenceRepository = preferenceRepository;
    }
}
