/*
 * Plays one live TV channel full screen and lets the viewer move between channels. It starts from
 * the channel, id and broadcast start time read in setUp and the code from the intent, then sends
 * events to the view model. Rendered models either build the player view once or swap its stream
 * URL. Controller clicks arrive as Rx streams subscribed in attach and drive seeking, play/pause,
 * dialogs and the replay/forward relays, whose summed step counts are shown in text switchers and
 * applied after a pause in clicking. A one-second interval refreshes the seek bar, a delayed
 * stream sends continue-watching events while playback runs, and lifecycle callbacks pause, resume
 * and finally destroy the player.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay2.PublishRelay
import com.melremex.vxplayer.core.VxPlayerView
import com.melremex.vxplayer.listeners.VxCastStateListener
import com.melremex.vxplayer.model.PlayerConfiguration
import com.melremex.vxplayer.model.PlayerStartOptionsConfiguration
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.SubtitleTextSizeType
import com.melremex.vxplayer.model.VxPlayerException
import com.melremex.vxstream.common.actionTypeHelpers.CastActionHelper
import com.melremex.vxstream.common.actionTypeHelpers.QualityActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.AnalyticsParams
import com.melremex.vxstream.common.extensions.hasDvr
import com.melremex.vxstream.common.model.PlayerLiveModel
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import com.melremex.vxstream.mobile.common.cw.CWException
import com.melremex.vxstream.mobile.common.cw.ContinueEvent
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.databinding.ViewPlayerLiveActivityBinding
import com.melremex.vxstream.mobile.databinding.ViewPlayerLiveUiBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent
import com.melremex.vxstream.mobile.model.event.GetChannelByCodeEvent
import com.melremex.vxstream.mobile.model.event.GetChannelEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelListEvent
import com.melremex.vxstream.mobile.model.event.SomeThingPlayedEvent
import com.melremex.pray.util.async
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningLandscapeDialogFragment
import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragment
import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragment
import com.melremex.vxstream.mobile.view.player.callback.ChannelChangeCallback
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelListDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.widget.CustomMediaRouteButton
import com.melremex.vxstream.mobile.wm.PlayerLiveActivityViewModel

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
import org.fs.architecture.mvi.util.plusAssign

/**
 * The Function1 supertype is delegated to ViewPlayerLiveActivityBinding::inflate, so calling the
 * activity with a LayoutInflater returns the inflated activity binding; the OnTouchListener side
 * is attached to the content root in onCreate.
 */
class LivePlayerActivity :
    AbsBaseActivity<PlayerLiveModel, PlayerLiveActivityViewModel, ViewPlayerLiveActivityBinding>(),
    LivePlayerActivityView, View.OnTouchListener,
    Function1<LayoutInflater, ViewBinding> by ViewPlayerLiveActivityBinding::inflate {

    // region private variables

    private var castContext: CastContext? = null

    /**
     * Supplies the stored subtitle choice used when preparing the player and the selected profile
     * that gates continue-watching events in renderRequest.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var activeUser: Variable<User>

    /**
     * Builds the continue-watching payload from the current channel and the literal state
     * "playing" inside renderRequest.
     */
    @Inject
    lateinit var continueEvent: ContinueEvent

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var playerAnalytics: PlayerAnalytics

    private val glide: GlideRequests by lazy {
        GlideApp.with(
            this,
        )
    }

    /**
     * Binds the views nested inside viewPlayerController; being lazy, it needs binding to be
     * inflated first, and setUp is its first user.
     */
    val playerControllerBinding: ViewPlayerLiveUiBinding by lazy {
        ViewPlayerLiveUiBinding.bind(binding.viewPlayerController)
    }

    /**
     * The handlers are positional, so their order must match the listener's constructor. In order,
     * they apply a pending EPG start time, reload the current URL, hide the progress bar, send two
     * analytics calls, pass the continue callback and hide the system bars. It is registered with
     * the player in praperePlayer and unregistered in onDestroy.
     */
    private val callback: SimpleBitmovinListener by lazy {
        SimpleBitmovinListener(
            { setEpgSeekToPlayer() },
            { complete() },
            { progressState(false) },
            null,
            { sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_PLAY) },
            { sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_PLAY) },
            cwCallback,
            null,
            { hideSystemControllers() },
        )
    }

    /**
     * Read from a boolean resource and passed to SubtitleTextSizeHelper when the player's subtitle
     * view is sized.
     */
    internal val isTabletDevice: Boolean by lazy { resources.getBoolean(R.bool.isTablet) }

    private val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Created with this activity; also handed to the player listener above, and told paused()
     * before back navigation in attach.
     */
    private val cwCallback: LivePlayerContinueCallback by lazy {
        LivePlayerContinueCallback(
            activity = this,
        )
    }

    private val simpleGestureCallback: LivePlayerGestureListener by lazy {
        LivePlayerGestureListener(
            owner = this,
        )
    }

    /**
     * Only the end of a pinch matters: the player is asked to refit its video ratio once the
     * fingers lift. Events reach it through scaleGestureDetector in onTouchEvent.
     */
    private val pinchGesuture = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            playerView?.player?.setFitRatio()
            super.onScaleEnd(detector)
        }
    }

    /**
     * Fed from onTouch, so it sees touches on the content root registered in onCreate.
     */
    private val gesture: GestureDetector by lazy { GestureDetector(this, simpleGestureCallback) }

    /**
     * ChannelEntity.EMPTY means no channel has been chosen yet; attach, renderChannelList and
     * loadData all test for it.
     */
    internal var channel: ChannelEntity = ChannelEntity.EMPTY

    /**
     * Long.MIN_VALUE means no id came in the bundle; attach uses this together with an empty
     * channel to decide on a lookup by code.
     */
    private var channelId = Long.MIN_VALUE

    /**
     * When non-empty it becomes the player's start subtitle; when empty the device language is
     * used instead.
     */
    internal var nextChannelSubtitle = ""
    /**
     * Epoch milliseconds of the programme to seek to once playback is ready; zero means no seek is
     * pending.
     */
    private var broadcastStartTime = 0L

    private var seekFlag = AtomicBoolean(false)
    /**
     * Resets seekFlag when run; detach removes it from ThreadManager so it cannot run after the
     * screen detaches.
     */
    private val seekCallback: Runnable by lazy { Runnable { seekFlag.set(false) } }

    /**
     * Converts 24sp on tablets or 16sp on phones to pixels; with a scaled density of 2, that gives
     * 48px or 32px.
     */
    private val textSize: Float by lazy {
        if (device.isTabletDevice) {
            resources.displayMetrics.run {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    24f,
                    this
                )
            }
        } else {
            resources.displayMetrics.run {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    16f,
                    this
                )
            }
        }
    }

    /**
     * Produces the child TextViews of the replay and forward switchers. The size is applied in
     * pixels because textSize is already converted, and applying SP again would scale it twice.
     */
    private val switcherFactory: ViewSwitcher.ViewFactory by lazy {
        ViewSwitcher.ViewFactory {
            TextView(this@LivePlayerActivity).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.CustomTextAppearance_Bold,
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * The window's content root; it receives touch events and is used to post player creation
     * until after layout.
     */
    internal val overlay: ViewGroup by lazy { findViewById<ViewGroup>(android.R.id.content) }

    /**
     * Each positive value counts as one click; a zero resets the running total, as seekTo does
     * after every seek.
     */
    internal val replay: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }
    internal val forward: PublishRelay<Int> by lazy { PublishRelay.create<Int>() }

    /**
     * Sums clicks into seconds. Three clicks of 10 emit 10, 20 and 30, and a following 0 emits 0.
     * replay(1) makes it hot with the last total cached, and attach connects it.
     */
    private val replayState: ConnectableObservable<Int> by lazy {
        replay.scan { total, click -> if (click > 0) total + 10 else 0 }
            .replay(1)
    }

    private val forwardState: ConnectableObservable<Int> by lazy {
        forward.scan { total, click -> if (click > 0) total + 10 else 0 }
            .replay(1)
    }

    /**
     * Slide animations shared by both text switchers and installed in setupChannel.
     */
    private val inAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.translate_text_in)
    }

    private val outAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.translate_text_out)
    }

    /**
     * Holds the single pending continue-watching timer; renderRequest disposes it before
     * scheduling a new one, and detach disposes it.
     */
    private var disposable: Disposable = Disposables.empty()

    private val metrics: DisplayMetrics by lazy { resources.displayMetrics }

    /**
     * One third of the screen width. On a 1080px-wide screen, start covers x 0–360 and end covers
     * x 720–1080, each at full height.
     */
    private val size: Int by lazy { metrics.widthPixels / 3 }

    internal val start: Rect by lazy { Rect(0, 0, size, metrics.heightPixels) }

    internal val end: Rect by lazy { Rect(metrics.widthPixels - size, 0, metrics.widthPixels, metrics.heightPixels) }

    /**
     * The last URL given to praperePlayer; complete reloads it together with adTagUrl.
     */
    var playUrl = ""
    var code = ""

    /**
     * Channel id, channel and broadcast start time come from the bundle passed in, and the code
     * from the intent, each falling back to its sentinel. setEpgButtonVisibility runs after
     * channel is assigned so it sees the bundled channel. Label views called with ?. are nullable
     * in the binding, so only those present in the inflated layout get text.
     */
    override fun setUp(state: Bundle?) {
        channelId = state?.getLong("bundle.args.channel.id", Long.MIN_VALUE) ?: Long.MIN_VALUE
        channel = state?.getParcelable<ChannelEntity>("bundle.args.channel") ?: ChannelEntity.EMPTY
        broadcastStartTime = state?.getLong("bundle.args.epg.broadcast.start.time", 0) ?: 0
        setEpgButtonVisibility()
        code = intent.getStringExtra("bundle.args.live.code") ?: ""
        playerControllerBinding.viewTextVideoSettings?.setText(toLocalized("str_video_settings"))
        playerControllerBinding.viewTextChannelList?.setText(toLocalized("str_channel_list"))
        playerControllerBinding.viewTextAudio?.setText(toLocalized("str_subtitle_and_audio_player"))
        playerControllerBinding.viewTextEpgList?.setText(toLocalized("str_program_guide_title"))
        playerControllerBinding.viewTextDurationEpisode.setText(toLocalized("str_live"))
    }

    override val layoutRes: Int get() = R.layout.view_player_live_activity

    /**
     * hideSystemControllers runs before super.onCreate so the secure flag and immersive flags are
     * set before content appears. castContext is only created when Play Services report SUCCESS;
     * otherwise it stays null and the player is prepared without cast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        hideSystemControllers()
        super.onCreate(savedInstanceState)
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            castContext = CastContext.getSharedInstance(applicationContext)
        }

        // Keeps the screen awake from the start; renderController clears this window flag once the
        // player stops playing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Register touch listener callback
        overlay.setOnTouchListener(this)

        // The factories must be set before attach calls setText on the switchers, since the
        // switchers build their TextViews through them.
        binding.viewReplayText.setFactory(switcherFactory)
        binding.viewForwardText.setFactory(switcherFactory)
        observerConnectivityLiveData()

        // onDestroy sets this to null, so later touch events skip pinch handling.
        scaleGestureDetector = ScaleGestureDetector(this, pinchGesuture)
    }

    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * The system can reveal the bars when focus changes, such as after a dialog closes, so the
     * immersive flags are applied again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUI()
    }

    private fun hideSystemUI() {
        // With IMMERSIVE_STICKY, a swipe from the edge shows the bars only briefly before they
        // hide again, without clearing these flags.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
    }

    /**
     * Also run by the player listener's last handler, so both flags are restored after player
     * events.
     */
    internal fun hideSystemControllers() {
        // Blocks screenshots and screen recording of the player
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        hideSystemUI()
    }

    internal var playerView: VxPlayerView? = null

    /**
     * Reloads the same stream and ad tag; it does nothing when no player exists.
     */
    internal fun complete() {
        playerView?.player?.let {
            it.changePlayerUrl(playUrl, adTagUrl)
            Log.d("VxPlayer", "complete")
        }
    }

    internal fun handleError(it: VxPlayerException) {
        Log.d("VxPlayerError", it.errorMessage)
    }

    /**
     * Configures the cast button for the current channel: it is wired to the cast framework only
     * when Play Services are available, and it is shown or hidden according to the channel's
     * castAction. Its click listener routes refusals to a message popup or the subscription
     * dialog.
     */
    private fun setupChannel() {
        val castButton = binding.viewPlayerController.findViewById<CustomMediaRouteButton>(R.id.viewCastButton)

        if (GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            CastButtonFactory.setUpMediaRouteButton(this, castButton)
        }

        castButton.visibility = if (CastActionHelper.getCastButtonVisibility(channel.tvChannelUserResource?.castAction)) View.VISIBLE else View.GONE
        castButton.loadCastActionAncClickLister(
            channel.tvChannelUserResource?.castAction,
            object : CustomMediaRouteButton.MediaButtonPerformClickListener {
                override fun showMessage(title: String, description: String) {
                    showWarningPopup(title, description)
                }

                override fun showSubscriptionPopup() {
                    showPackageWarningDialog()
                }
            },
        )

        // Resets the controller's position, binds the new channel and hides the controls before
        // playback of that channel begins.
        binding.viewPlayerController.clearCurrentPosition()
        binding.viewPlayerController.bindChannel(channel)
        binding.viewPlayerController.setControllerVisibility(false)
        binding.viewReplayText.setInAnimation(inAnimation)
        binding.viewReplayText.setOutAnimation(outAnimation)
        binding.viewForwardText.setInAnimation(inAnimation)
        binding.viewForwardText.setOutAnimation(outAnimation)

        sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_PLAY)
    }

    private fun sendAnalyticsEventForStates(action: String) {}

    /**
     * The first call creates the player view, posted to the content root so it runs after layout.
     * Later calls, while a view exists, only swap the URL. The URL and ad tag are stored first so
     * complete can reload them.
     */
    private fun praperePlayer(playUrl: String, adTagUrl: String? = null) {
        this.playUrl = playUrl
        this.adTagUrl = adTagUrl
        if (playerView != null) {
            playerView?.player?.changePlayerUrl(playUrl, adTagUrl)
        } else {
            overlay.post {
                playerView =
                    VxPlayerView(
                        this,
                    )
                binding.viewPlayerViewLayout.addView(playerView)
                // The start subtitle is nextChannelSubtitle when set; otherwise it is the device
                // language code.
                val configuration =
                    PlayerConfiguration.Builder()
                        .setPlayUrl(playUrl)
                        .setPlayerStartOptions(
                            PlayerStartOptionsConfiguration.Builder().setStartSubtitle(
                                nextChannelSubtitle.takeIf { it.isNotEmpty() }
                                    ?: Locale.getDefault().language,
                            )
                                .build(),
                        )
                        .build()

                // The stored subtitle preference is passed along, and castContext may be null when
                // Play Services are missing.
                playerView?.prepare(
                    playerConfiguration = configuration,
                    castContext = castContext,
                    selectedSubtitle = preferenceRepository.selectedSubtitle,
                )
                val player = playerView?.player
                // Sizes subtitles from the device language, tablet flag and
                // currentSubtitleTextSize, which starts at MEDIUM.
                playerView?.subtitleView?.let {
                    SubtitleTextSizeHelper.setSubTitleView(
                        view = it,
                        code = Locale.getDefault().language ?: "",
                        isTabletDevice = isTabletDevice,
                        subtitleTextSize = currentSubtitleTextSize,
                    )
                }
                addCastStateListenerToPlayer()
                // The listener is registered before play() so the first playback events already
                // reach it.
                player?.let { callback.register(it) }
                player?.play()
            }
        }
    }

    /**
     * Shows the EPG list button only when the channel's EPG resource reports hasEPG true; a
     * missing resource hides it.
     */
    private fun setEpgButtonVisibility() {
        binding.viewPlayerController.showHideEpgListButton(channel.tvChannelEPGResource?.hasEPG == true)
    }

    /**
     * Runs the pending EPG seek once and then zeroes the time, so later events from the player do
     * not seek again.
     */
    internal fun setEpgSeekToPlayer() {
        if (broadcastStartTime != 0L) {
            seekToStartTime(broadcastStartTime)
            broadcastStartTime = 0
        }
    }

    /**
     * Hides the video quality button while casting and shows it again when casting ends.
     */
    private fun addCastStateListenerToPlayer() {
        playerView?.player?.addCastStateListener(
            object : VxCastStateListener {
                override fun castStarted() {
                    binding.viewPlayerController.showHideVideoQualityButton(false)
                }

                override fun castEnded() {
                    binding.viewPlayerController.showHideVideoQualityButton(true)
                }
            },
        )
    }

    /**
     * Back closes the screen directly through finish, which plays the exit transition.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The exit animation is set right after super.finish so it replaces the default, and portrait
     * orientation is requested as the screen closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        playerView?.player?.play()
    }

    /**
     * Playback keeps going while casting. When isCastiong returns null the comparison is false, so
     * the player is not paused either.
     */
    override fun onPause() {
        if (playerView?.player != null) {
            if (playerView?.player?.isCastiong() == false) {
                playerView?.player?.pause()
            }
        }
        super.onPause()
    }

    /**
     * The listener is unregistered before the player is destroyed, so it receives no callbacks
     * from teardown.
     */
    override fun onDestroy() {
        scaleGestureDetector = null
        playerView?.player?.let { callback.unregister(it) }
        destroyPlayer()
        super.onDestroy()
    }

    /**
     * Destroys the player, empties the view and drops the reference, so later ?. calls on
     * playerView do nothing.
     */
    private fun destroyPlayer() {
        playerView?.player?.destroy()
        playerView?.removeAllViews()
        playerView = null
    }

    /**
     * Every subscription goes into disposeBag. Setup order matters: the relays are connected
     * before their display pipelines subscribe, and the channel request is sent only after render
     * is subscribed to storage.
     */
    override fun attach() {
        super.attach()

        disposeBag += binding.viewPlayerController.bindNavigateBack().subscribe {
            cwCallback.paused()
            onBackPressed()
        }

        disposeBag += binding.viewPlayerController.bindPlayOrPause().subscribe { playState(it) }

        // Each replay or forward click becomes a value of 10, which the scan in replayState or
        // forwardState adds to the running total.
        disposeBag += binding.viewPlayerController.bindReplay()
            .map { 10 }
            .subscribe(replay::accept)

        disposeBag += binding.viewPlayerController.bindForward()
            .map { 10 }
            .subscribe(forward::accept)

        // Stream errors from these three buttons are recorded in Crashlytics instead of reaching
        // Rx's default error handler.
        disposeBag += binding.viewPlayerController
            .bindSubtitleOrAudioClick()
            .subscribe({ subtitleAndAudio() }, { firebaseCrashlytics.recordException(it) })

        disposeBag += binding.viewPlayerController
            .bindVideoResolutionClick()
            .subscribe({ videoQualityClickLogic() }, { firebaseCrashlytics.recordException(it) })

        disposeBag += binding.viewPlayerController
            .bindChannelsClick()
            .subscribe({ showChannelsDialog() }, { firebaseCrashlytics.recordException(it) })

        disposeBag += binding.viewPlayerController.bindChannelEpgListClick()
            .subscribe({ showChannelEpgListDialog() }, { firebaseCrashlytics.recordException(it) })

        // The live button seeks with the live flag set, jumping to the live edge.
        disposeBag += binding.viewPlayerController.bindLiveButtonlick().subscribe({
            seekTo(0, true)
        }, { it.printStackTrace() })

        // Seek bar changes arrive as numbers and are truncated to Int milliseconds before seeking.
        disposeBag += binding.viewPlayerController.bindSeekBarChange().subscribe { seekTo(it.toInt()) }

        // Connecting starts both scans over the hot relays; clicks sent before this are lost.
        disposeBag += replayState.connect()
        disposeBag += forwardState.connect()

        // The text shows the running total, for example -10, -20 then -30 for three quick clicks,
        // with the sign after the number in RTL layouts. Resets to 0 clear the text and are
        // filtered out. After 500 ms with no new click the total goes to provideReplay and its
        // result is the seek target; seekTo then sends 0 to clear the total.
        disposeBag += replayState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != 0) {
                    if (device.isRTL) {
                        binding.viewReplayText.setText("$it-")
                    } else {
                        binding.viewReplayText.setText("-$it")
                    }
                } else {
                    binding.viewReplayText.setText(String.EMPTY)
                }
            }
            .filter { it > 0 }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .concatMap(binding.viewPlayerController::provideReplay)
            .subscribe { seekTo(it) }

        // Same as the replay pipeline, but with a plus sign and provideForward computing the
        // target.
        disposeBag += forwardState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != 0) {
                    if (device.isRTL) {
                        binding.viewForwardText.setText("$it+")
                    } else {
                        binding.viewForwardText.setText("+$it")
                    }
                } else {
                    binding.viewForwardText.setText(String.EMPTY)
                }
            }
            .filter { it > 0 }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .concatMap(binding.viewPlayerController::provideForward)
            .subscribe { seekTo(it) }

        // render loop
        disposeBag += Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread once a second for as long as the subscription lives in
                // disposeBag.
                renderController()
            }

        disposeBag += viewModel.storage().subscribe { render(it) }
        // The channel is looked up by code only when no id and no channel were bundled and a code
        // exists. For example, an intent with a code but no bundle takes this branch. Every other
        // case loads the channel list.
        if (channelId == Long.MIN_VALUE && channel == ChannelEntity.EMPTY && code.isNotEmpty()) {
            accept(GetChannelByCodeEvent(code = code))
        } else {
            accept(LoadChannelListEvent())
        }
        // A bundled channel is requested at once; with no channel, renderChannelList later picks
        // the first one in the list.
        if (channel != ChannelEntity.EMPTY && playerView == null) {
            channelchange(channel)
        }
        BusManager.sendBehaviorSubject(SomeThingPlayedEvent())
    }

    var adTagUrl: String? = null

    /**
     * Touches on the content root go only to the gesture detector, and its result decides whether
     * the touch is consumed.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return gesture.onTouchEvent(event)
    }

    /**
     * Activity-level touches feed the pinch detector and always report themselves as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true // indicate event was handled
    }

    /**
     * Idle does nothing and Failure goes to error. Operation types are routed by number: 1
     * schedules a continue-watching request, 52 loads channel data and 53 handles the channel
     * list.
     */
    override fun render(model: PlayerLiveModel) {
        when (model.state) {
            is Idle -> Unit
            is Failure -> error((model.state as Failure).error)
            is Operation -> {
                when ((model.state as Operation).type) {
                    // fallback is true unless this is the operation's initial state, so a later
                    // model with an empty delay still gets the default delay.
                    1 -> renderRequest(model.delay, !(model.state as Operation).initialState)

                    52 -> {
                        loadData(model)
                    }
                    53 -> {
                        renderChannelList(model.channelList)
                    }
                }
            }
        }
    }

    /**
     * Only when no channel is chosen does the first channel of a non-empty list get requested;
     * null or empty lists are ignored.
     */
    private fun renderChannelList(channelList: List<ChannelEntity>?) {
        channelList?.let {
            if (it.isNotEmpty() && channel == ChannelEntity.EMPTY) {
                it.firstOrNull()?.let {
                    accept(GetChannelEvent(it))
                }
            }
        }
    }

    /**
     * Models with EMPTY data are ignored. channel is assigned before setup so the EPG button, cast
     * button and controller reflect the new channel. The player then gets its URL and a
     * continue-watching request is scheduled.
     */
    private fun loadData(model: PlayerLiveModel) {
        if (model.data != ChannelEntity.EMPTY) {
            channel = model.data
            setEpgButtonVisibility()
            setupChannel()
            praperePlayer(model.playUrl)
            sendRenderRequest()
        }
    }

    /**
     * Schedules a continue-watching request built from CWDelay(0L) with fallback turned off.
     */
    private fun sendRenderRequest() {
        renderRequest(CWDelay(0L), false)
    }

    internal var currentSubtitleTextSize: SubtitleTextSize = SubtitleTextSize(SubtitleTextSizeType.MEDIUM)
    /**
     * A non-empty delay cancels any pending request and schedules a new one after nextRequestAfter
     * seconds, or FALLBACK_DELAY when that is null. It emits only if the player is playing and a
     * profile is selected at that moment. An EMPTY delay with fallback true calls itself once with
     * CWDelay(FALLBACK_DELAY) and fallback false, so it cannot recurse further.
     */
    private fun renderRequest(delay: CWDelay, fallback: Boolean) {
        if (delay != CWDelay.EMPTY) {
            disposable.dispose()
            disposable =
                Observable.just(channel)
                    .delay(delay.nextRequestAfter ?: FALLBACK_DELAY, TimeUnit.SECONDS)
                    .async()
                    .filter {
                        (playerView?.player?.isPlaying() ?: false) &&
                            preferenceRepository.selectedProfile != Profile.EMPTY
                    }
                    .map { continueEvent.build(channel, "playing") }
                    .map { ContinueWatchingEvent(it) }
                    .subscribe { accept(it) }
        } else if (fallback) {
            renderRequest(CWDelay(FALLBACK_DELAY), false)
        }
    }

    /**
     * Updates the controller only while isAvailable() holds and a player exists. A negative
     * duration skips the seek bar and time updates. keepScreenOn follows isPlaying on every tick,
     * and when playback stops the window-level flag set in onCreate is cleared.
     */
    internal fun renderController() {
        if (isAvailable()) {
            playerView?.player?.let {
                val progress = it.getCurrentTime()
                val duration = it.getDuration()
                if (duration >= 0) {
                    binding.viewPlayerController.updateSeekBar(progress, duration)
                    binding.viewPlayerController.updateCurrentPosition(
                        progress,
                        duration,
                    )
                    binding.viewPlayerController.updateElapsed(
                        progress,
                        duration,
                    )
                }
                binding.viewPlayerViewLayout.keepScreenOn = it.isPlaying()
                if (!it.isPlaying()) window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Cancels the pending continue-watching timer and removes the seek reset runnable along with
     * the base class's teardown.
     */
    override fun detach() {
        super.detach()
        disposable.dispose()
        ThreadManager.clear(seekCallback)
    }

    /**
     * The seek is posted to the player view's queue and converted to Long. Both relays get 0 even
     * when no player exists, which resets the replay and forward totals and clears their text.
     */
    internal fun seekTo(ms: Int, seektoLive: Boolean = false) {
        playerView?.player?.let { player ->
            playerView?.post {
                player.seek(ms.toLong(), seektoLive)
            }
        }

        replay.accept(0)
        forward.accept(0)
    }

    /**
     * On resume, channels without DVR seek to the live edge first, so playback starts at live
     * instead of at an old buffered position.
     */
    internal fun playState(pause: Boolean) {
        playerView?.player?.let {
            if (pause) {
                it.pause()
            } else {
                if (!channel.hasDvr()) {
                    seekTo(0, true)
                }

                it.play()
            }
        }
    }

    /**
     * The progress bar is made visible and indeterminate together, or hidden and determinate
     * together.
     */
    internal fun progressState(showProgress: Boolean) =
        binding.viewProgress.let {
            it.visibility = if (showProgress) View.VISIBLE else View.GONE
            it.isIndeterminate = showProgress
        }

    /**
     * Opens the subtitle dialog with the player's available subtitles, preselecting the player's
     * match for the stored subtitle preference, and hands the choice to
     * LivePlayerSubtitleCallback.
     */
    private fun subtitleAndAudio() {
        playerView?.player?.let { player ->
            val callback = LivePlayerSubtitleCallback(player, this)
            val defaultSubtitle = player.getSubtitle(preferenceRepository.selectedSubtitle)
            val subtitles = player.getAvailableSubtitles()
            SubtitleDialogFragment.newInstance(subtitles.toList(), defaultSubtitle).apply {
                this.callback = callback
            }.show(supportFragmentManager, "SubtitleDialogFragment")
        }
    }

    /**
     * QualityActionHelper chooses among four outcomes based on the channel's qualityAction: the
     * quality dialog, the subscription warning, a message popup or an upgrade dialog.
     */
    private fun videoQualityClickLogic() {
        QualityActionHelper.qualityButtonClickLogic(
            channel.tvChannelUserResource?.qualityAction,
            { videoResolutaion() },
            { showPackageWarningDialog() },
            { message, description -> showWarningPopup(message, description) },
            { title, description -> showUpgradePackageDialog(title, description) },
        )
    }

    /**
     * The dialog offers both the available video resolutions and the subtitle text sizes,
     * preselecting the current resolution and currentSubtitleTextSize; LivePlayerVideoCallback
     * receives the choice.
     */
    private fun videoResolutaion() {
        playerView?.player?.let { player ->
            val videoResolutionCallback = LivePlayerVideoCallback(player, this)
            val defaultVideoTrack = player.getCurrentVideoResolution()
            val videoTracks = player.getAvailableVideoResolution()
            val subtitleSizes = SubtitleTextSizeHelper.createSubtitleTextSizeSelections()
            VideoTrackDialogFragment.newInstance(
                data = videoTracks.toList(),
                selected = defaultVideoTrack,
                dataTextSize = subtitleSizes,
                selectedTextSize = currentSubtitleTextSize,
                castEnable = playerView?.player?.isCastiong() ?: true,
            ).apply {
                this.callback = videoResolutionCallback
            }.show(supportFragmentManager, "VideoTrackDialogFragment")
        }
    }

    /**
     * The controller hides first so it does not sit over the dialog. A chosen channel goes through
     * channelchange, and its data returns through render as operation 52. A null choice is
     * ignored.
     */
    private fun showChannelsDialog() {
        binding.viewPlayerController.setControllerVisilityGoneQuickly()
        val channelsDialog = ChannelListDialogFragment.newInstance()
        channelsDialog.callback = (object : ChannelChangeCallback {
            override fun onChannelChange(value: ChannelEntity?) {
                value?.let {
                    channelchange(channel = it)
                }
            }
        })
        channelsDialog.show(supportFragmentManager, "ChannelListDialogFragment")
    }

    /**
     * Picking a programme seeks to its broadcast start time; items without one are ignored.
     */
    private fun showChannelEpgListDialog() {
        binding.viewPlayerController.setControllerVisilityGoneQuickly()
        val epgListDialog = EpgListDialogFragment.newInstance(channelId = channel.id)
        epgListDialog.callback = (object : EpgListCallback {
            override fun onEpgListItem(value: TvChannelEpgList) {
                value.broadcastStartTime?.time?.let {
                    seekToStartTime(it)
                }
            }
        })
        epgListDialog.show(supportFragmentManager, "EpgListDialogFragment")
    }

    /**
     * Only sends the request; channel and the player are updated later in loadData when the view
     * model answers.
     */
    private fun channelchange(channel: ChannelEntity) {
        accept(GetChannelEvent(channel = channel))
    }

    private fun playerProgress(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(playerView?.player?.getCurrentTime() ?: 0)
    }

    private fun playerDuration(): Long {
        return TimeUnit.MILLISECONDS.toSeconds((playerView?.player?.getDuration() ?: 0))
    }

    /**
     * A CWException shows an error only for the parallel screen case, so other CWExceptions
     * produce no UI; any other error shows its message.
     */
    private fun error(error: Throwable) {
        when (error) {
            is CWException -> {
                if (error.hasParalelScreenError()) {
                    showPlayerError(error.toString())
                }
            }
            else -> showPlayerError(error.message.toString())
        }
    }

    /**
     * Swaps the controller for the error layout, pauses playback and makes the error toolbar's
     * navigation button close the screen.
     */
    private fun showPlayerError(message: String) {
        binding.viewErrorLayout.visibility = View.VISIBLE
        binding.viewPlayerController.visibility = View.GONE
        binding.viewErrorTextTitle.text = message
        playerView?.player?.pause()
        disposeBag += binding.viewErrorToolbar.navigationClicks().subscribe { onBackPressed() }
    }

    /**
     * Null values are ignored. Regaining connectivity resumes playback and restores the
     * controller. Losing it shows the no-connection error and pauses, but only when the player
     * reports it is not casting, so a cast session or a missing player leaves the screen
     * unchanged.
     */
    private fun observerConnectivityLiveData() {
        mConnectivityLiveData.observe(this, Observer { isConnectivitySucess ->
            if (isConnectivitySucess != null) {
                if (isConnectivitySucess) {
                    playerView?.player?.play()
                    binding.viewErrorLayout.visibility = View.GONE
                    binding.viewPlayerController.visibility = View.VISIBLE
                } else {
                    if (playerView?.player?.isCastiong() == false) {
                        playerView?.player?.pause()
                        binding.viewErrorLayout.visibility = View.VISIBLE
                        binding.viewPlayerController.visibility = View.GONE
                        binding.viewErrorTextTitle.text =
                            getString(R.string.str_error_no_connection_sub_title)
                        disposeBag += binding.viewErrorToolbar.navigationClicks().subscribe { onBackPressed() }
                    }
                }
            }
        })
    }

    /**
     * Null title or description become empty text, so the dialog always receives strings.
     */
    private fun showWarningPopup(message: String?, description: String?) {
        CommonDialogFragment.newInstance(
            title = message.orEmpty(),
            description = description.orEmpty(),
            positiveButtonText = toLocalized("str_done"),
        ).show(supportFragmentManager, "CommonDialogFragment")
    }

    /**
     * Playback pauses while the warning is open and resumes when it is dismissed; subscribing
     * opens the plans screen.
     */
    private fun showPackageWarningDialog() {
        playerView?.player?.pause()
        val warningDialog = SubscriptionWarningLandscapeDialogFragment.newInstance()
        warningDialog.setdialogClickListener(object : SubscriptionWarningLandscapeDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                resolveActivity(SubscriptionPlansActivity::class.java)
            }

            override fun onDismiss() {
                playerView?.player?.play()
            }
        })
        warningDialog.show(supportFragmentManager, "SubscriptionWarningDialogFragment")
    }

    /**
     * Pauses playback while the dialog is open and resumes it on dismiss; the positive button
     * opens the account screen.
     */
    private fun showUpgradePackageDialog(title: String?, description: String?) {
        playerView?.player?.pause()
        CommonDialogFragment.newInstance(
            title = title.orEmpty(),
            description = description.orEmpty(),
            positiveButtonText = toLocalized("str_change_plan_activity_title"),
            negativeButtonText = toLocalized("str_cancel_camel"),
        ).apply {
            setDialogLister(object : CommonDialogFragment.DialogListener {
                override fun onPositiveClick() {
                    resolveActivity(AccountActivity::class.java)
                }

                override fun onDismiss() {
                    playerView?.player?.play()
                }
            })
        }.show(supportFragmentManager, "CommonDialogFragment")
    }

    private fun seekTo30MinAgo() {
        seekTo(((System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30)) - (System.currentTimeMillis() - (playerView?.player?.getDuration() ?: 0L))).toInt())
    }

    /**
     * The seekable window is taken to start at now minus duration, and the offset is measured from
     * there. With a 2 h duration (7,200,000 ms) and a programme that began 30 min ago, the offset
     * is 7,200,000 − 1,800,000 = 5,400,000 ms.
     */
    private fun seekToStartTime(broadcastStartTime: Long) {
        seekTo(
            (broadcastStartTime - (System.currentTimeMillis() - (playerView?.player?.getDuration() ?: 0L))).toInt(),
        )
    }

    companion object {
        private const val CASTING_POSITION_DELAY = 2500L
        /**
         * A number of seconds, since renderRequest uses it with TimeUnit.SECONDS: it is the
         * default wait when the server gives no delay.
         */
        private const val FALLBACK_DELAY = 10L
    }
}
