/*
 * Supplies a DeveloperSettingsActivity with its dependencies, taking each one from a Dagger
 * Provider held by this injector. The providers come in through the constructor or create and
 * never change. injectMembers calls get() on each provider once, in field order. It hands the
 * first four results to the base-type injectors of DaggerAppCompatActivity, AbstractActivity and
 * AbsNetworkAwareActivity. It then sets configManager and activeConfig through the two static
 * helpers at the end.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings;

import com.melremex.vxstream.common.model.entity.ConfigResource;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.wm.DeveloperSettingsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

/**
 * One instance can inject many activities, since the only state it holds is the six provider
 * references.
 */
public final class DeveloperSettingsActivity_MembersInjector implements MembersInjector<DeveloperSettingsActivity> {
    /**
     * Each provider is final and set in the constructor, so the set of sources is fixed once the
     * injector exists.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<DeveloperSettingsViewModel> viewModelProvider;

    private final Provider<UtilRepository> utilRepositoryProvider;

    private final Provider<Variable<ForceLogin>> forceloginProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<Variable<ConfigResource>> activeConfigProvider;

    public DeveloperSettingsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DeveloperSettingsViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<Variable<ConfigResource>> activeConfigProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.utilRepositoryProvider = utilRepositoryProvider;
        this.forceloginProvider = forceloginProvider;
        this.configManagerProvider = configManagerProvider;
        this.activeConfigProvider = activeConfigProvider;
    }

    public static MembersInjector<DeveloperSettingsActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DeveloperSettingsViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<Variable<ConfigResource>> activeConfigProvider) {
        // Only forwards its arguments to the constructor; nothing is validated, so a missing
        // provider surfaces later as a NullPointerException inside injectMembers.
        return new DeveloperSettingsActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, configManagerProvider, activeConfigProvider);
    }

    @Override
    public void injectMembers(DeveloperSettingsActivity instance) {
        // Inherited fields are filled before the activity's own. A provider that throws stops the
        // sequence, leaving earlier fields set and later ones untouched.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
        // configManager and activeConfig come last. Each is read from its provider on every
        // injection rather than cached here.
        injectConfigManager(instance, configManagerProvider.get());
        injectActiveConfig(instance, activeConfigProvider.get());
    }

    public static void injectConfigManager(DeveloperSettingsActivity instance,
            ConfigManager configManager) {
        // Assigns the field directly, so whatever is passed, null included, replaces the previous
        // value.
        instance.configManager = configManager;
    }

    public static void injectActiveConfig(DeveloperSettingsActivity instance,
            Variable<ConfigResource> activeConfig) {
        // Stores the Variable object itself, not its current content, so the activity sees
        // whatever the Variable holds when it later reads it.
        instance.activeConfig = activeConfig;
    }
}
