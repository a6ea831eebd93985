/*
 * Builds the application's Dagger object graph. It maps each service interface to the one
 * implementation Dagger should build for it, and it registers the app's services and activities so
 * they can be member-injected. Every @Binds method is scoped @Singleton, so the first request for
 * an interface builds the implementation through that class's injectable constructor, and every
 * later request from any screen or service gets the same object. Each @ContributesAndroidInjector
 * method produces a child graph per service or activity instance. That child graph sees all the
 * singletons bound here plus its own scoped bindings. The class is abstract and holds only
 * abstract methods, so Dagger reads it as declarations and never instantiates it.
 */
package com.melremex.vxstream.mobile.common.di.module

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkerFactory

import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.common.alarm.AlarmSchedulerImp
import com.melremex.pray.view.MontlyCalendarActivity
import com.melremex.pray.view.NearbyMosquesActivity
import com.melremex.pray.view.PrayCompassActivity
import com.melremex.pray.view.PrayMethodActivity
import com.melremex.pray.view.RamadanCalendarActivity
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.AnalyticsManagerImp
import com.melremex.vxstream.common.billing.BillingManager
import com.melremex.vxstream.common.billing.BillingManagerImp
import com.melremex.vxstream.common.dagger.ViewModelFactory
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.net.AuthorizationInterceptor
import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxy
import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.AuthEndpointProxy
import com.melremex.vxstream.common.net.proxy.AuthEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.ContinueEndpointProxy
import com.melremex.vxstream.common.net.proxy.ContinueEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.HuaweiGeocodeEndpointProxy
import com.melremex.vxstream.common.net.proxy.HuaweiGeocodeEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxy
import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxyImp
import com.melremex.vxstream.common.net.proxy.PurchaseEndPointProxy
import com.melremex.vxstream.common.net.proxy.PurchaseEndpointProxyImp
import com.melremex.vxstream.common.repo.ActiveDeviceRepository
import com.melremex.vxstream.common.repo.ActiveDeviceRepositoryImp
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.AuthRepositoryImp
import com.melremex.vxstream.common.repo.ContinueRepository
import com.melremex.vxstream.common.repo.ContinueRepositoryImp
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.DetailRepositoryImp
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.repo.FavoriteRepositoryImp
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepositoryImpl
import com.melremex.vxstream.common.repo.HomeRepository
import com.melremex.vxstream.common.repo.HomeRepositoryImp
import com.melremex.vxstream.common.repo.HuaweiGeocodeRepository
import com.melremex.vxstream.common.repo.HuaweiGeocodeRepositoryImp
import com.melremex.vxstream.common.repo.NotificationRepository
import com.melremex.vxstream.common.repo.NotificationRepositoryImp
import com.melremex.vxstream.common.repo.NotifyRepository
import com.melremex.vxstream.common.repo.NotifyRepositoryImp
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.common.repo.PaymentRepositoryImp
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.common.repo.PurchaseRepositoryImp
import com.melremex.vxstream.common.repo.SearchRepository
import com.melremex.vxstream.common.repo.SearchRepositoryImp
import com.melremex.vxstream.common.repo.TestRepository
import com.melremex.vxstream.common.repo.TestRepositoryImp
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.repo.UtilRepositoryImp
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.common.validation.ValidationImp
import com.melremex.vxstream.mobile.App
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.config.ConfigManagerImp
import com.melremex.vxstream.mobile.common.cw.ContinueEvent
import com.melremex.vxstream.mobile.common.cw.ContinueEventImp
import com.melremex.vxstream.mobile.common.di.scope.ForService
import com.melremex.vxstream.mobile.common.download.DownloadHelper
import com.melremex.vxstream.mobile.common.download.DownloadHelperImp
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.download.DownloadManagerImp
import com.melremex.vxstream.mobile.common.download.DownloadNotificationManager
import com.melremex.vxstream.mobile.common.download.DownloadNotificationManagerImp
import com.melremex.vxstream.mobile.common.download.DownloadService
import com.melremex.vxstream.mobile.common.download.DownloadSyncManager
import com.melremex.vxstream.mobile.common.download.DownloadSyncManagerImp
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManager
import com.melremex.vxstream.mobile.common.google.GoogleAuthTokenManagerImp
import com.melremex.vxstream.mobile.common.job.CustomWorkerFactory
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationManagerImp
import com.melremex.vxstream.mobile.common.net.LoggingInterceptor
import com.melremex.vxstream.mobile.common.pushnotification.MyFirebaseMessagingService
import com.melremex.vxstream.mobile.common.repo.DownloadRepository
import com.melremex.vxstream.mobile.common.repo.DownloadRepositoryImp
import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity
import com.melremex.vxstream.mobile.mvvm.duas.view.DuasActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithsActivity
import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppAuthProxy
import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppAuthProxyImp
import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppContentProxy
import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppContentProxyImp
import com.melremex.vxstream.mobile.mvvm.names.view.NamesActivity
import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioActivity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepositoryImp
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppRepository
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppRepositoryImp
import com.melremex.vxstream.mobile.mvvm.search.SearchActivity
import com.melremex.vxstream.mobile.mvvm.settings.SettingsActivity
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.MainActivity
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivity
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivity
import com.melremex.vxstream.mobile.view.helps.HelpsActivity
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivity
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity
import com.melremex.vxstream.mobile.view.profile.ProfileCreateOrEditActivity
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivity
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.setting.notification.NotificationActivity
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivity
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivity
import com.melremex.vxstream.mobile.view.subscriptions.PaymentMethodActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor

import org.fs.architecture.mvi.common.ForActivity

@Module
abstract class AppModule {
    /**
     * The parameter has the implementation type, so Dagger builds ValidationImp itself. If that
     * class has no injectable constructor, or one of its dependencies is unbound, the graph fails
     * at compile time rather than at run time.
     */
    @Binds
    @Singleton
    abstract fun bindValidation(validations: ValidationImp): Validation

    @Binds
    @Singleton
    abstract fun bindApplication(app: App): Application

    /**
     * This chains with the binding above: a request for Context resolves to Application, which
     * resolves to App. Every injected Context is therefore the application object and never an
     * activity. Removing either link breaks every class that asks for Context. Because this object
     * outlives all screens, the singletons below can hold it without keeping an activity alive.
     */
    @Binds
    @Singleton
    abstract fun bindContext(app: Application): Context

    /**
     * The language manager is a single shared instance, so any state the implementation keeps in
     * fields is the same for every screen that injects it.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageManager(manager: LanguageManagerImp): LanguageManager

    /**
     * The scope sits on the binding rather than only on the class. Callers of AuthEndpointProxy
     * therefore share one object even if AuthEndpointProxyImp carries no scope annotation. Code
     * that injects AuthEndpointProxyImp directly is outside this scope and may receive a separate
     * instance each time. The same holds for every interface-to-Imp pair in this module.
     */
    @Binds
    @Singleton
    abstract fun bindAuthEndpointProxy(proxy: AuthEndpointProxyImp): AuthEndpointProxy

    @Binds
    @Singleton
    abstract fun bindPartnerEndpointProxy(proxy: PartnerEndpointProxyImp): PartnerEndpointProxy

    @Binds
    @Singleton
    abstract fun bindContentEndpointProxy(proxy: ContentEndpointProxyImp): ContentEndpointProxy

    @Binds
    @Singleton
    abstract fun bindAccountingEndpointProxy(proxy: AccountingEndpointProxyImp): AccountingEndpointProxy

    /**
     * Geocoding uses three separate keys in this module: this endpoint proxy, a geocode repository
     * further down and a combined geocode repository. Each key can be injected on its own, and
     * each is a distinct singleton.
     */
    @Binds
    @Singleton
    abstract fun bindHuaweiGeocodeEndpointProxy(proxy: HuaweiGeocodeEndpointProxyImp): HuaweiGeocodeEndpointProxy

    @Singleton
    @Binds
    @Named("authorization_interceptor")
    abstract fun bindAuthorizationInterceptor(intercept: AuthorizationInterceptor): Interceptor

    /**
     * This is the same pattern under "logging_interceptor". LoggingInterceptor comes from the
     * mobile package, while AuthorizationInterceptor comes from the shared common package, and the
     * qualifier hides that difference from consumers. The order in which the two run inside an
     * HTTP client is decided by the consumer, not by this module.
     */
    @Singleton
    @Binds
    @Named("logging_interceptor")
    abstract fun bindLoggingInterceptor(intercept: LoggingInterceptor): Interceptor
    
    /**
     * Repository bindings start here. Each maps an interface from the shared common.repo package
     * to its Imp class. Because every one is a singleton, any data a repository keeps in fields
     * lives as long as the component that owns this module.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(repo: AuthRepositoryImp): AuthRepository

    @Binds
    @Singleton
    abstract fun bindPreferenceRepository(repo: PreferenceRepositoryImp): PreferenceRepository

    /**
     * TestRepository is bound with the same scope as the production repositories, so it is part of
     * every build of this graph and not only of tests.
     */
    @Binds
    @Singleton
    abstract fun bindTestRepository(repo: TestRepositoryImp): TestRepository

    @Binds
    @Singleton
    abstract fun bindPurchaseEndpointProxy(proxy: PurchaseEndpointProxyImp): PurchaseEndPointProxy

    @Binds
    @Singleton
    abstract fun bindConfigManager(manager: ConfigManagerImp): ConfigManager

    /**
     * This LocationManager is the app's own interface from common.locations, not
     * android.location.LocationManager. A class that needs the platform service cannot get it from
     * this binding.
     */
    @Binds
    @Singleton
    abstract fun bindLocationManager(manager: LocationManagerImp): LocationManager

    @Binds
    @Singleton
    abstract fun bindBillingManager(manager: BillingManagerImp): BillingManager

    @Binds
    @Singleton
    abstract fun bindAnalyticsManager(manager: AnalyticsManagerImp): AnalyticsManager

    @Binds
    @Singleton
    abstract fun bindUtilRepository(repo: UtilRepositoryImp): UtilRepository

    @Binds
    @Singleton
    abstract fun bindPurchaseRepository(repo: PurchaseRepositoryImp): PurchaseRepository

    @Binds
    @Singleton
    abstract fun bindPaymentRepository(repo: PaymentRepositoryImp): PaymentRepository

    @Binds
    @Singleton
    abstract fun bindActiveDeviceRepository(repo: ActiveDeviceRepositoryImp): ActiveDeviceRepository

    @Binds
    @Singleton
    abstract fun bindHomeRepository(repo: HomeRepositoryImp): HomeRepository

    @Binds
    @Singleton
    abstract fun bindDetailRepository(repo: DetailRepositoryImp): DetailRepository

    @Binds
    @Singleton
    abstract fun bindFavoriteRepository(repo: FavoriteRepositoryImp): FavoriteRepository

    @Binds
    @Singleton
    abstract fun bindSearchRepository(repo: SearchRepositoryImp): SearchRepository

    @Binds
    @Singleton
    abstract fun bindNotificationRepository(repo: NotificationRepositoryImp): NotificationRepository

    /**
     * ContinueRepository, ContinueEndpointProxy and ContinueEvent are three independent singleton
     * keys. Dagger links them only where an implementation's constructor asks for another of them.
     */
    @Binds
    @Singleton
    abstract fun bindContinueRepository(repo: ContinueRepositoryImp): ContinueRepository

    @Binds
    @Singleton
    abstract fun bindContinueEndpointProxy(proxy: ContinueEndpointProxyImp): ContinueEndpointProxy

    /**
     * ContinueEvent is a singleton, so every class injected with it, on any screen, holds the same
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindContinueEvent(event: ContinueEventImp): ContinueEvent

    @Binds
    @Singleton
    abstract fun bindGoogleAuthTokenManager(manager: GoogleAuthTokenManagerImp): GoogleAuthTokenManager


    @Binds
    @Singleton
    abstract fun bindGoogleAndHuaweiGeocodeRepository(repo: GoogleAndHuaweiGeocodeRepositoryImpl): GoogleAndHuaweiGeocodeRepository

    @Binds
    @Singleton
    abstract fun bindNotifyRepository(repo: NotifyRepositoryImp): NotifyRepository

    /**
     * The download feature uses five interfaces bound in this module: manager, sync manager,
     * notification manager, helper and repository. DownloadService is contributed below. Because
     * all five are singletons, whatever the service and the download screens inject from them
     * resolves to the same instances, which lets both sides work on one download state.
     */
    @Binds
    @Singleton
    abstract fun bindDownloadManager(manager: DownloadManagerImp): DownloadManager

    @Binds
    @Singleton
    abstract fun bindDownloadSyncManager(manager: DownloadSyncManagerImp): DownloadSyncManager

    /**
     * WorkManager's default factory creates workers reflectively from their (Context,
     * WorkerParameters) constructor, so workers that need injected dependencies need a custom
     * factory. This exposes the single CustomWorkerFactory under the WorkerFactory type. It only
     * takes effect where WorkManager is configured with the injected factory.
     */
    @Binds
    @Singleton
    abstract fun bindWorkerFactory(workerFactoryImp : CustomWorkerFactory): WorkerFactory

    /** The MVVM screens' view models come from the map of ViewModelProviderModule. */
    @Binds
    @Singleton
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The super-app side has its own auth and content proxies and repositories, from the mvvm
     * packages. They are keys distinct from AuthEndpointProxy and AuthRepository, so both auth
     * stacks coexist as separate singletons.
     */
    @Binds
    @Singleton
    abstract fun bindSuperAppAuthProxy(proxy: SuperAppAuthProxyImp): SuperAppAuthProxy

    @Binds
    @Singleton
    abstract fun bindSuperAppContentProxy(proxy: SuperAppContentProxyImp): SuperAppContentProxy

    @Binds
    @Singleton
    abstract fun bindSuperAppAuthRepository(repo: SuperAppAuthRepositoryImp): SuperAppAuthRepository

    @Binds
    @Singleton
    abstract fun bindSuperAppRepository(repo: SuperAppRepositoryImp): SuperAppRepository

    @Binds
    @Singleton
    abstract fun bindDownloadNotificationManaer(manager: DownloadNotificationManagerImp): DownloadNotificationManager

    @Binds
    @Singleton
    abstract fun bindDownloadHelper(helper: DownloadHelperImp): DownloadHelper

    @Binds
    @Singleton
    abstract fun bindHuaweiGeocodeRepository(repo: HuaweiGeocodeRepositoryImp): HuaweiGeocodeRepository

    /**
     * DownloadRepository comes from mobile.common.repo, not from the shared common.repo package
     * that supplies the other repositories. The import decides which interface is bound, so
     * changing it would rebind a different type.
     */
    @Binds
    @Singleton
    abstract fun bindDownloadRepository(repo: DownloadRepositoryImp): DownloadRepository

    /**
     * AlarmScheduler and AlarmSchedulerImp come from the pray package. Any pray screen registered
     * below that requests AlarmScheduler receives this one shared instance.
     */
    @Binds
    @Singleton
    abstract fun bindAlarmSchedulerManager(manager: AlarmSchedulerImp): AlarmScheduler

    @ForService
    @ContributesAndroidInjector
    abstract fun contributeDownloadService(): DownloadService


    /**
     * The messaging service uses the same arrangement. Without this entry, an injection request
     * from MyFirebaseMessagingService fails at run time, because no factory is registered for its
     * class. The compiler does not catch the omission.
     */
    @ForService
    @ContributesAndroidInjector
    abstract fun contributeMyFirebaseMessagingService(): MyFirebaseMessagingService

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeLandingActivity(): LandingActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * Dagger ties the generated subcomponent to the return type, SignInActivity. The method name
     * is only a label, so renaming it changes nothing at run time.
     */
    abstract fun contributeSignInActivity(): SignInActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeWelcomeActivity(): WelcomeActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeSignUpActivity(): SignUpActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun constribuAccountActivity(): AccountActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeVerificationActivity(): VerificationActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeResetPasswordActivity(): ResetPasswordActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeForgotPasswordActivity(): ForgotPasswordActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun constributePaymentMethodActivity(): PaymentMethodActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeProfileListActivity(): ProfileListActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeProfileCreateOrEditActivity(): ProfileCreateOrEditActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributePlayerActivity(): PlayerActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * Injector lookup uses the exact runtime class. LivePlayerActivity therefore needs its own
     * entry even if it shares code with PlayerActivity, and PlayerActivity's factory never serves
     * it.
     */
    abstract fun contributeLivePlayerActivity(): LivePlayerActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeCategoryEpisodeActivity(): CategoryEpisodeActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun constributeSubscriptionPlansActivity(): SubscriptionPlansActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun constributeChangePlanActivity(): ChangePlanActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeHelpActivity(): HelpsActivity


    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeSearchActivty(): SearchActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeMainActivity(): MainActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeLiveDetailActivity(): LiveDetailActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeEpisodeDetalActivity(): EpisodeDetailActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeActiveDeviceActivity(): ActiveDeviceActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeNotificationActivity(): NotificationActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeFragmentHolderActivity(): FragmentHolderActivity


    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * The mvvm screens from here on use the same two activity modules as the screens in the view
     * packages. Both styles therefore see an identical set of activity-scoped bindings.
     */
    abstract fun contributeDuasActivity(): DuasActivity


    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeQuranActivity(): QuranActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeQuranRadioActivity(): QuranRadioActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * PrayReminderActivity and the other pray-package screens are injected through this app's
     * graph rather than one of their own. Any shared dependency they request, such as
     * AlarmScheduler, is the singleton bound above.
     */
    abstract fun contributePrayReminderActivity(): PrayReminderActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeMontlyCalendarActivity(): MontlyCalendarActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeRamadanCalendarActivity(): RamadanCalendarActivity
    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeSuperAppDashboardActivity(): SuperAppDashboardActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeHadithsActivity(): HadithsActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeTasbihActivity(): TasbihActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * As with every entry, the method name has no effect; the NamesActivity return type alone
     * selects which class this injector serves.
     */
    abstract fun contributeSuperNamesActivity(): NamesActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributePrayCompassActivity(): PrayCompassActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributePrayMethodActivity(): PrayMethodActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeNearbyMosquesActivity(): NearbyMosquesActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * PrayerTimesActivity from the mvvm package and the pray-package screens each get separate
     * subcomponents. They share only singletons, never activity-scoped objects.
     */
    abstract fun contributePrayerTimesActivity(): PrayerTimesActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeAppSettingActivity(): AppSettingActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeAppSettingPickActivity(): AppSettingPickActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeSelectAvatarActivity(): SelectAvatarActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeLocationInfoActivity(): LocationInfoActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeInAppBrowserActivity(): InAppBrowserActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeMyListActivity(): MyListActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeDeveloperSettingsActivity(): DeveloperSettingsActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeAccounteleteActivity(): AccountDeleteActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeCustomerSupportActivity(): CustomerSupportActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeInviteActivity(): InviteActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    abstract fun contributeDownloadActivty(): DownloadActivity

    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * Each subcomponent's graph is validated on its own at compile time. If a screen's injected
     * fields need a binding from ProviderActivityModule, leaving that module out of its list fails
     * the build for that screen. A new screen should copy the same annotation block with both
     * modules.
     */
    abstract fun contributeDownloadDetailActivity(): DownloadDetailActivity


    @ForActivity
    @ContributesAndroidInjector(
        modules = [
            ActivityModule::class,
            ProviderActivityModule::class
        ]
    )
    /**
     * Removing an entry here does not break compilation of the activity itself. The failure
     * appears only when that screen asks to be injected at run time and finds no factory for its
     * class.
     */
    abstract fun contributeCustomPaymentActivity(): CustomPaymentActivity

}
