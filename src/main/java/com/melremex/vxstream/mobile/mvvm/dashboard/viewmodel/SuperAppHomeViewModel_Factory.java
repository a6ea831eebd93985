/*
 * Builds SuperAppHomeViewModel instances for the dependency graph from twelve providers: nine use
 * cases, a location manager, a preference repository and a Validation. get() resolves eleven of
 * them into constructor arguments through newInstance. It then sets the Validation as a field
 * through SuperAppHomeViewModel_MembersInjector, so the returned view model is fully wired. create
 * and newInstance are static entry points for code that already holds the providers or the
 * resolved values.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel;

import com.melremex.vxstream.common.repo.PreferenceRepository;
import com.melremex.vxstream.common.validation.Validation;
import com.melremex.vxstream.mobile.common.locations.LocationManager;
import com.melremex.vxstream.mobile.mvvm.usecase.GetClientAppsUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyDuaUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyHadithUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyVerseUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetImageCarouselUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetPlayLatestContentsUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetPrayerTimesAndWeatherUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetSubModuleListUseCase;
import com.melremex.vxstream.mobile.mvvm.usecase.GetWidgetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperAppHomeViewModel_Factory implements Factory<SuperAppHomeViewModel> {
    /**
     * There is one provider for each constructor dependency, in constructor order, and each is
     * asked for a value only inside get().
     */
    private final Provider<GetWidgetsUseCase> getWidgetsUseCaseProvider;

    private final Provider<GetPrayerTimesAndWeatherUseCase> getPrayerTimesAndWeatherUseCaseProvider;

    private final Provider<GetPlayLatestContentsUseCase> getPlayLatestContentsUseCaseProvider;

    private final Provider<GetSubModuleListUseCase> getSubmoduleListUseCaseProvider;

    private final Provider<GetClientAppsUseCase> getClientAppsUseCaseProvider;

    private final Provider<GetDailyHadithUseCase> getDailyHadithUseCaseProvider;

    private final Provider<GetImageCarouselUseCase> getImageCarouselUseCaseProvider;

    private final Provider<GetDailyDuaUseCase> getDailyDuaUseCaseProvider;

    private final Provider<GetDailyVerseUseCase> getDailyVerseUseCaseProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    /**
     * Validation is the only dependency that is not passed to the constructor. It is kept here so
     * that get() can inject it as a field after construction.
     */
    private final Provider<Validation> validationProvider;

    /**
     * The constructor only stores the providers, so building the factory creates no use case or
     * other dependency.
     */
    public SuperAppHomeViewModel_Factory(
            Provider<GetWidgetsUseCase> getWidgetsUseCaseProvider,
            Provider<GetPrayerTimesAndWeatherUseCase> getPrayerTimesAndWeatherUseCaseProvider,
            Provider<GetPlayLatestContentsUseCase> getPlayLatestContentsUseCaseProvider,
            Provider<GetSubModuleListUseCase> getSubmoduleListUseCaseProvider,
            Provider<GetClientAppsUseCase> getClientAppsUseCaseProvider,
            Provider<GetDailyHadithUseCase> getDailyHadithUseCaseProvider,
            Provider<GetImageCarouselUseCase> getImageCarouselUseCaseProvider,
            Provider<GetDailyDuaUseCase> getDailyDuaUseCaseProvider,
            Provider<GetDailyVerseUseCase> getDailyVerseUseCaseProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider,
            Provider<Validation> validationProvider) {
        this.getWidgetsUseCaseProvider = getWidgetsUseCaseProvider;
        this.getPrayerTimesAndWeatherUseCaseProvider = getPrayerTimesAndWeatherUseCaseProvider;
        this.getPlayLatestContentsUseCaseProvider = getPlayLatestContentsUseCaseProvider;
        this.getSubmoduleListUseCaseProvider = getSubmoduleListUseCaseProvider;
        this.getClientAppsUseCaseProvider = getClientAppsUseCaseProvider;
        this.getDailyHadithUseCaseProvider = getDailyHadithUseCaseProvider;
        this.getImageCarouselUseCaseProvider = getImageCarouselUseCaseProvider;
        this.getDailyDuaUseCaseProvider = getDailyDuaUseCaseProvider;
        this.getDailyVerseUseCaseProvider = getDailyVerseUseCaseProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.validationProvider = validationProvider;
    }

    /**
     * This method keeps no reference to instances it has built, so each call returns a distinct
     * view model.
     */
    @Override
    public SuperAppHomeViewModel get() {
        // Each call resolves all eleven constructor providers again. The arguments follow the
        // constructor's parameter order, and because every parameter has a distinct type, a
        // reordering would fail to compile instead of passing a value to the wrong parameter.
        SuperAppHomeViewModel instance = newInstance(getWidgetsUseCaseProvider.get(), getPrayerTimesAndWeatherUseCaseProvider.get(), getPlayLatestContentsUseCaseProvider.get(), getSubmoduleListUseCaseProvider.get(), getClientAppsUseCaseProvider.get(), getDailyHadithUseCaseProvider.get(), getImageCarouselUseCaseProvider.get(), getDailyDuaUseCaseProvider.get(), getDailyVerseUseCaseProvider.get(), locationManagerProvider.get(), preferenceRepositoryProvider.get());
        // Field injection happens only after the constructor returns, so the view model's
        // constructor and anything it calls cannot yet see the injected Validation.
        SuperAppHomeViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
        return instance;
    }

    /**
     * This static method does the same as the constructor. It takes providers rather than values,
     * so creating the dependencies is deferred until get().
     */
    public static SuperAppHomeViewModel_Factory create(
            Provider<GetWidgetsUseCase> getWidgetsUseCaseProvider,
            Provider<GetPrayerTimesAndWeatherUseCase> getPrayerTimesAndWeatherUseCaseProvider,
            Provider<GetPlayLatestContentsUseCase> getPlayLatestContentsUseCaseProvider,
            Provider<GetSubModuleListUseCase> getSubmoduleListUseCaseProvider,
            Provider<GetClientAppsUseCase> getClientAppsUseCaseProvider,
            Provider<GetDailyHadithUseCase> getDailyHadithUseCaseProvider,
            Provider<GetImageCarouselUseCase> getImageCarouselUseCaseProvider,
            Provider<GetDailyDuaUseCase> getDailyDuaUseCaseProvider,
            Provider<GetDailyVerseUseCase> getDailyVerseUseCaseProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider,
            Provider<Validation> validationProvider) {
        return new SuperAppHomeViewModel_Factory(getWidgetsUseCaseProvider, getPrayerTimesAndWeatherUseCaseProvider, getPlayLatestContentsUseCaseProvider, getSubmoduleListUseCaseProvider, getClientAppsUseCaseProvider, getDailyHadithUseCaseProvider, getImageCarouselUseCaseProvider, getDailyDuaUseCaseProvider, getDailyVerseUseCaseProvider, locationManagerProvider, preferenceRepositoryProvider, validationProvider);
    }

    /**
     * Calls the constructor with values that are already resolved and skips field injection. A
     * view model built only through newInstance therefore gets no Validation from this class;
     * get() is what adds it.
     */
    public static SuperAppHomeViewModel newInstance(GetWidgetsUseCase getWidgetsUseCase,
           GetPrayerTimesAndWeatherUseCase getPrayerTimesAndWeatherUseCase,
           GetPlayLatestContentsUseCase getPlayLatestContentsUseCase,
           GetSubModuleListUseCase getSubmoduleListUseCase,
           GetClientAppsUseCase getClientAppsUseCase, GetDailyHadithUseCase getDailyHadithUseCase,
           GetImageCarouselUseCase getImageCarouselUseCase,
           GetDailyDuaUseCase getDailyDuaUseCase, GetDailyVerseUseCase getDailyVerseUseCase,
           LocationManager locationManager, PreferenceRepository preferenceRepository) {
        return new SuperAppHomeViewModel(getWidgetsUseCase, getPrayerTimesAndWeatherUseCase, getPlayLatestContentsUseCase, getSubmoduleListUseCase, getClientAppsUseCase, getDailyHadithUseCase, getImageCarouselUseCase, getDailyDuaUseCase, getDailyVerseUseCase, locationManager, preferenceRepository);
    }
}
