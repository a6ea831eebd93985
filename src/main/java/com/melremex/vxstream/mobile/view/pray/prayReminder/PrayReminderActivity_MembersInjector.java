/*
 * Sets the injectable fields of a PrayReminderActivity from seven providers stored at
 * construction. On each injectMembers call it gets one value per provider. It first passes the
 * Android injector, view model, utility repository and force-login variable to the member
 * injectors of DaggerAppCompatActivity, AbstractActivity and AbsNetworkAwareActivity, then assigns
 * preferenceRepository, scheduler and languageManager through this class's own static helpers. The
 * helpers are public and static, so a single field can be set without an injector instance.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder;

import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.alarm.AlarmScheduler;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.wm.PrayReminderActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PrayReminderActivity_MembersInjector implements MembersInjector<PrayReminderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayReminderActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The AlarmScheduler provider feeds the field named scheduler, so its helper is injectScheduler,
   * named after the field rather than the type.
   */
  private final Provider<AlarmScheduler> schedulerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Nothing is fetched from the providers here; resolution waits for injectMembers.
   */
  public PrayReminderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayReminderActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<PrayReminderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayReminderActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new PrayReminderActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, schedulerProvider, languageManagerProvider);
  }

  /**
   * Fields are filled in a fixed order, the shared injectors before this activity's three fields.
   * Each provider is asked once per call, and a failing get() leaves every later field unset.
   */
  @Override
  public void injectMembers(PrayReminderActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Direct write to preferenceRepository with no null check; the field must be visible from this
   * package.
   */
  public static void injectPreferenceRepository(PrayReminderActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Stores the AlarmScheduler in the scheduler field exactly as given.
   */
  public static void injectScheduler(PrayReminderActivity instance, AlarmScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  /**
   * Stores the LanguageManager as given; it is the last field injectMembers sets, so it is still
   * unset while the earlier helpers run.
   */
  public static void injectLanguageManager(PrayReminderActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
