/*
 * Runs the launch screen: it keeps any incoming link, starts optional monitoring and attribution
 * libraries from the stored config, then waits on four boolean gates (config loaded, splash done,
 * language loaded, notification permission settled) before handing the config to
 * ConfigEntityHelper.appOpeningFlow, whose callbacks open Welcome, the profile list or the
 * dashboard. Config and user results arrive through the view model's storage stream and are routed
 * by render on their operation type code. A config result runs firebaseFlow, which picks a Lottie,
 * image or plain-logo splash from the config's splash type. Splash assets are stored on disk
 * between launches and fetched again when the config's splash version rises above the stored one.
 * A user result sets the active user and profile, routes on the intent action and then finishes
 * this activity.
 */
package com.melremex.vxstream.mobile.view

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieCompositionFactory
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.NewRelic
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.configEntityHelper.ConfigEntityHelper
import com.melremex.vxstream.common.extensions.FileExtension
import com.melremex.vxstream.common.extensions.removeSpecialCharacter
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.ConfigSplashResource
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.model.entity.ForceLogin
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.SplashScreenTypeEnum
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.LanguageTranslationsInMemoryRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewLandingActivityBinding
import com.melremex.vxstream.mobile.model.LandingModel
import com.melremex.vxstream.mobile.model.event.LoadConfigEntityEvent
import com.melremex.vxstream.mobile.model.event.SignInIfNeededEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import com.melremex.vxstream.mobile.wm.LandingActivityViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also serves as a function from LayoutInflater to ViewBinding; invoke implements it by inflating
 * the landing layout binding.
 */
class LandingActivity :
        AbsBaseActivity<LandingModel, LandingActivityViewModel, ViewLandingActivityBinding>(),
        LandingActivityView,
        (LayoutInflater) -> ViewBinding {

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this notification request apart from any
         * other permission result.
         */
        const val NOTIFICATION_PERMISSION_REQUEST_CODE = 11

        /**
         * The same key is passed to every LottieCompositionFactory.fromUrl call here, so the
         * download and the later load of the splash animation name the same cache entry.
         */
        const val CACHE_KEY = "lottie.cache.key"
        /**
         * Together with SPLASH_IMAGE_PATH this names the one file that saveImage writes and
         * getSplashImageInternalStorage reads; both build the path the same way, so the two must
         * change together.
         */
        const val SPLASH_PARENT_IMAGE_PATH = "Images"
        const val SPLASH_IMAGE_PATH = "splash_image.png"
        /**
         * Directory under cacheDir checked by setupLottieAnimation; the check only finds a
         * download if this name and the scheme in animationUrlToFileName match where the
         * downloaded file actually lands.
         */
        const val LOTTIE_CACHE_PATH = "lottie_network_cache"

        init {
            // Runs once when the class is loaded, before any instance inflates its layout, so
            // vector drawables from resources work through AppCompat.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private val languageTranslationsInMemoryDataSource: LanguageTranslationsInMemoryRepository by lazy {
        LanguageTranslationsInMemoryRepository()
    }

    /**
     * Set to true by showForceUpdate when the config's minimum version is above the built-in one;
     * passed to appOpeningFlow when the opening flow runs.
     */
    private var forceUpdate = false
    private var profileSelected = false
    /**
     * Stays null when the activity starts without data or with a #no_app link.
     */
    private var openingUri: Uri? = null

    /**
     * Filled in render(User); navigateProfileOrSuperApp reads its profiles to pick the first one.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var activeConfig: Variable<ConfigResource>

    /**
     * Set in onCreate from the incoming link; render(User) compares it with DeepLink.EMPTY to
     * choose between the dashboard and profile routing.
     */
    @Inject
    lateinit var deepLinkHandle: Variable<DeepLink>

    @Inject
    lateinit var activeCategories: Variable<List<Category>>

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var utilRepository: UtilRepository

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Watched in attach; a true value signs the user out and restarts this activity.
     */
    @Inject
    lateinit var forcelogin: Variable<ForceLogin>

    /**
     * Created on first use, so Glide is only set up when a splash image has to be downloaded.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Set to true only in renderConfigADS, after a non-initial config result.
     */
    private val isConfigFetchObservable = Variable(false)

    /**
     * Set to true when the splash is done or skipped: at once for image and plain-logo splashes,
     * and for Lottie on animation end, cancel, load failure, a missing cache file or a newer
     * version.
     */
    internal val isRegularFlowObservable = Variable(false)

    /**
     * Set from the language fetch started in onCreate; stays false if the fetch fails and no
     * language list was saved earlier, which keeps the opening flow from starting.
     */
    internal val isLanguageFetchObservable = Variable(false)

    /**
     * Set to true by setupNotificationPermission or by the permission result, whatever the user
     * answers.
     */
    private val isNotificationPermissionObservable = Variable(false)

    override val layoutRes: Int get() {
        return R.layout.view_landing_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A link containing #no_app is reopened in the browser through a selector intent and not
        // kept; every other link becomes the shared deep link and the opening URI.
        intent.data?.let { data ->
            if (data.toString().contains("#no_app")) {
                val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                intent.data = data
                startActivity(intent)
            } else {
                deepLinkHandle.value = DeepLink(data)
                openingUri = data
            }
            // Clearing the data means later reads of intent.data see null; the link survives in
            // deepLinkHandle and, for setupOpeningFlow, in openingUri.
            intent.data = null
        }

        // Uses the config saved by an earlier run, since this launch's fetch has not finished yet;
        // if none is saved, both helpers get null and do nothing.
        preferenceRepository.configEntity.let { data ->
            getConfigNewRelic(data)
            appsFlayerUpdateAction(data)
        }

        // Runs on the IO dispatcher and fetches again each time the activity reaches STARTED; a
        // failure still opens the language gate when a language list was saved earlier, so startup
        // can go on with that list.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLanguage().let { response ->
                    when (response) {
                        is Resource.Failure -> {
                            isLanguageFetchObservable.value = preferenceRepository.languageList != null
                        }
                        is Resource.Success -> {
                            isLanguageFetchObservable.value = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the new intent's action is used; setIntent is not called, so later reads of intent (as
     * in setupOpeningFlow) still see the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent?.action ?: String.EMPTY
        checkIfIntentAction(action)

    }

    /**
     * The SHOW_PRAY action opens the dashboard with that action, which finishes this activity, and
     * then posts the pray tab event; any other action does nothing.
     */
    private fun checkIfIntentAction(actionParam: String) {
        when (actionParam) {
            "melremex.vxstream.SHOW_PRAY" -> {
                navigateActivityWithAction(actionParam, SuperAppDashboardActivity::class.java)
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabPray())
            }
            else -> {

            }
        }
    }

    override fun attach() {
        super.attach()
        // The permission answer is one of the four gates combined below, so it is asked for before
        // the rest of startup is wired.
        setupNotificationPermission()
        // Every model the view model emits goes to render, which sorts config and user results by
        // their operation type.
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        // Starts the config load whose result comes back through render as type 48 and opens the
        // config gate.
        accept(LoadConfigEntityEvent())

        // A refused token refresh sets force login: as the network-aware screens do, the login
        // is cleared and Landing restarts, which then opens the signed-out flow.
        disposeBag += forcelogin.asObservable().subscribe {
            if (it.value) {
                forcelogin.value = ForceLogin.EMPTY
                utilRepository.clearLoginData()
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }
        }

        // Emits the AND of the four gates each time any of them changes; combineLatest waits until
        // each has a value, and only a true result goes on, so the opening flow starts only after
        // the slowest of config render, splash, language fetch and permission.
        disposeBag += Observable.combineLatest(isConfigFetchObservable.asObservable(), isRegularFlowObservable.asObservable(), isLanguageFetchObservable.asObservable(),
                isNotificationPermissionObservable.asObservable()) { isConfigFetch, isRegularFlow, isLanguageFetch, isNotificationPermission ->
            isRegularFlow && isConfigFetch && isLanguageFetch && isNotificationPermission
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result) {
                        // Duration is taken in seconds, as the timer below uses TimeUnit.SECONDS.
                        val duration = preferenceRepository.configEntity?.splashScreen?.duration
                        val type = preferenceRepository.configEntity?.splashScreen?.type
                        // The type string is parsed again from the stored config; a null or
                        // unknown value leaves sste null.
                        var sste: SplashScreenTypeEnum? = null
                        if (type != null) {
                            try {
                                sste = SplashScreenTypeEnum.valueOf(type)
                            } catch (e: IllegalArgumentException) {
                                // The string does not match any enum value
                                println(e)
                            }
                        }
                        /* if image should dellay for few seconds else go to regular flow */
                        duration?.let { notNullDuration ->
                            if (sste == SplashScreenTypeEnum.image) {
                                // Only an image splash with a duration waits: a duration of 3
                                // delays the opening flow by 3 seconds, and both success and error
                                // of the timer still run it; any other splash, or a missing
                                // duration, runs the flow at once.
                                disposeBag += Completable.timer(notNullDuration.toLong(), TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            setupOpeningFlow(preferenceRepository.configEntity)
                                        }, {
                                            setupOpeningFlow(preferenceRepository.configEntity)
                                        })
                            } else {
                                setupOpeningFlow(preferenceRepository.configEntity)
                            }
                        } ?: setupOpeningFlow(preferenceRepository.configEntity)
                    }
                }

        sendLanguageToAnalytcs()
    }

    /**
     * A granted permission opens the gate at once; otherwise, from API 33 (TIRAMISU) the gate
     * waits for onRequestPermissionsResult, and below it POST_NOTIFICATIONS is not a runtime
     * permission, so the gate opens without a request.
     */
    private fun setupNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Request the permission if it has not been granted.
            // Use the Activity and the request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST_CODE)
            else {
                // No need to ask for permission on older Android versions (pre 13)
                isNotificationPermissionObservable.value = true
            }
        } else {
            isNotificationPermissionObservable.value = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // Any result for this request code opens the gate, whether granted, denied or an empty
            // array from a cancelled dialog, so a refusal does not stop startup.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isNotificationPermissionObservable.value = true
            } else {
                isNotificationPermissionObservable.value = true
            }
        }
    }

    /**
     * The operation type picks the payload: type 1 carries the user in model.data and type 48 the
     * config in model.config; other types do nothing. Of the failures, only a
     * SocketTimeoutException is shown to the user.
     */
    override fun render(model: LandingModel) {
        when (val state = model.state) {
            is Idle -> {
            }
            is Operation -> {
                when (state.type) {
                    1 -> {
                        render(model.data, state.initialState)
                    }
                    48 -> {
                        renderConfigADS(model.config, state.initialState)
                    }
                }
            }
            is Failure -> {
                when (state.error) {
                    is SocketTimeoutException -> {
                        handleTimeOutError()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Passed to appOpeningFlow as its first callback; shows a short error toast and closes the
     * activity.
     */
    private fun showConfigAdsErrorAndFinis() {
        Toast.makeText(this, "Config Error", Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Initial-state results are skipped, so only a finished config load opens the config gate and
     * starts the splash setup; the steps after it read the config from preferenceRepository.
     */
    private fun renderConfigADS(data: ConfigResource?, initialState: Boolean) {
        if (!initialState) {
            isConfigFetchObservable.value = true
            firebaseFlow()
        }
    }


    internal fun setupOpeningFlow(data: ConfigResource?) {

        // The intent is read when the flow runs; data removed in onCreate is taken from openingUri.
        val action = intent.action
        val params = intent.extras
        val uri = intent.data ?: openingUri

        // appOpeningFlow chooses which callback runs; in order they show the config error, show
        // the force-update prompt, open Welcome, open the dashboard twice, route an action, route
        // a URI, or send a sign-in-if-needed event.
        ConfigEntityHelper.appOpeningFlow(preferenceRepository, utilRepository, data, action, uri,
            { showConfigAdsErrorAndFinis() },
            forceUpdate,
            { showForceUpdate() },
            {
                /*go to login*/
                if ((uri != null && uri.path == "/en/login") || uri?.path == "/en/sign-up") {
                    Intent(this@LandingActivity, WelcomeActivity::class.java).apply {
                        putExtra("path", uri?.path)
                    }.run {
                        startActivity(this)
                    }
                    finish()
                } else {
                    resolveActivity(WelcomeActivity::class.java, Bundle())
                    finish()
                }
            },
            {
                // Both dashboard callbacks forward the launching intent's extras.
                resolveActivity(SuperAppDashboardActivity::class.java, params)
                finish()
            },
            {
                resolveActivity(SuperAppDashboardActivity::class.java, params)
                finish()
            },
            {
                /*action*/
                if (action != null) {
                    navigateActivityWithAction(action, SuperAppDashboardActivity::class.java, params)
                } else {
                    resolveActivity(SuperAppDashboardActivity::class.java, params)
                }
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabPray())
            },
            {
                /*uri*/
                if (uri != null) {
                    navigateActivityWithInt(uri, SuperAppDashboardActivity::class.java, params)
                } else {
                    resolveActivity(SuperAppDashboardActivity::class.java, params)
                }

            },
            {
                accept(SignInIfNeededEvent())
            }
        )
    }

    /**
     * Back closes the landing screen instead of the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun render(data: User, initialState: Boolean) {
        // Initial-state results are ignored, so routing and finish only happen once a real user
        // result arrives.
        if (!initialState) {
            activeUser.value = data

            val userProfiles = data.userProfiles
            // With exactly one profile it is chosen automatically: categories are cleared, the
            // profile is stored and made active, and the language is set from its langCode, an
            // empty code being passed when that is null.
            if (userProfiles != null && userProfiles.size == 1) {
                val userProfile = userProfiles[0]
                activeCategories.value = emptyList()

                preferenceRepository.selectedProfile = userProfile
                activeProfile.value = userProfile
                preferenceRepository.language = langCodeToLangType(userProfile.langCode ?: "")
            }
            val action = intent.action
            // Without an action the deep link is not checked and routing goes straight to
            // navigateProfileOrSuperApp.
            if (action != null) {
                when (action) {
                    "melremex.vxstream.SHOW_PRAY" -> {
                        // An empty stored profile sends the user to profile selection, otherwise
                        // to the dashboard; only the dashboard route gets the pray tab event.
                        // After the single-profile step above, the stored profile is no longer
                        // empty.
                        val callback = preferenceRepository.selectedProfile
                        val completed = when (callback) {
                            Profile.EMPTY -> {
                                ProfileListActivity::class.java
                            }
                            else -> {
                                SuperAppDashboardActivity::class.java
                            }
                        }
                        navigateActivityWithAction(action, completed)

                        when (completed) {
                            SuperAppDashboardActivity::class.java -> {
                                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.TabPray())
                            }
                            else -> {

                            }
                        }
                    }
                    else -> {
                        // With a stored deep link the dashboard opens with the extras; the link
                        // itself travels in the shared deepLinkHandle, not in this intent.
                        if (deepLinkHandle.value != DeepLink.EMPTY) {
                            resolveActivity(SuperAppDashboardActivity::class.java, intent.extras)
                        } else {
                            navigateProfileOrSuperApp()
                        }
                    }
                }
            } else {
                navigateProfileOrSuperApp()
            }
            // Closes the landing screen after whichever route ran above.
            finish()
        }
    }


    /**
     * Only an explicit false disables profile choice: then the active user's first profile is
     * selected and the dashboard opens, even when the user has no profiles; a true or null flag,
     * or no config, opens the profile list.
     */
    private fun navigateProfileOrSuperApp() {
        if (preferenceRepository.configEntity?.multiProfileEnabled == false) {
            activeUser.value.userProfiles?.firstOrNull()?.run {
                preferenceRepository.selectedProfile = this
                activeProfile.value = this
                profileSelected = true
            }

            resolveActivity(SuperAppDashboardActivity::class.java, intent.extras)
        } else {
            resolveActivity(ProfileListActivity::class.java)
        }
    }

    private fun firebaseFlow() {
        // Sets the image resize URLs first so images loaded later can use them, then picks the
        // splash from the type string.
        setImageResizeUrl()
        val splashScreenEntity: ConfigSplashResource? = preferenceRepository.configEntity?.splashScreen

        splashScreenEntity?.let { notNullSplashScreenEntity ->
            val type = notNullSplashScreenEntity.type
            var sste: SplashScreenTypeEnum? = null
            if (type != null) {
                try {
                    sste = SplashScreenTypeEnum.valueOf(type)
                } catch (e: IllegalArgumentException) {
                    // The string does not match any enum value
                    println(e)
                }
            }
            when (sste) {

                // The Lottie branch leaves the regular-flow gate to setupLottieAnimation, which
                // opens it on every path it takes; the other branches open it here.
                SplashScreenTypeEnum.lottie -> {
                    binding.lottieSplash.isVisible = true
                    setupLottieAnimation()
                }

                SplashScreenTypeEnum.image -> {
                    isRegularFlowObservable.value = true
                    setupRemoteImage(notNullSplashScreenEntity)
                }

                null -> {
                    // The type is missing or does not match any enum value
                    isRegularFlowObservable.value = true
                    showRegularLogo()
                    showForceUpdate()
                }
            }

        } ?: run {
            isRegularFlowObservable.value = true
            showRegularLogo()
            showForceUpdate()
        }
    }

    private fun showForceUpdate() {
        // Compares the config's minVersion with the fixed currentVersion; e.g. a minVersion of
        // 100600 is larger and shows the prompt, while a missing minVersion counts as 0 and never
        // does.
        preferenceRepository.configEntity?.forceUpdate?.let { forceUpdateEntity ->
            val min = forceUpdateEntity.minVersion ?: 0
            val currentVersion = 100568L
            if (min > currentVersion) {
                forceUpdate = true
                // Button index 1 opens the store page for this package and any other choice closes
                // the activity; an error starting the store is caught and only turned into a
                // string.
                showInfo(toLocalized("general_force_update_title"), toLocalized("general_force_update_message"), { which ->
                    if (which == 1) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=" + getPackageName())
                        try {
                            startActivity(intent)
                        } catch (e: Throwable) {
                            val sw = StringWriter()
                            e.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                        }

                    } else {
                        finish()
                    }
                }, toLocalized("str_update_title"))
            }
        }
    }


    private fun getConfigNewRelic(data: ConfigResource?) {
        // Starts monitoring only when the stored config enables it; attributes are set before
        // start, and any exception during setup is caught so startup goes on.
        data?.let {
            if (it.newRelicEnabled == true) {
                try {
                    NewRelic.setAttribute("environment", "test")
                    NewRelic.setAttribute("isTestFlight", true)
                    NewRelic.setAttribute("osPlatform", "Android")

                    NewRelic.withApplicationToken(getString(R.string.new_relic_application_token))
                            .withLogLevel(Log.ERROR)
                            .withCrashReportingEnabled(true)
                            .start(this.application)
                } catch (e: Throwable) {
                }

            }
        }
    }

    private fun appsFlayerUpdateAction(data: ConfigResource?) {
        // Runs only when the stored config enables it; init gets the key from resources and no
        // conversion listener (null), and any exception is caught so startup goes on.
        data?.let {
            if (it.appsFlyerEnabled == true) {
                try {
                    val appsFlyerInstance = AppsFlyerLib.getInstance()
                    appsFlyerInstance.setDebugLog(true)
                    appsFlyerInstance.setMinTimeBetweenSessions(0)
                    appsFlyerInstance.init(getString(R.string.apps_flayer_key), null, this.applicationContext)
                    appsFlyerInstance.start(this.applicationContext)
                } catch (e: Throwable) {
                }


            }
        }
    }

    private fun showRegularLogo() {
        binding.imgSplashLogo.isVisible = true
    }

    /**
     * Starts componentName with the given action and the optional extras, then finishes this
     * activity, which callers count on.
     */
    internal fun navigateActivityWithAction(actionParam: String, componentName: Class<*>, extras: Bundle? = null) {
        val intent = Intent(this, componentName)
        intent.action = actionParam
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /**
     * Same as navigateActivityWithAction but passes the URI as intent data; also finishes this
     * activity.
     */
    internal fun navigateActivityWithInt(intentParam: Uri, componentName: Class<*>, extras: Bundle? = null) {
        val intent = Intent(this, componentName)
        intent.data = intentParam
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    private fun setupLottieAnimation() {
        val source = preferenceRepository.configEntity?.splashScreen?.source

        val splashScreenResource = preferenceRepository.configEntity?.splashScreen
        // The non-null assertion throws if the splash config is missing; firebaseFlow only calls
        // this from inside its non-null splash branch.
        splashScreenResource!!

        // A newer splash version fetches the animation again for a later launch and shows the
        // plain logo now; otherwise a stored file, if present, is played.
        checkVersionSplashEntity(splashScreenResource, {
            isRegularFlowObservable.value = true
            downloadLottieAnimation(source)
            showRegularLogo()
            showForceUpdate()
        }, {
            try {
                // The file name comes from animationUrlToFileName; e.g. a source ending in .json
                // is looked for as lottie_cache_ plus the cleaned URL plus the JSON extension
                // under lottie_network_cache.
                if (!File(binding.lottieSplash.context.cacheDir.path + "/$LOTTIE_CACHE_PATH/" + animationUrlToFileName(source)).exists()) {
                    isRegularFlowObservable.value = true
                    downloadLottieAnimation(source)
                    showRegularLogo()
                    showForceUpdate()
                } else {
                    val task = LottieCompositionFactory.fromUrl(binding.lottieSplash.context, source, CACHE_KEY)
                    // On load the composition plays and the gate opens when the animation ends or
                    // is cancelled; showForceUpdate runs as playback starts, not after it ends. A
                    // load failure falls back to the logo.
                    task.addListener { result ->
                        binding.lottieSplash.setComposition(result)
                        binding.lottieSplash.playAnimation()
                        binding.lottieSplash.addAnimatorListener(object : Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {
                                // Called when the animation starts
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Called when the animation ends
                                isRegularFlowObservable.value = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // Called when the animation is cancelled
                                isRegularFlowObservable.value = true
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                // Called when the animation repeats
                            }
                        })
                        showForceUpdate()
                    }.addFailureListener {
                        isRegularFlowObservable.value = true
                        showRegularLogo()
                        showForceUpdate()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isRegularFlowObservable.value = true
                downloadLottieAnimation(source)
                showRegularLogo()
                showForceUpdate()
            }
        })
    }

    /**
     * Follows the Lottie version rule: a newer version downloads the image for a later launch
     * while this launch shows the logo; otherwise the saved image is shown, or the download starts
     * if none is saved. The regular-flow gate is already open before this runs.
     */
    private fun setupRemoteImage(splashScreenEntity: ConfigSplashResource) {
        val source = splashScreenEntity.source
        checkVersionSplashEntity(splashScreenEntity, {
            /*download splash image*/
            downloadImageWithGlide(source)
            showRegularLogo()
            showForceUpdate()
        }, {
            val imagePath = getSplashImageInternalStorage()
            if (imagePath != null) {
                binding.imgRemoteSplash.isVisible = true
                binding.imgRemoteSplash.setImageDrawable(Drawable.createFromPath(imagePath))
                showForceUpdate()
            } else {
                downloadImageWithGlide(source)
                showRegularLogo()
                showForceUpdate()
            }
        })
    }

    private fun downloadImageWithGlide(imageUrl: String?) {
        // Only a BitmapDrawable gives a bitmap; any other drawable type yields null, and saveImage
        // then writes nothing.
        glide.load(imageUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Image has successfully loaded
                val drawable = resource as? BitmapDrawable
                val bitmap: Bitmap? = drawable?.bitmap
                saveImage(bitmap)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Image resource is cleared
            }
        })
    }

    /**
     * Returns the absolute path only when the splash file exists, else null; getDir creates the
     * private directory if it is missing.
     */
    private fun getSplashImageInternalStorage(): String? {
        val cw = ContextWrapper(binding.root.context)
        val directory = cw.getDir(SPLASH_PARENT_IMAGE_PATH, Context.MODE_PRIVATE)
        val path = File(directory, SPLASH_IMAGE_PATH)
        if (path.exists()) {
            return path.absolutePath
        }


        return null
    }

    /**
     * Writes the single splash file as PNG, where the quality value of 100 has no effect; an
     * IOException is printed and not rethrown, and a null bitmap writes nothing.
     */
    private fun saveImage(bitmap: Bitmap?) {
        bitmap?.let {
            val cw = ContextWrapper(binding.root.context)
            val directory = cw.getDir(SPLASH_PARENT_IMAGE_PATH, Context.MODE_PRIVATE)
            val path = File(directory, SPLASH_IMAGE_PATH)
            try {
                val fos = FileOutputStream(path)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Clears Lottie's cache, then starts a fresh fetch under CACHE_KEY; the returned task is not
     * kept, so the fetch is made only for its caching.
     */
    private fun downloadLottieAnimation(animationUrl: String?) {
        LottieCompositionFactory.clearCache(binding.lottieSplash.context)
        LottieCompositionFactory.fromUrl(binding.lottieSplash.context, animationUrl, CACHE_KEY)
    }

    /**
     * Compares the config version with the stored one, runs exactly one callback, then stores the
     * config version even when it is lower; e.g. stored 2 and config 3 runs greaterThen and stores
     * 3, so a next launch with 3 runs lowerThen. A missing version counts as 0.
     */
    private fun checkVersionSplashEntity(splashScreenEntity: ConfigSplashResource, greaterThen: () -> Unit, lowerThen: () -> Unit) {
        val version = splashScreenEntity.version ?: 0
        if (version > preferenceRepository.splashScreenVersion) {
            greaterThen()
        } else {
            lowerThen()
        }
        preferenceRepository.splashScreenVersion = version
    }

    /**
     * Any URL not ending in .json is treated as a zip, so the name gets the ZIP extension; a null
     * URL gives an empty name.
     */
    private fun animationUrlToFileName(url: String?): String {
        url?.run {
            val extension = if (this.endsWith(".json")) {
                FileExtension.JSON
            } else {
                FileExtension.ZIP
            }
            /*return fileName*/
            return "lottie_cache_${this.removeSpecialCharacter()}${extension.extension}"
        } ?: also {
            return ""
        }
    }

    private fun setImageResizeUrl() {
        // Both values are copied into ConfigEntityHelper's shared fields and become null when the
        // config has no imageResize block.
        ConfigEntityHelper.resizeImageUrl = preferenceRepository.configEntity?.imageResize?.resizerUrl
        ConfigEntityHelper.imageDomain = preferenceRepository.configEntity?.imageResize?.imageDomain
    }

    private fun handleTimeOutError() {
        // Only button index 1 closes the activity; any other choice leaves the landing screen open
        // with no retry.
        showInfo(toLocalized("str_error_title"), toLocalized("str_error_timeout"), { which ->
            if (which == 1) {
                finish()
            }
        })
    }

    private fun sendLanguageToAnalytcs() {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun setUp(state: Bundle?) {
    }

    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewLandingActivityBinding.inflate(p1)
    }

}
