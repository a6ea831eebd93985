/*
 * Declares the app-wide Dagger bindings. Each one is marked Singleton, so the component builds it
 * once and hands the same object to every consumer. Shared session state (user, profile, config,
 * categories, countries, login and email flags, deep link) sits in Variable wrappers seeded with
 * EMPTY or empty-list values, so readers get a placeholder until something replaces it. Storage
 * runs from default SharedPreferences into PreferenceRepositoryImp, and from the Context-built
 * Room database into EpisodeDao and then its proxy. Facebook login objects, notification and alarm
 * settings and a platform string complete the graph.
 */
package com.melremex.vxstream.mobile.common.di.module

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences

import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.room.Room

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.melremex.pray.common.alarm.AlarmManagerConfiguration
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Config
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.ForceLogin
import com.melremex.vxstream.common.model.entity.NeedEmail
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.anim.Animation
import com.melremex.vxstream.mobile.common.anim.AnimationImp
import com.melremex.vxstream.mobile.common.db.LocalStorage
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.db.migration.MIGRATION_1_2
import com.melremex.vxstream.mobile.common.db.migration.MIGRATION_2_3
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxyImp
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.device.DeviceImp
import com.melremex.vxstream.mobile.common.download.SizeConverter
import com.melremex.vxstream.mobile.common.download.SizeConverterImp
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.common.file.FileManagerImp
import com.melremex.vxstream.mobile.common.net.CustomCookieManager
import com.melremex.vxstream.mobile.common.net.CustomoCookieManagerImpV21
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.util.DynamicLinksManager
import com.melremex.vxstream.mobile.view.LandingActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class ProviderAppModule {

    /**
     * Starts as User.EMPTY rather than null, so consumers always read a non-null value before any
     * sign-in sets one.
     */
    @Provides
    @Singleton
    fun provideActiveUser(): Variable<User> = Variable(User.EMPTY)

    /**
     * The stored selected profile is read only once, when this singleton is first built; with
     * nothing stored it falls back to Profile.EMPTY.
     */
    @Provides
    @Singleton
    fun provideActiveProfile(sharedPreferences: PreferenceRepository): Variable<Profile> =
        Variable(sharedPreferences.selectedProfile ?: Profile.EMPTY)

    @Provides
    @Singleton
    fun provideActiveConfig(): Variable<Config> = Variable(Config.EMPTY)

    @Provides
    @Singleton
    fun provideActiveNewConfig(): Variable<ConfigResource> = Variable(ConfigResource.EMPTY)

    @Provides
    @Singleton
    fun provideActiveCategories(): Variable<List<Category>> = Variable(emptyList())

    @Provides
    @Singleton
    fun provideCountries(): Variable<List<Country>> = Variable(emptyList())

    @Provides
    @Singleton
    fun provideForceLogin(): Variable<ForceLogin> = Variable(ForceLogin.EMPTY)

    @Provides
    @Singleton
    fun provideAskedForEmail(): Variable<NeedEmail> = Variable(NeedEmail.EMPTY)

    @Provides
    @Singleton
    fun provideDeepLinkHandler(): Variable<DeepLink> = Variable(DeepLink.EMPTY)

    @Provides
    @Singleton
    @Named("IS_HUAWEI")
    fun isHuawei(): Boolean = isHuaweiProductFlavor()

    /**
     * Receives the same singleton Variable<Profile> built by provideActiveProfile, so this manager
     * and every other injector of that type share one instance.
     */
    @Provides
    @Singleton
    fun provideDynamicLinksManager(
        preferenceRepository: PreferenceRepository,
        profile: Variable<Profile>
    ): DynamicLinksManager =
        DynamicLinksManager(preferenceRepository, profile)

    /**
     * The app's default preferences file is the source for providePreferenceRepositoryImp, which
     * starts the preference chain.
     */
    @Provides
    @Singleton
    fun provideSharedPreference(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The permissions requested at Facebook login. The binding is a plain unqualified
     * Collection<String>, so any other binding of that exact type would conflict with it.
     */
    @Provides
    @Singleton
    fun provideFacebookPermissions(): Collection<String> = listOf("public_profile", "email")

    @Provides
    @Singleton
    fun provideCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    @Provides
    @Singleton
    fun provideLoginManager(): LoginManager = LoginManager.getInstance()

    /**
     * Room opens "storage.db" and chains the 1→2 and 2→3 migrations when upgrading. No destructive
     * fallback is configured, so an upgrade path these steps don't cover makes Room throw instead
     * of clearing stored data.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(context: Context): LocalStorage =
        Room.databaseBuilder(context, LocalStorage::class.java, "storage.db")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()

    /**
     * The DAO is taken from the single database built above, so every episode query goes through
     * that one instance.
     */
    @Provides
    @Singleton
    fun provideEpisodeDao(localStorage: LocalStorage): EpisodeDao = localStorage.episodeDao()

    @Provides
    @Singleton
    fun provideFileManager(context: Context): FileManager = FileManagerImp.shared(context)

    /**
     * Wraps the singleton DAO, so code that injects EpisodeDaoProxy and code that injects
     * EpisodeDao reach the same database.
     */
    @Provides
    @Singleton
    fun provideEpisodeDaoProxy(dao: EpisodeDao): EpisodeDaoProxy = EpisodeDaoProxyImp.shared(dao)

    @Provides
    @Singleton
    fun providePreferenceRepositoryImp(pref: SharedPreferences): PreferenceRepositoryImp =
        PreferenceRepositoryImp.shared(pref)

    @Provides
    @Singleton
    fun provideLanguageManagerImp(preferenceRepository: PreferenceRepository): LanguageManagerImp =
        LanguageManagerImp.shared(preferenceRepository)

    @Provides
    @Singleton
    fun provideDeviceImp(
        context: Context, preferenceRepository: PreferenceRepository
    ): Device = DeviceImp.shared(context, preferenceRepository)

    @Provides
    @Singleton
    fun provideAnimationImp(device: Device): Animation = AnimationImp.shared(device)

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManager {

        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Built from the same Context as the platform NotificationManager above, for callers that use
     * the AndroidX compat API.
     */
    @Provides
    @Singleton
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat {

        return NotificationManagerCompat.from(context)
    }

    @Provides
    @Singleton
    fun provideSizeConverter(): SizeConverter = SizeConverterImp.shared()

    /**
     * Points alarm-driven notifications at LandingActivity and passes the two notification
     * drawable resource ids.
     */
    @Provides
    @Singleton
    fun providePrayAlarmManagerConfig(context: Context): AlarmManagerConfiguration =
        AlarmManagerConfiguration(
            ComponentName(context, LandingActivity::class.java),
            R.drawable.ic_notification,
            R.drawable.ic_notification_large
        )

    /**
     * Uses the same flavor check as IS_HUAWEI: Huawei builds get "ANDROID_HUAWEI" and all others
     * get "Android". The binding is an unqualified String, so it is the one injected wherever a
     * plain String is requested.
     */
    @Provides
    @Singleton
    fun provideHeaderPatformType(): String =
        if (isHuaweiProductFlavor()) "ANDROID_HUAWEI" else "Android"

    /**
     * Singleton scope makes this one cookie manager instance serve the whole component.
     */
    @Provides
    @Singleton
    fun provideHilalCookieManager(): CustomCookieManager {

        return CustomoCookieManagerImpV21()
    }
}
