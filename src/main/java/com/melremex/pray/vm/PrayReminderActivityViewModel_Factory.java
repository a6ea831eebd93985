/*
 * Creates PrayReminderActivityViewModel instances from four providers: the prayer and preference
 * repositories, an AlarmScheduler and the reminder view. get reads them in that order and forwards
 * them to newInstance, which calls the constructor, so every get yields a new view model.
 * PrayReminderActivity_MembersInjector takes a Provider of this same view model type for the
 * activity's viewModel field.
 */
package com.melremex.pray.vm;

import com.melremex.pray.common.alarm.AlarmScheduler;
import com.melremex.pray.repo.PrayRepository;
import com.melremex.pray.view.reminder.PrayReminderActivityView;
import com.melremex.vxstream.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayReminderActivityViewModel_Factory implements Factory<PrayReminderActivityViewModel> {
  private final Provider<PrayRepository> prayRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AlarmScheduler> schedulerProvider;

  private final Provider<PrayReminderActivityView> viewProvider;

  public PrayReminderActivityViewModel_Factory(Provider<PrayRepository> prayRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<PrayReminderActivityView> viewProvider) {
    this.prayRepositoryProvider = prayRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrayReminderActivityViewModel get() {
    // The view is read last, after the repositories and scheduler. A provider that throws leaves
    // the later ones unread, and no model is built.
    return newInstance(prayRepositoryProvider.get(), preferenceRepositoryProvider.get(), schedulerProvider.get(), viewProvider.get());
  }

  public static PrayReminderActivityViewModel_Factory create(
      Provider<PrayRepository> prayRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AlarmScheduler> schedulerProvider, Provider<PrayReminderActivityView> viewProvider) {
    return new PrayReminderActivityViewModel_Factory(prayRepositoryProvider, preferenceRepositoryProvider, schedulerProvider, viewProvider);
  }

  public static PrayReminderActivityViewModel newInstance(PrayRepository prayRepository,
      PreferenceRepository preferenceRepository, AlarmScheduler scheduler,
      PrayReminderActivityView view) {
    return new PrayReminderActivityViewModel(prayRepository, preferenceRepository, scheduler, view);
  }
}
