/*
 * Fills a ResetPasswordActivity with five dependencies. The constructor, or the static create
 * factory, stores one Provider per dependency, and injectMembers later asks each provider for a
 * value and writes it into the activity. The first four values go into fields declared higher in
 * the activity's class hierarchy, through the static helpers of the base-class injectors. Only
 * preferenceRepository is set by this class. Because the providers are kept rather than their
 * values, every injectMembers call fetches fresh values from them.
 */
package com.melremex.vxstream.mobile.view.sign.resetPassword;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.ResetPasswordActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ResetPasswordActivity_MembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ResetPasswordActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public ResetPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ResetPasswordActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Static factory that passes all five providers straight to the constructor in the same order
   * and returns the resulting injector.
   */
  public static MembersInjector<ResetPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ResetPasswordActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ResetPasswordActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Base-class fields are set before the activity's own field, starting with the Android
    // injector. Each get runs just before its field is assigned, so if a provider throws,
    // injection stops there and the later fields stay unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // This is the one field declared on ResetPasswordActivity itself.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Public and static, so code that already holds an activity and a value can set this single
   * field without building the injector. It assigns the field directly, so the field must be
   * visible from this package, and a null instance throws NullPointerException.
   */
  public static void injectPreferenceRepository(ResetPasswordActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
