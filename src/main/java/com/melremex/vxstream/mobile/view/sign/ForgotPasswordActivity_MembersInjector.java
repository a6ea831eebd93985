/*
 * Supplies a ForgotPasswordActivity with its seven dependencies once the activity object exists.
 * The constructor captures the providers, usually reached through create, and they are read only
 * when injectMembers runs. Injection goes through the helpers of DaggerAppCompatActivity for the
 * Android injector and AbstractActivity for the view model. AbsNetworkAwareActivity's helper then
 * sets the utility repository and force-login holder. Last come the three fields declared by the
 * activity itself, each set by a static setter of this class.
 */
package com.melremex.vxstream.mobile.view.sign;

import com.melremex.vxstream.common.model.entity.Country;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.common.config.ConfigManager;
import com.melremex.vxstream.mobile.wm.ForgotPasswordActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ForgotPasswordActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Holder for the force-login value. It is assigned by the AbsNetworkAwareActivity helper, not by
   * a setter in this class.
   */
  private final Provider<Variable<ForceLogin>> forceloginProvider;

  /**
   * SignInActivity and CountryFragment receive the same Variable<List<Country>> type. Whether all
   * three get one shared holder is decided by the binding's scope.
   */
  private final Provider<Variable<List<Country>>> countriesProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Arguments are stored without null checks, so a null provider is accepted here and only fails
   * later.
   */
  public ForgotPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ForgotPasswordActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.countriesProvider = countriesProvider;
    this.configManagerProvider = configManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ForgotPasswordActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<List<Country>>> countriesProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ForgotPasswordActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, countriesProvider, configManagerProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A null provider given to the constructor surfaces here as a NullPointerException. If any get
    // throws, every field after it in this sequence is left unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectCountries(instance, countriesProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Direct write from the same package; it overwrites any earlier value and stores null as is.
   */
  public static void injectCountries(ForgotPasswordActivity instance,
      Variable<List<Country>> countries) {
    instance.countries = countries;
  }

  public static void injectConfigManager(ForgotPasswordActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectPreferenceRepository(ForgotPasswordActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
