/*
 * Runs full-screen playback of one episode at a time: it takes an episode, an id or a code from
 * the start arguments, then either plays an offline file directly or asks the view model for the
 * episode and play URL, which come back through render. The first load creates a VxPlayerView
 * inside a posted block; later episodes reuse it and only change the URL, and onDestroy releases
 * it. attach() turns controller clicks, seek-bar moves and double-tap steps into Rx subscriptions,
 * and a one-second interval calls renderController to update the seek bar, skip buttons, the
 * next-episode prompt and end-of-video handling. While playback runs, renderRequest sends delayed
 * continue-watching events, and connectivity changes pause or resume online playback.
 */
package com.melremex.vxstream.mobile.view.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.viewbinding.ViewBinding

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay2.PublishRelay
import com.melremex.vxplayer.core.VxPlayerView
import com.melremex.vxplayer.listeners.VxAdPlaybackListener
import com.melremex.vxplayer.listeners.VxCastStateListener
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.PlayerConfiguration
import com.melremex.vxplayer.model.PlayerStartOptionsConfiguration
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.SubtitleTextSizeType
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxplayer.model.VxPlayerException
import com.melremex.vxstream.common.actionTypeHelpers.CastActionHelper
import com.melremex.vxstream.common.actionTypeHelpers.QualityActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.AnalyticsParams
import com.melremex.vxstream.common.extensions.isNextEpisodeActive
import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.bitmovinAnalyticsEnabled
import com.melremex.vxstream.common.model.entity.getAvodOrSvodName
import com.melremex.vxstream.common.model.entity.getUserType
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import com.melremex.vxstream.mobile.common.cw.CWException
import com.melremex.vxstream.mobile.common.cw.ContinueEvent
import com.melremex.vxstream.mobile.common.cw.ContinueEventCallback
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.databinding.ViewPlayerActivityBinding
import com.melremex.vxstream.mobile.databinding.ViewPlayerUiBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent
import com.melremex.vxstream.mobile.model.event.GetEpisodeByCodeEvent
import com.melremex.vxstream.mobile.model.event.GetEpisodeEvent
import com.melremex.vxstream.mobile.model.event.SomeThingPlayedEvent
import com.melremex.pray.util.async
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.toRemainingTime
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningLandscapeDialogFragment
import com.melremex.vxstream.mobile.view.player.callback.PlaybackSpeedChangeCallback
import com.melremex.vxstream.mobile.view.player.callback.SubtitleChangeCallback
import com.melremex.vxstream.mobile.view.player.callback.VideoTrackChangeCallback
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.widget.CustomMediaRouteButton
import com.melremex.vxstream.mobile.widget.PlayerControllerAnimationListener
import com.melremex.vxstream.mobile.wm.PlayerActivityViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observables.ConnectableObservable

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also implements the (LayoutInflater) -> ViewBinding function type through invoke. As a
 * View.OnTouchListener it is installed on the content root so touches reach the double-tap
 * detector.
 */
class PlayerActivity :
    AbsBaseActivity<PlayerModel, PlayerActivityViewModel, ViewPlayerActivityBinding>(),
    PlayerActivityView,
    View.OnTouchListener,
    (LayoutInflater) -> ViewBinding {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Builds the continue-watching payload in renderRequest from the episode, progress and
     * duration in seconds, and the "playing" state.
     */
    @Inject
    lateinit var continueEvent: ContinueEvent

    /**
     * Checks for an active subscription in adsButtonVisibility and derives the user type for the
     * analytics brand in praperePlayer.
     */
    @Inject
    lateinit var validation: Validation

    /**
     * Its current value supplies the user type that praperePlayer puts into the analytics brand
     * string.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    /**
     * Glide requests are bound to this activity, so loads into the logo view follow its lifecycle.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * Binds the already inflated controller layout on first access, so it must not be read before
     * binding exists. Several of its views are nullable and are set with ?. because some layouts
     * may lack them.
     */
    val playerControllerBinding: ViewPlayerUiBinding by lazy {
        ViewPlayerUiBinding.bind(binding.viewPlayerController)
    }

    /**
     * Comes from a boolean resource and is passed to SubtitleTextSizeHelper when subtitles are
     * styled.
     */
    internal val isTabletDevice: Boolean by lazy { resources.getBoolean(R.bool.isTablet) }

    private val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Long.MIN_VALUE means no id was passed. setUp and attach compare against this value, not
     * against null.
     */
    private var episodeId: Long = Long.MIN_VALUE

    /**
     * Stays Episode.EMPTY until it is read from the arguments or replaced in loadData. Most UI
     * decisions in this class read it, so it must be assigned before setupEpisode and
     * praperePlayer run.
     */
    var episode: Episode = Episode.EMPTY

    /**
     * An empty string means no code was passed. In attach a non-empty code takes priority over
     * episodeId.
     */
    private var episodeCode: String = String.EMPTY

    /**
     * Null until the first praperePlayer call creates it inside a posted block, so code that runs
     * right after that call still sees null. destroyPlayer sets it back to null, and every use
     * goes through ?. for that reason.
     */
    var playerView: VxPlayerView? = null

    /**
     * Id of the episode for which the next-episode prompt is showing. -1 means none, which lets
     * the prompt show once per pass through the episode.
     */
    private var nextEpisodeWorkForId: Long = -1

    /**
     * Playback position in milliseconds when the prompt appeared. If the position falls back below
     * it, renderController hides the prompt again.
     */
    private var nextEpisodeLastWatchedPosition: Long = 0

    /**
     * Set once the end of the video is detected so that checkVideoCompleated and the prompt logic
     * stop firing. loadData clears it when the next episode arrives.
     */
    private var nextEpisodeDisableForLoadingNewEpisode = false

    /**
     * When non-empty, a newly created player starts with this subtitle language instead of the
     * device locale language.
     */
    var nextEpisodeSubtitle: String = ""

    /**
     * When non-empty, a newly created player starts with this dubbing language instead of the
     * device locale language.
     */
    var nextEpisodeDubbing: String = ""

    /**
     * Set and cleared by the ad playback listener. While it is true, renderController keeps both
     * skip buttons invisible.
     */
    private var isAdsPlaying = false

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var playerAnalytics: PlayerAnalytics

    /**
     * Applied to the subtitle view when the player is created and replaced when a size is chosen
     * in the video-track dialog.
     */
    var currentSubtitleTextSize: SubtitleTextSize = SubtitleTextSize(SubtitleTextSizeType.MEDIUM)

    /**
     * seekCallback resets it to false, and detach removes that callback from ThreadManager.
     */
    private val seekFlag: AtomicBoolean = AtomicBoolean(false)

    private val seekCallback: Runnable by lazy { Runnable { seekFlag.set(false) } }

    /**
     * 24sp on tablets and 16sp elsewhere, converted to pixels with the display metrics. For
     * example, with a scaled density of 2.0, 16sp gives 32px.
     */
    private val textSize: Float by lazy {
        if (device.isTabletDevice) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                24f,
                this.resources.displayMetrics
            )
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                this.resources.displayMetrics
            )
        }
    }

    /**
     * Creates the TextViews that the replay and forward ViewSwitchers use. The size is set in
     * COMPLEX_UNIT_PX because textSize is already in pixels.
     */
    private val switcherFactory: ViewSwitcher.ViewFactory by lazy {
        ViewSwitcher.ViewFactory {
            val textView = TextView(this)
            TextViewCompat.setTextAppearance(textView, R.style.CustomTextAppearance_Bold)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setTextColor(Color.WHITE)
            return@ViewFactory textView
        }
    }

    /**
     * The window's content root. It receives the touch listener, and its post delays player
     * creation until after the current main-thread message.
     */
    internal val overlay: ViewGroup by lazy { findViewById<ViewGroup>(android.R.id.content) }

    /**
     * A positive value is one more rewind step and 0 resets the total. Double taps send 1, the
     * controller button sends its own value, and seekTo sends 0.
     */
    internal val replay: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }
    internal val forward: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }

    /**
     * Running rewind total: every positive input after the first adds 10 and a 0 resets it, so
     * after a reset two taps give 10 and then 20. The first value ever received passes through
     * unchanged, because scan emits its seed item. replay(1) hands the latest total to late
     * subscribers, and nothing flows until attach calls connect().
     */
    private val replayState: ConnectableObservable<Int> by lazy {
        replay.scan { i, i1 ->
            if (i1 > 0) {
                i + 10
            } else {
                0
            }
        }.replay(1)
    }
    /**
     * Forward counterpart of replayState, with the same add-10-or-reset rule. It is connected in
     * attach.
     */
    private val forwardState: ConnectableObservable<Int> by lazy {
        forward.scan { i, i1 ->
            if (i1 > 0) {
                i + 10
            } else {
                0
            }
        }.replay(1)
    }

    /**
     * Used by both text switchers so the step counter slides in. setupEpisode sets it for each
     * episode.
     */
    private val inAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.translate_text_in)
    }

    private val outAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.translate_text_out)
    }

    /**
     * Read once, on first use, by size, start and end.
     */
    private val metrics: DisplayMetrics by lazy { this.resources.displayMetrics }

    /**
     * One third of the screen width. For example, a 1080px width gives 360, so start covers x from
     * 0 up to 360 and end covers x from 720 up to 1080, both at full screen height.
     */
    private val size: Int by lazy { metrics.widthPixels / 3 }

    internal val start: Rect by lazy { Rect(0, 0, size, metrics.heightPixels) }
    internal val end: Rect by lazy {
        Rect(
            metrics.widthPixels - size,
            0,
            metrics.widthPixels,
            metrics.heightPixels
        )
    }

    /**
     * Holds the pending continue-watching request. renderRequest disposes the old one before it
     * schedules a new one, and detach disposes it.
     */
    private var disposable: Disposable = Disposables.empty()

    /**
     * Routes player events: loading start and stop toggle the progress bar, errors are only
     * logged, video size changes move the logo, and completion refreshes the controller. It is
     * registered only when a player is first created, so it stays attached across URL changes, and
     * it is unregistered in onDestroy.
     */
    private val callback by lazy {
        SimpleBitmovinListener(
            startProgress = {
                progressState(true)
            },
            errorCallback = {
                handleError(it)
            },
            videoSizeChangeCallback = { s, i ->
                addLogo(s, i)
            },
            stopProgress = {
                progressState(false)
            },
            complete = {
                renderController()
            },
            cwCallback = cwCallback
        )
    }

    /**
     * Called with the video surface width and height. If the player shows an ad image, the logo is
     * hidden and no image is loaded. Otherwise offsets scale positionX and positionY by the
     * surface size. For example, width 1920 with positionX 11 gives offsetX 96. With regionX
     * RIGHT, a frame at x 0 and 1920 wide, and sizeWidth 150, the logo x becomes 1920 - 96 - 150 =
     * 1674. Region values other than LEFT, RIGHT, TOP and BOTTOM place that axis at 0.
     */
    internal fun addLogo(surfaceWidthValue: Int, surfaceHeightValue: Int) {
        if (playerView?.showAdsImageView() == true) {
            binding.imgPlayerLogo.visibility = View.GONE
            return
        }
        if (episode.playerLogoEnabled != true) {
            binding.imgPlayerLogo.visibility = View.GONE
        } else {
            binding.imgPlayerLogo.visibility = View.VISIBLE
            val contentFrame = findViewById<AspectRatioFrameLayout>(androidx.media3.ui.R.id.exo_content_frame)
            val playerViewLayout = findViewById<ViewGroup>(R.id.viewPlayerViewLayout)
            // logo position is given on a 220 unit grid relative to the video surface
            val offsetX = surfaceWidthValue.toDouble() * (episode.onScreenLogo?.positionX ?: 0.0) / 220
            val offsetY = surfaceHeightValue.toDouble() * (episode.onScreenLogo?.positionY ?: 0.0) / 220
            val logoX: Number = when (episode.onScreenLogo?.regionX) {
                "LEFT" -> contentFrame.x + offsetX
                "RIGHT" -> contentFrame.x + contentFrame.width - offsetX - (episode.onScreenLogo?.sizeWidth ?: 0)
                else -> 0f
            }
            val logoY: Number = when (episode.onScreenLogo?.regionY) {
                "BOTTOM" -> contentFrame.y + contentFrame.height - offsetY - (episode.onScreenLogo?.sizeHeight ?: 0)
                "TOP" -> contentFrame.y + offsetY
                else -> 0f
            }
            (binding.imgPlayerLogo.parent as? ViewGroup)?.removeView(binding.imgPlayerLogo)
            binding.imgPlayerLogo.x = logoX.toFloat()
            binding.imgPlayerLogo.y = logoY.toFloat()
            val layoutParams = binding.imgPlayerLogo.layoutParams
            // A missing or zero sizeWidth falls back to WRAP_CONTENT. The height below follows the
            // same rule.
            layoutParams.width =
                if (episode.onScreenLogo?.sizeWidth != null && episode.onScreenLogo?.sizeWidth != 0)
                    episode.onScreenLogo?.sizeWidth!!
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height =
                if (episode.onScreenLogo?.sizeHeight != null && episode.onScreenLogo?.sizeHeight != 0)
                    episode.onScreenLogo?.sizeHeight!!
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            binding.imgPlayerLogo.layoutParams = layoutParams
            playerViewLayout.addView(binding.imgPlayerLogo)
        }
        // Runs whether or not the logo is enabled. Offline episodes get a bundled drawable, and
        // online ones get the onScreenLogo logo value.
        glide.load(
            if (episode.isOffline)
                ContextCompat.getDrawable(this, R.drawable.ic_mosque)
            else
                episode.onScreenLogo?.logo
        ).into(binding.imgPlayerLogo)
    }

    /**
     * Only writes the error message to the log under the VxPlayerError tag. Nothing is shown to
     * the user here.
     */
    internal fun handleError(it: VxPlayerException) {
        Log.d("VxPlayerError", it.errorMessage)
    }

    /**
     * Forwards every ContinueEventCallback method to a PlayerContinueCallback built for this
     * activity, except paused. paused only refreshes the controller, and only when isAvailable()
     * is true.
     */
    private val cwCallback by lazy {
        object : ContinueEventCallback by PlayerContinueCallback(this@PlayerActivity) {
            override fun paused() {
                if (isAvailable()) renderController()
            }
        }
    }

    /**
     * Returns false for taps in the middle third, so those taps are not reported as consumed.
     */
    private val simpleGestureCallback by lazy {
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // double tap on the left third rewinds, on the right third skips ahead
                when {
                    start.contains(e.x.toInt(), e.y.toInt()) -> replay.accept(1)
                    end.contains(e.x.toInt(), e.y.toInt()) -> forward.accept(1)
                    else -> return false
                }
                return true
            }
        }
    }

    /**
     * At the end of any pinch, in either direction, calls setFitRatio on the current player, if
     * there is one.
     */
    private val pinchGesuture = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            this@PlayerActivity.playerView?.player?.setFitRatio()
            super.onScaleEnd(detector)
        }
    }
    /**
     * Created in onCreate and cleared in onDestroy. Only onTouchEvent feeds it.
     */
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Created lazily with the double-tap listener. onTouch sends it every touch that reaches the
     * content root.
     */
    private val gesture by lazy { GestureDetector(this, this.simpleGestureCallback) }

    override val layoutRes: Int get() {
        return R.layout.view_player_activity
    }

    /**
     * The window is made secure and immersive before super.onCreate. The Cast context is obtained
     * only when Play services report SUCCESS; otherwise castContext stays null and prepare
     * receives null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        hideSystemControllers()
        super.onCreate(savedInstanceState)
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            castContext = CastContext.getSharedInstance(applicationContext)
        }
        // Keeps the screen awake for the whole activity. renderController also toggles
        // keep-screen-on on the player layout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Double taps on the content root go through onTouch to the gesture detector.
        overlay.setOnTouchListener(this)
        binding.viewReplayText.setFactory(switcherFactory)
        binding.viewForwardText.setFactory(switcherFactory)
        // Starts observing connectivity here so drops and reconnects are handled for as long as
        // the activity lives.
        observerConnectivityLiveData()
        setPlayerControllerAnimationListener()

        scaleGestureDetector = ScaleGestureDetector(this, pinchGesuture)

        adsButtonVisibility()
    }

    /**
     * The ads button is visible only when the config is AVOD, the user has no active subscription,
     * airplane mode is off and a Wi-Fi or cellular network is present. In every other case it is
     * GONE. If the config is null, visibility is left as it is.
     */
    private fun adsButtonVisibility() {
        val configEntity = preferenceRepository.configEntity
        configEntity?.let {
            val isAvod = it.isAvod()
            val isSubscribedPlan = validation.checkHasActiveSubscription()
            if (isAvod && !isSubscribedPlan) {
                val isAirplaneMode: Boolean = isAirplaneModeEnabled(this)
                val isConnected: Boolean = isInternetConnected(this)

                if (!isAirplaneMode && isConnected) {
                    playerControllerBinding.viewAds?.visibility = View.VISIBLE
                } else
                    playerControllerBinding.viewAds?.visibility = View.GONE
            } else
                playerControllerBinding.viewAds?.visibility = View.GONE
        }
    }


    /**
     * Reads the global setting, with 0 as the default when it is missing, so a missing setting
     * counts as off.
     */
    private fun isAirplaneModeEnabled(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0
    }

    /**
     * Returns false when there is no active network or no capabilities. Only Wi-Fi and cellular
     * transports count as connected, so other transports such as ethernet return false.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Stays null unless Play services are available. praperePlayer passes it to prepare.
     */
    private var castContext: CastContext? = null

    /**
     * FLAG_SECURE blocks screenshots and showing the window on non-secure displays. The dialogs'
     * back-button callbacks call this again to restore fullscreen.
     */
    internal fun hideSystemControllers() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        hideSystemUI()
    }

    /**
     * Reads the three argument keys, each with its "absent" sentinel. When all three are absent,
     * finish() only schedules the close, so the localized labels below are still set.
     */
    override fun setUp(state: Bundle?) {
        episodeId = state?.getLong("bundle.args.episode.id", Long.MIN_VALUE) ?: Long.MIN_VALUE
        episode = state?.getParcelable("bundle.args.episode") ?: Episode.EMPTY
        episodeCode = state?.getString("bundle.args.episode.code") ?: String.EMPTY

        if (episodeId == Long.MIN_VALUE && episode == Episode.EMPTY && episodeCode == String.EMPTY)
            finish()

        playerControllerBinding.viewTextVideoSettings?.text =
            "str_video_settings".toLocalized()
        playerControllerBinding.viewTextRemoveAds?.text =
            "str_remove_ads".toLocalized()
        playerControllerBinding.viewTextSubtitleAudio?.text =
            "str_subtitle_and_audio_player".toLocalized()
        playerControllerBinding.viewTextSpeed?.text =
            "str_video_speed".toLocalized()
        playerControllerBinding.tvviewTextNextEpisode?.text =
            "str_next_episode".toLocalized()
        playerControllerBinding.btnSkipIntro.text =
            "str_skip_intro".toLocalized()
        playerControllerBinding.btnSkipRecap.text =
            "str_skip_recap".toLocalized()
        playerControllerBinding.btnKeepWatching.text =
            "str_keep_watching".toLocalized()
    }

    /**
     * Runs once for each episode that is loaded. Cast routing is set up only for online episodes
     * with Play services, but button visibility always follows castAction. The controller is then
     * reset for the new episode: the quality button is hidden for offline playback, the position
     * is cleared and the controls start hidden.
     */
    private fun setupEpisode() {
        val castButton = playerControllerBinding.viewCastButton
        if (!episode.isOffline) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(this, castButton)
            }
        }
        castButton.visibility =
            if (CastActionHelper.getCastButtonVisibility(episode.castAction)) View.VISIBLE else View.GONE
        // Clicks that castAction does not allow end in a warning popup or the subscription dialog
        // instead of casting.
        castButton.loadCastActionAncClickLister(
            episode.castAction,
            object : CustomMediaRouteButton.MediaButtonPerformClickListener {
                override fun showMessage(title: String, description: String) {
                    this@PlayerActivity.showWarningPopup(title, description)
                }

                override fun showSubscriptionPopup() {
                    this@PlayerActivity.showPackageWarningDialog()
                }
            })
        binding.viewPlayerController.showHideVideoQualityButton(!episode.isOffline)
        binding.viewPlayerController.clearCurrentPosition()
        binding.viewPlayerController.bindEpisode(episode)
        binding.viewPlayerController.setControllerVisibility(showController = false)
        binding.viewReplayText.setInAnimation(inAnimation)
        binding.viewReplayText.setOutAnimation(outAnimation)
        binding.viewForwardText.setInAnimation(inAnimation)
        binding.viewForwardText.setOutAnimation(outAnimation)
        playerAnalytics.episode = episode
        sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_PLAY)
    }

    /**
     * The analytics brand joins the config's AVOD/SVOD name and the user type with a colon.
     * Analytics is detached first so it is never left on the previous stream. An existing player
     * only switches URL and resets speed to 1x; it does not seek to lastSec or register the
     * callback again. A new player is built inside overlay.post.
     */
    private fun praperePlayer(playUrl: String, adTagUrl: String? = null) {
        val configEntity = preferenceRepository.configEntity
        val avodOrsvod = configEntity?.getAvodOrSvodName()

        val profileType = activeUser.value.getUserType(validation)
        val brand = "$avodOrsvod:$profileType"

        playerAnalytics.detachPlayer()
        if (playerView != null) {
            playerView?.player?.changePlayerUrl(playUrl, adTagUrl)
            playerView?.player?.setPlaybackSpeed(1f)
            if (preferenceRepository.configEntity?.bitmovinAnalyticsEnabled(brand) == true)
                playerAnalytics.attachPlayer(playerView?.player?.getExoPlayerForAnalytics())

        } else {
            // Everything in this block runs later on the main thread, so playerView is still null
            // when praperePlayer returns.
            overlay.post {
                playerView = VxPlayerView(this)
                binding.viewPlayerViewLayout.addView(playerView)
                val playerConfiguration = PlayerConfiguration.Builder()
                    .setPlayUrl(playUrl)
                    .setAdTagUrl(adTagUrl ?: "")
                    .setPlayerStartOptions(
                        PlayerStartOptionsConfiguration.Builder()
                            .setStartSubtitle(
                                if (nextEpisodeSubtitle.isNotEmpty()) nextEpisodeSubtitle
                                else Locale.getDefault().language
                            )
                            .setStartDubbing(
                                if (nextEpisodeDubbing.isNotEmpty()) nextEpisodeDubbing
                                else Locale.getDefault().language
                            )
                            .build()
                    )
                    .build()

                // The saved dubbing and subtitle preferences go to prepare alongside the start
                // languages from the configuration.
                playerView?.prepare(
                    playerConfiguration,
                    castContext,
                    preferenceRepository.selectedDubbing,
                    preferenceRepository.selectedSubtitle
                )

                if (preferenceRepository.configEntity?.bitmovinAnalyticsEnabled(brand) == true)
                    playerAnalytics.attachPlayer(playerView?.player?.getExoPlayerForAnalytics())

                // bind subtitle view to player subtitle view
                playerView?.subtitleView?.let {
                    val defaultLanguage = Locale.getDefault().language ?: ""
                    SubtitleTextSizeHelper.setSubTitleView(
                        it,
                        defaultLanguage,
                        isTabletDevice,
                        currentSubtitleTextSize
                    )
                }
                // The ad and cast listeners are added only here, once per player instance.
                addAdPlaybackListenerToPlayer()
                addCastStateListenerToPlayer()

                // lastSec is in seconds. For example, 90 becomes a seek to 90000 ms before play
                // starts.
                episode.lastSec?.let {
                    playerView?.player?.seek(TimeUnit.SECONDS.toMillis(it))
                }
                playerView?.player?.let { callback.register(playerApi = it) }
                playerView?.player?.play()
            }
        }
        // Re-enables the top next-episode text, which the click handler in attach disables while
        // the next episode loads.
        playerControllerBinding.viewTextNextEpisode.isEnabled = true
    }

    /**
     * While an ad plays, the controller is hidden at once, both skip buttons are hidden and the
     * logo is hidden. isAdsPlaying stops renderController from showing the skip buttons again.
     */
    private fun addAdPlaybackListenerToPlayer() {
        playerView?.player?.addAdPlaybackListener(object : VxAdPlaybackListener {
            override fun onPlay() {
                isAdsPlaying = true
                binding.viewPlayerController.setControllerVisilityGoneQuickly()
                playerControllerBinding.btnSkipIntro.visibility = View.INVISIBLE
                playerControllerBinding.btnSkipRecap.visibility = View.INVISIBLE
                binding.imgPlayerLogo.visibility = View.GONE
            }

            override fun onEnded() {
                isAdsPlaying = false
                binding.imgPlayerLogo.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Quality and speed buttons are hidden for as long as a cast session runs and shown again when
     * it ends.
     */
    private fun addCastStateListenerToPlayer() {
        playerView?.player?.addCastStateListener(object : VxCastStateListener {
            override fun castStarted() {
                binding.viewPlayerController.showHideVideoQualityButton(false)
                binding.viewPlayerController.showHidePlaybackSpeedButton(false)
            }

            override fun castEnded() {
                binding.viewPlayerController.showHideVideoQualityButton(true)
                binding.viewPlayerController.showHidePlaybackSpeedButton(true)
            }
        })
    }

    /**
     * Closes the screen through finish so its exit transition and orientation reset always apply.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Forces portrait orientation on the way out, after the exit transition is set.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Resumes playback when a player exists. On the first resume it is usually still null, because
     * creation is posted.
     */
    override fun onResume() {
        super.onResume()
        playerView?.player?.play()
    }

    /**
     * While casting, the player is not paused, so the cast session keeps playing when the activity
     * goes to the background.
     */
    override fun onPause() {
        if (playerView?.player != null && playerView?.player?.isCastiong() == false)
            playerView?.player?.pause()
        super.onPause()
    }

    /**
     * The callback is unregistered from the player before destroyPlayer releases that player.
     */
    override fun onDestroy() {
        scaleGestureDetector = null
        playerView?.player?.let {
            callback.unregister(playerApi = it)
        }

        destroyPlayer()
        super.onDestroy()
    }

    /**
     * Analytics is detached before the player is destroyed. Setting playerView to null makes every
     * later playerView?. call do nothing.
     */
    private fun destroyPlayer() {
        playerAnalytics.detachPlayer()
        playerView?.player?.destroy()
        playerView?.removeAllViews()
        playerView = null
    }

    /**
     * Every subscription goes into disposeBag. At the end it picks the load path: an offline
     * episode with no player yet plays its local URL directly; otherwise a code requests by code;
     * otherwise an id with no episode requests by id.
     */
    override fun attach() {
        super.attach()
        disposeBag += playerControllerBinding.btnSkipIntro
            .clicks()
            .subscribe {
                // Intro end is in seconds and is converted to milliseconds; a missing value seeks
                // to 0. For example, 95 seeks to 95000 ms.
                seekTo(TimeUnit.SECONDS.toMillis(episode.contentIntroEndTime ?: 0).toInt())
                sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_SKIP_INTRO)
            }
        disposeBag += playerControllerBinding.btnSkipRecap
            .clicks()
            .subscribe {
                seekTo(TimeUnit.SECONDS.toMillis(episode.recapEndTime ?: 0).toInt())
                sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_SKIP_RECAP)
            }
        // Does nothing when the episode has no nextEpisode. Otherwise it requests that episode
        // through GetEpisodeEvent. reset and the top next-episode button also trigger this by
        // calling callOnClick.
        disposeBag += playerControllerBinding.nextEpisodeView
            .clicks()
            .subscribe {
                episode.nextEpisode?.let { nextEpisode ->
                    this.sendNextEpisodeEvent()
                    accept(GetEpisodeEvent(videoId = nextEpisode))
                    playerControllerBinding.btnKeepWatching.visibility = View.INVISIBLE
                }
            }
        disposeBag += playerControllerBinding.btnKeepWatching
            .clicks()
            .subscribe {
                playerControllerBinding.btnKeepWatching.visibility = View.INVISIBLE
                playerControllerBinding.nextEpisodeView.reset()
            }
        // paused() runs first so the controller is refreshed before the screen closes.
        disposeBag += binding.viewPlayerController.bindNavigateBack()
            .subscribe {
                cwCallback.paused()
                onBackPressed()
            }
        disposeBag += binding.viewPlayerController.bindPlayOrPause()
            .subscribe {
                playState(it)
            }
        // The emitted value is converted to Int through its string form before it reaches the
        // relay.
        disposeBag += binding.viewPlayerController.bindReplay()
            .map { it.toString().toInt() }
            .subscribe {
                replay.accept(it)
            }
        disposeBag += binding.viewPlayerController.bindForward()
            .map { it.toString().toInt() }
            .subscribe {
                forward.accept(it)
            }
        // An error is recorded to Crashlytics. By Rx rules it also ends this click stream.
        disposeBag += binding.viewPlayerController.bindSubtitleOrAudioClick()
            .subscribe(
                { subtitleAndAudio() },
                { firebaseCrashlytics.recordException(it) }
            )
        disposeBag += binding.viewPlayerController.bindVideoResolutionClick()
            .subscribe(
                { videoQualityClickLogic() },
                { firebaseCrashlytics.recordException(it) }
            )
        disposeBag += binding.viewPlayerController.bindAdsClick()
            .subscribe {
                showPackageWarningDialog()
            }
        disposeBag += binding.viewPlayerController.bindPlaybackSpeedClick()
            .subscribe(
                { playbackSpeed() },
                { firebaseCrashlytics.recordException(it) }
            )
        // Clears the shown position and disables the button so it cannot be tapped twice. Then it
        // triggers the nextEpisodeView click path.
        disposeBag += binding.viewPlayerController.bindTopNextEpisodeClick()
            .subscribe(
                {
                    binding.viewPlayerController.clearCurrentPosition()
                    playerControllerBinding.viewTextNextEpisode.isEnabled = false
                    playerControllerBinding.nextEpisodeView.callOnClick()
                },
                { firebaseCrashlytics.recordException(it) }
            )
        disposeBag += binding.viewPlayerController.bindSeekBarChange()
            .subscribe {
                seekTo(it)
            }

        // connect() starts both scan chains. Because of replay(1), subscribers added just below
        // still get the latest total.
        disposeBag += replayState.connect()
        disposeBag += forwardState.connect()

        // Shows the running total, such as "-20", or "20-" in RTL. A total of 0 blanks the text
        // and is filtered out. debounce waits for 500 ms without taps, so 10, 20 and 30 tapped
        // quickly pass only 30 to provideReplay, and its result goes to seekTo. debounce emits on
        // a background scheduler, which is why seekTo posts the player work to the view.
        val replayObseravable = replayState
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != 0) {
                    if (device.isRTL)
                        binding.viewReplayText.setText("$it-")
                    else
                        binding.viewReplayText.setText("-$it")
                } else {
                    binding.viewReplayText.setText(String.EMPTY)
                }
            }
            .filter {
                it != 0
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .concatMap(binding.viewPlayerController::provideReplay)
        disposeBag += replayObseravable
            .subscribe {
                seekTo(it)
            }

        // Mirror of the replay chain, with a "+" sign and provideForward.
        val forwardObservable = forwardState
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != 0) {
                    if (device.isRTL)
                        binding.viewForwardText.setText("$it+")
                    else
                        binding.viewForwardText.setText("+$it")
                } else {
                    binding.viewForwardText.setText(String.EMPTY)
                }
            }
            .filter {
                it != 0
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .concatMap(binding.viewPlayerController::provideForward)
        disposeBag += forwardObservable
            .subscribe {
                seekTo(it)
            }

        // The only periodic refresh. Seek bar, remaining time, skip buttons, the prompt and end
        // detection all update once per second.
        disposeBag += Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                renderController()
            }


        // View model state arrives here. Operation types 1 and 34 drive continue-watching and
        // episode loading.
        disposeBag += viewModel
            .storage()
            .subscribe { render(it) }

        if (episode.isOffline && playerView == null) {
            episode.videoUrl?.let {
                setupEpisode()
                praperePlayer(it)
            }
        } else if (episodeCode.isNotNullOrEmpty()) {
            accept(GetEpisodeByCodeEvent(videCode = episodeCode))
        } else if (episodeId != Long.MIN_VALUE && episode == Episode.EMPTY) {
            accept(GetEpisodeEvent(videoId = episodeId))
        }
        // Announces through the bus that something has started playing, each time attach runs.
        BusManager.sendBehaviorSubject(SomeThingPlayedEvent())
    }

    /**
     * QualityActionHelper picks one of four outcomes from episode.qualityAction: the quality
     * dialog, the package warning, a plain warning or the upgrade dialog.
     */
    private fun videoQualityClickLogic() {
        QualityActionHelper.qualityButtonClickLogic(
            qualityAction = episode.qualityAction,
            showQualityOptions = {
                videoResolutaion()
            },
            showPackagesWarningDialog = {
                showPackageWarningDialog()
            },
            showWarningDialog = { title, des ->
                showWarningPopup(title, des)
            },
            showUpgradePackageDialog = { title, des ->
                showUpgradePackageDialog(title, des)
            }
        )
    }

    /**
     * The return value is what the gesture detector reports, which is true when a double tap on a
     * side third was handled.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gesture.onTouchEvent(event)
    }

    /**
     * Touches that reach the activity feed the pinch detector. It always returns true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Idle does nothing and Failure goes to error. Operation type 1 schedules a continue-watching
     * request, with fallback enabled when the state is not the initial one. Type 34 loads an
     * episode. Any other type is ignored.
     */
    override fun render(model: PlayerModel) {
        when (model.state) {
            is Idle -> Unit
            is Failure -> {
                error((model.state as Failure).error)
            }
            is Operation -> {
                when ((model.state as Operation).type) {
                    1 ->
                        renderRequest(model.delay, !(model.state as Operation).initialState)
                    34 ->
                        loadData(model)
                }
            }
        }
    }

    /**
     * An EMPTY episode is ignored. The episode is assigned before setupEpisode and praperePlayer
     * because both read it. End detection is re-armed only after the new player is set up.
     */
    private fun loadData(action: PlayerModel) {
        if (action.data != Episode.EMPTY) {
            episode = action.data
            setupEpisode()
            praperePlayer(action.playUrl, action.adTagUrl)
            sendRenderRequest()
            nextEpisodeDisableForLoadingNewEpisode = false
        }
    }

    private fun sendRenderRequest() {
        val videoUrl = episode.videoUrl ?: String.EMPTY
        if (!videoUrl.startsWith("file://"))
            renderRequest(CWDelay(0L), false)
    }

    /**
     * A non-EMPTY delay replaces any pending request and waits nextRequestAfter seconds, or 60
     * when that is null. It sends one ContinueWatchingEvent only if a player is playing, a profile
     * is selected and the video type is not FRAGMENT. An EMPTY delay with fallback retries with a
     * 60-second delay and passes false, so the retry cannot repeat itself.
     */
    private fun renderRequest(delay: CWDelay, fallback: Boolean) {
        if (delay != CWDelay.EMPTY) {
            disposable.dispose()
            disposable = Observable
                .just(episode)
                .delay(
                    delay.nextRequestAfter ?: FALLBACK_DELAY,
                    TimeUnit.SECONDS
                )
                .async()
                .filter {
                    val isPlaying = if (playerView == null) false else playerView?.player?.isPlaying() ?: false
                    isPlaying && preferenceRepository.selectedProfile != Profile.EMPTY && episode.videoType != "FRAGMENT"
                }
                .map {
                    // Progress and duration are whole seconds. If the player still reports 0, the
                    // stored lastSec is sent instead, and 0 if that is missing too.
                    var progress = playerProgress()
                    val duration = playerDuration()
                    if (progress == 0L) {
                        progress = episode.lastSec ?: 0
                    }
                    continueEvent.build(episode, progress, duration, "playing")
                }
                .map { ContinueWatchingEvent(it) }
                .subscribe {
                    accept(it)
                }
        } else {
            if (fallback) renderRequest(CWDelay(FALLBACK_DELAY), false)
        }
    }

    /**
     * Works in milliseconds. The seek bar and remaining time update only when both values are
     * non-negative. A skip button is visible only strictly inside its window: for an intro from 30
     * s to 90 s, it shows for positions 30001 to 89999 ms, and never while an ad plays.
     */
    internal fun renderController() {
        if (isAvailable()) {
            playerView?.player?.let {
                val progress = it.getCurrentTime()
                val duration = it.getDuration()
                checkVideoCompleated(progress, duration)
                if (duration >= 0 && progress >= 0) {
                    binding.viewPlayerController.updateSeekBar(progress, duration)
                    (duration - progress).takeIf { it >= 0 }?.let {
                        binding.viewPlayerController.updateElapsed(it.toRemainingTime())
                    }
                }

                binding.viewPlayerViewLayout.setKeepScreenOn(it.isPlaying())

                if (episode.contentIntroStartTime != null && episode.contentIntroEndTime != null) {
                    val introStartTime = TimeUnit.SECONDS.toMillis(episode.contentIntroStartTime ?: 0)
                    val introEndTime = TimeUnit.SECONDS.toMillis(episode.contentIntroEndTime ?: 0)

                    playerControllerBinding.btnSkipIntro.visibility =
                        if (progress in (introStartTime + 1)..(introEndTime - 1) && !isAdsPlaying) View.VISIBLE else View.INVISIBLE
                }
                if (episode.recapStartTime != null && episode.recapEndTime != null) {
                    val recapStartTime = TimeUnit.SECONDS.toMillis(episode.recapStartTime ?: 0)
                    val recapEndTime = TimeUnit.SECONDS.toMillis(episode.recapEndTime ?: 0)

                    playerControllerBinding.btnSkipRecap.visibility =
                        if (progress in (recapStartTime + 1)..(recapEndTime - 1) && !isAdsPlaying) View.VISIBLE else View.INVISIBLE
                }
                // A profile whose autoNextEpisode is null counts as enabled. Only an explicit
                // false turns the prompt off.
                if (episode.isNextEpisodeActive() && !nextEpisodeDisableForLoadingNewEpisode && preferenceRepository.selectedProfile?.autoNextEpisode != false) {

                    if (episode.id != nextEpisodeWorkForId) {
                        println("NextEpisode ${episode.id}  $nextEpisodeWorkForId")
                        // castStartTime is in seconds. For example, 1300 makes the prompt appear
                        // once progress passes 1300000 ms. At that moment the episode id and
                        // position are recorded so the prompt is not shown again.
                        val castStartRemainTime = TimeUnit.SECONDS.toMillis(
                            episode.castStartTime ?: 0
                        )
                        if (castStartRemainTime < progress) {
                            episode.id?.let {
                                nextEpisodeWorkForId = it
                                nextEpisodeLastWatchedPosition = progress
                                playerControllerBinding.nextEpisodeView.show()
                                playerControllerBinding.btnKeepWatching.visibility = View.VISIBLE
                            }
                        }
                    } else if (episode.id != null && episode.id == nextEpisodeWorkForId && (progress - nextEpisodeLastWatchedPosition) < 0L) {
                        println("NextEpisode  clear nextEpisodeWorkForId")
                        nextEpisodeWorkForId = -1
                        playerControllerBinding.nextEpisodeView.reset()
                        playerControllerBinding.btnKeepWatching.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * While casting, the position counts as 2500 ms further along. For example, duration 1800000
     * and cast progress 1797600 give 1800100, which counts as finished. A zero progress or zero
     * duration never counts. The flag makes the end fire once per episode before reset() runs.
     */
    private fun checkVideoCompleated(progress: Long, duration: Long) {
        val playLast =
            if (playerView?.player != null && playerView?.player?.isCastiong() == true) progress + CASTING_POSITION_DELAY else progress

        if (!nextEpisodeDisableForLoadingNewEpisode && progress != 0L && duration != 0L && duration <= playLast) {
            nextEpisodeDisableForLoadingNewEpisode = true
            sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_COMPLETE)
            reset()
        }
    }

    /**
     * Cancels the pending continue-watching request and removes seekCallback from ThreadManager.
     */
    override fun detach() {
        super.detach()
        disposable.dispose()
        ThreadManager.clear(seekCallback)
    }

    /**
     * The player is captured when the method is called and the seek runs in a post on the view.
     * The seek bar is updated at once rather than on the next tick. Both relays are reset to 0
     * even when there is no player, which clears the step text and totals.
     */
    internal fun seekTo(ms: Int) {
        println(Thread.currentThread())
        (playerView?.player)?.let { player ->
            playerView?.post {
                player.seek(ms.toLong())
                binding.viewPlayerController.updateSeekBar(ms.toLong(), player.getDuration())
            }
        }

        replay.accept(0)
        forward.accept(0)
    }

    /**
     * true pauses and false plays. Without a player it does nothing.
     */
    internal fun playState(pause: Boolean) {
        playerView?.player?.let { player ->
            if (pause) player.pause()
            else player.play()
        }
    }

    /**
     * When auto-next is not explicitly off and a next episode exists, it clicks nextEpisodeView to
     * load that episode. Otherwise the screen closes.
     */
    private fun reset() {
        if (preferenceRepository.selectedProfile?.autoNextEpisode != false) {
            episode.nextEpisode?.let {
                playerControllerBinding.nextEpisodeView.callOnClick()
            } ?: finish()
        } else finish()
    }

    /**
     * Runs for 500 ms with FastOutSlowIn easing. When the controller shows, subtitles rise by the
     * bottom bar's height and the logo is shifted by the same amount in the opposite direction.
     * When it hides, both return to 0.
     */
    private fun setPlayerControllerAnimationListener() {
        binding.viewPlayerController.setAnimationLister(object : PlayerControllerAnimationListener {
            override fun visibilityChange(show: Boolean) {
                val set = AnimatorSet()
                set.duration = 500
                set.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                val value = if (show) -playerControllerBinding.viewBottomLayoutBar.height.toFloat() else 0.toFloat()
                val subtitleAnimation = ObjectAnimator.ofFloat(
                    playerView?.subtitleView,
                    "translationY",
                    value
                )
                val playerLogoAnimation = ObjectAnimator.ofFloat(
                    binding.imgPlayerLogo,
                    "translationY",
                    -value
                )
                // The logo is animated only when playerLogoEnabled is true. Offline episodes keep
                // it visible, and all other cases hide it.
                if (episode.playerLogoEnabled == true) {
                    set.play(
                        ObjectAnimator.ofFloat(
                            binding.imgPlayerLogo,
                            "translationY",
                            -value
                        )
                    )
                } else if (episode.isOffline) {
                    binding.imgPlayerLogo.visibility = View.VISIBLE
                } else {
                    binding.imgPlayerLogo.visibility = View.GONE
                }
                if (!episode.isOffline) {
                    set.play(subtitleAnimation)
                    binding.imgPlayerLogo.alpha = if (show) 1f else 0.5f
                } else {
                    binding.imgPlayerLogo.visibility = View.VISIBLE
                }
                // The final alpha is the logo's controller opacity while the controls show and its
                // resting opacity otherwise, or 0 when the value is missing.
                binding.imgPlayerLogo.alpha = if (show) {
                    episode.onScreenLogo?.opacityController?.toFloat() ?: 0f
                } else {
                    episode.onScreenLogo?.opacity?.toFloat() ?: 0f
                }
                set.play(subtitleAnimation)
                set.start()
            }
        })
    }

    /**
     * Shows an indeterminate bar tinted with the secondary color while loading, and removes it
     * from the layout otherwise.
     */
    internal fun progressState(loading: Boolean) {
        binding.viewProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.viewProgress.isIndeterminate = loading
        binding.viewProgress.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.secondary_Base
            )
        )
    }

    /**
     * The current tracks are looked up from the saved subtitle and dubbing preferences. Only
     * non-null choices from the dialog are applied. Back re-applies fullscreen and the secure
     * flag.
     */
    private fun subtitleAndAudio() {
        playerView?.player?.let { player ->
            val callback = object : SubtitleChangeCallback {
                override fun onSubtitleChange(subtitleTrack: SubtitleTrack?) {
                    subtitleTrack?.let { player.setSubtitle(it) }
                }

                override fun onDubbingChange(dubbingTrack: DubbingTrack?) {
                    dubbingTrack?.let { player.setDubbing(it) }
                }

                override fun onBackButtonClicked() {
                    hideSystemControllers()
                }
            }
            val bitmovinPlayer = player
            val currentSubtitle = bitmovinPlayer.getSubtitle(preferenceRepository.selectedSubtitle)
            val subtitles = bitmovinPlayer.getAvailableSubtitles()
            val dubbings = bitmovinPlayer.getAvailableDubbing()
            val currentDubbing = bitmovinPlayer.getDubbing(preferenceRepository.selectedDubbing)

            val dialog = SubtitleDialogFragment.newInstance(
                data = subtitles.toList(),
                selected = currentSubtitle,
                dubbingList = dubbings,
                selectedDubbing = currentDubbing
            )
            dialog.callback = callback
            dialog.show(supportFragmentManager, "SubtitleDialogFragment")
        }
    }

    /**
     * The dialog lists the player's resolutions together with the subtitle size choices. A size
     * choice is stored in currentSubtitleTextSize and applied to the subtitle view at once.
     */
    private fun videoResolutaion(){
        playerView?.player?.let {player ->
            val callback = object : VideoTrackChangeCallback {
                override fun onVideoTrackChange(videoTrack: VideoTrack?) {
                    videoTrack?.let { player.setVideoTrack(it) }
                }

                override fun onSubtitleTextSizeChange(subtitleTextSize: SubtitleTextSize) {
                    currentSubtitleTextSize = subtitleTextSize
                    playerView?.subtitleView?.let {
                        SubtitleTextSizeHelper.setSubTitleView(
                            it,
                            Locale.getDefault().language ?: "",
                            isTabletDevice,
                            subtitleTextSize
                        )
                    }
                }

                override fun onBackButtonClicked() {
                    hideSystemControllers()
                }
            }
            val bitmovinPlayer = player
            val currentQualityType = bitmovinPlayer.getCurrentVideoResolution()
            val qualityTypeItems = bitmovinPlayer.getAvailableVideoResolution()
            val subtitleSizes = SubtitleTextSizeHelper.createSubtitleTextSizeSelections()
            val currentSubtitleTextSize = currentSubtitleTextSize

            val dialog = VideoTrackDialogFragment.newInstance(
                data = qualityTypeItems.toList(),
                selected = currentQualityType,
                dataTextSize = subtitleSizes,
                selectedTextSize = currentSubtitleTextSize,
                castEnable = playerView?.player?.isCastiong() ?: true
            )
            dialog.callback = callback
            dialog.show(supportFragmentManager, "VideoTrackDialogFragment")
        }

    }


    /**
     * The dialog preselects the current speed, and any non-null choice is applied right away.
     * praperePlayer resets the speed to 1x when it switches an existing player to a new URL.
     */
    private fun playbackSpeed() {
        playerView?.player?.let {
            val callback = object : PlaybackSpeedChangeCallback {
                override fun onPlaybackSpeedChange(playbackSpeedState: PlaybackSpeedState?) {
                    playbackSpeedState?.let {
                        playerView?.player?.setPlaybackSpeed(it.speed)
                    }
                }

                override fun onBackButtonClicked() {
                    hideSystemControllers()
                }
            }
            val currPlaySpeed = it.getPlaybackSpeed()
            val dialog = PlaybackSpeedDialogFragment.newInstance(
                selected = currPlaySpeed
            )
            dialog.callback = callback
            dialog.show(supportFragmentManager, "VideoTrackDialogFragment")
        }
    }

    /**
     * Milliseconds are truncated to whole seconds, so 125900 ms gives 125. It returns 0 without a
     * player.
     */
    internal fun playerProgress(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(playerView?.player?.getCurrentTime() ?: 0)
    }

    internal fun playerDuration(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(playerView?.player?.getDuration() ?: 0)
    }

    /**
     * A CWException is shown only when it reports a parallel-screen error. Any other throwable
     * shows its message.
     */
    private fun error(error: Throwable?) {
        error?.let {
            if (it is CWException) {
                if (it.hasParalelScreenError()) {
                    showPlayerError(it.toString())
                }
            } else {
                showPlayerError(error.message.toString())
            }
        }
    }

    /**
     * Replaces the controller with the error layout and pauses playback. The toolbar's back arrow
     * then closes the screen.
     */
    private fun showPlayerError(message: String) {
        binding.viewErrorLayout.visibility = View.VISIBLE
        binding.viewPlayerController.visibility = View.GONE
        binding.viewErrorTextTitle.text = message
        playerView?.player?.pause()

        disposeBag += binding.viewErrorToolbar.navigationClicks().subscribe {
            onBackPressed()
        }
    }

    /**
     * Applies only to online episodes, and null values are ignored. On reconnect, playback resumes
     * and the error layout hides. On disconnect, playback pauses and a no-connection error shows,
     * except while casting.
     */
    private fun observerConnectivityLiveData() {
        mConnectivityLiveData.observe(this@PlayerActivity as LifecycleOwner) { isConnected ->
            if (isConnected != null) {
                if (episode.isOffline.not()) {
                    if (isConnected) {
                        playerView?.player?.play()
                        binding.viewErrorLayout.visibility = View.GONE
                        binding.viewPlayerController.visibility = View.VISIBLE
                    } else {
                        if (playerView?.player != null && playerView?.player?.isCastiong() == false){
                            playerView?.player?.pause()
                            binding.viewErrorLayout.visibility = View.VISIBLE
                            binding.viewPlayerController.visibility = View.GONE
                            binding.viewErrorTextTitle.text =
                                getString(R.string.str_error_no_connection_sub_title)

                            disposeBag += binding.viewErrorToolbar.navigationClicks()
                                .subscribe {
                                    onBackPressed()
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null title or text becomes an empty string. The dialog has a single localized done button.
     */
    private fun showWarningPopup(warningTitle: String?, warningText: String?) {
        val dialog = CommonDialogFragment.newInstance(
            title = warningTitle ?: "",
            description = warningText ?: "",
            positiveButtonText = "str_done".toLocalized())
        dialog.show(supportFragmentManager, "CommonDialogFragment")
    }

    /**
     * Playback pauses while the dialog is open. Subscribing opens the plans screen, and dismissing
     * resumes playback.
     */
    private fun showPackageWarningDialog() {

        playerView?.player?.pause()
        // Show a subscription warning dialog
        val dialogFragment = SubscriptionWarningLandscapeDialogFragment.newInstance()

        dialogFragment.setdialogClickListener(object : SubscriptionWarningLandscapeDialogFragment.SubscriptionDialogClickLister{
            override fun onSubscribeNowClicked() {
                this@PlayerActivity.resolveActivity(SubscriptionPlansActivity::class.java)
            }

            override fun onDismiss() {
                playerView?.player?.play()
            }

        })
        dialogFragment.show(supportFragmentManager, "SubscriptionWarningDialogFragment")
    }

    /**
     * Pauses playback. The positive button opens the account screen, and dismissing resumes
     * playback.
     */
    private fun showUpgradePackageDialog(title: String?, description: String?) {
        playerView?.player?.pause()
        val dialog = CommonDialogFragment.newInstance(
            title = title ?: "",
            description = description ?: "",
            positiveButtonText = "str_change_plan_activity_title".toLocalized(),
            negativeButtonText = "str_cancel_camel".toLocalized())
        dialog.setDialogLister(object :CommonDialogFragment.DialogListener{
            override fun onPositiveClick() {
                this@PlayerActivity.resolveActivity(AccountActivity::class.java)
            }

            override fun onDismiss() {
                playerView?.player?.play()
            }

        })
        dialog.show(supportFragmentManager, "CommonDialogFragment")


    }

    /**
     * Re-applies the immersive flags on every focus change, so fullscreen comes back after dialogs
     * or system panels.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUI()
    }

    /**
     * The layout extends under the system bars while both bars are hidden. With sticky immersive
     * mode, a swipe shows the bars only for a moment.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // Hide navigation bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    internal fun sendAnalyticsEventForStates(action: String) {
    }

    /**
     * Implements the class's (LayoutInflater) -> ViewBinding type by inflating the activity
     * binding.
     */
    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewPlayerActivityBinding.inflate(p1)
    }

    fun sendNextEpisodeEvent() {
    }

    /**
     * FALLBACK_DELAY is in seconds and is used for continue-watching requests.
     * CASTING_POSITION_DELAY is in milliseconds and is used for end detection while casting.
     */
    companion object {
        private const val FALLBACK_DELAY = 60L
        private const val CASTING_POSITION_DELAY = 2500L

    }

}
