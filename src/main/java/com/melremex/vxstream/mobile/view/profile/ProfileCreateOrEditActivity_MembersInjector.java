/*
 * Fills a ProfileCreateOrEditActivity's injected fields from six Providers, as a Dagger
 * MembersInjector. injectMembers resolves each Provider once per call and writes the inherited
 * fields first: the Android injector, then the view model. Next come the utilRepository and
 * forcelogin fields, which AbsNetworkAwareActivity_MembersInjector handles. The static methods
 * here set only preferenceRepository and activeProfile.
 */
package com.melremex.vxstream.mobile.view.profile;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.ProfileCreateOrEditActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ProfileCreateOrEditActivity_MembersInjector implements MembersInjector<ProfileCreateOrEditActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProfileCreateOrEditActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Supplies the Variable<ForceLogin> that is handed to the network-aware base injector; this
   * class's own static methods never write it.
   */
  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<Profile>> activeProfileProvider;

  public ProfileCreateOrEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileCreateOrEditActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeProfileProvider = activeProfileProvider;
  }

  public static MembersInjector<ProfileCreateOrEditActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileCreateOrEditActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider) {
    return new ProfileCreateOrEditActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, activeProfileProvider);
  }

  @Override
  public void injectMembers(ProfileCreateOrEditActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The utilRepository and forcelogin writes go through the AbsNetworkAwareActivity injector, so
    // changes to how those fields are set belong there, not here.
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // If an earlier get() throws, these two fields are left unassigned while the inherited fields
    // above are already set.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveProfile(instance, activeProfileProvider.get());
  }

  /**
   * Plain field assignment: the target field must stay non-private for this class to compile, and
   * a null instance throws NullPointerException.
   */
  public static void injectPreferenceRepository(ProfileCreateOrEditActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Keeps the Variable<Profile> reference exactly as the provider returned it, replacing any
   * earlier value on the instance.
   */
  public static void injectActiveProfile(ProfileCreateOrEditActivity instance,
      Variable<Profile> activeProfile) {
    instance.activeProfile = activeProfile;
  }
}
