/*
 * Fills the injectable fields of an already created SelectAvatarActivity. injectMembers reads five
 * providers and hands each value to a static helper. The Android injector, view model, utility
 * repository and force-login variable go through the member injectors of DaggerAppCompatActivity,
 * AbstractActivity and AbsNetworkAwareActivity, and the active profile is set by this class's own
 * injectActiveProfile.
 */
package com.melremex.vxstream.mobile.view.avatar;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.SelectAvatarActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class SelectAvatarActivity_MembersInjector implements MembersInjector<SelectAvatarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SelectAvatarActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public SelectAvatarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectAvatarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  public static MembersInjector<SelectAvatarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectAvatarActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new SelectAvatarActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, activeProfileProvider);
  }

  @Override
  public void injectMembers(SelectAvatarActivity instance) {
    // Assignments follow the order shown, with the three shared injectors' helpers first and this
    // activity's own field last. If a provider throws, the fields after it are left unset by this
    // call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Public and static, so other code can set the field without building an injector. It assigns
   * directly, so activeProfile must be reachable from this package, and a null argument is stored
   * as is.
   */
  public static void injectActiveProfile(SelectAvatarActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}
