/*
 * Fills the fields of a PrayReminderActivity from eight Dagger providers. A caller obtains an
 * instance through create, then calls injectMembers on each activity. That method reads every
 * provider once and hands the values to two groups of setters. The injectors of the activity's
 * ancestor classes go first, then the four static setters below, which write the activity's own
 * fields directly. Each static setter can also be called alone to set just one field.
 */
package com.melremex.pray.view.reminder;

import android.content.SharedPreferences;

import com.melremex.pray.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.pray.common.alarm.AlarmScheduler;
import com.melremex.pray.vm.PrayReminderActivityViewModel;
import com.melremex.vxstream.common.lang.LanguageManager;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PrayReminderActivity_MembersInjector implements MembersInjector<PrayReminderActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches its values at that
   * moment. Whether a provider hands back a shared object or a new one is decided by its binding,
   * not here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayReminderActivityViewModel> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AlarmScheduler> schedulerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrayReminderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayReminderActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order and
   * wrapping them in a new injector.
   */
  public static MembersInjector<PrayReminderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayReminderActivityViewModel> viewModelProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrayReminderActivity_MembersInjector(
        androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, preferenceRepositoryProvider, schedulerProvider, languageManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PrayReminderActivity instance) {
    // Ancestor fields are filled before the activity's own: androidInjector first, then viewModel,
    // then the two network-aware fields. Each provider is read only when its line runs. A provider
    // that throws stops the later fields from being set and leaves the activity partly injected.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
    AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
    // The activity's own four fields are set last, in the same order as the constructor's
    // providers.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null from the provider is stored as is.
   * The field must be visible from this package for the assignment to compile.
   */
  public static void injectPreferenceRepository(PrayReminderActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectScheduler(PrayReminderActivity instance, AlarmScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectLanguageManager(PrayReminderActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectSharedPreferences(PrayReminderActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
