/*
 * Shows the detail screen for one series or movie and plays an inline preview of it. The view
 * model supplies the content detail through storage(), and render dispatches each state on its
 * operation type to fill the header, the season tabs, the preview or download, the rating icon and
 * the favourite flag. Button clicks become events sent on BusManager, and the subscription set up
 * in attach receives them back. It then runs sign-in, subscription or device checks before opening
 * the player, starting a download or forwarding the event with accept. The preview player is
 * created on the first non-empty preview URL, and the seek bar is polled once a second. The
 * play/pause button hides itself five seconds after being shown.
 */
package com.melremex.vxstream.mobile.view.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxplayer.listeners.VxTextListener
import com.melremex.vxstream.common.actionTypeHelpers.DownloadActionHelper
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.extensions.hasSeasons
import com.melremex.vxstream.common.extensions.hasTrailers
import com.melremex.vxstream.common.extensions.isSeries
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.ContentRateRequest
import com.melremex.vxstream.common.model.request.LikesRateType
import com.melremex.vxstream.common.model.viewEntity.StoryLinesViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadHelper
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.toro.ToroBitmovinHelper
import com.melremex.vxstream.mobile.databinding.ViewEpisodeDetailActivityBinding
import com.melremex.vxstream.mobile.databinding.ViewNewSpotItemBinding
import com.melremex.vxstream.mobile.extensions.entity.getSeansonAndGenreTextForSeries
import com.melremex.vxstream.mobile.extensions.entity.meturityInfo
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import com.melremex.vxstream.mobile.model.event.ContentRateEvent
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEvent
import com.melremex.vxstream.mobile.model.event.FavoriteStateChangedEvent
import com.melremex.vxstream.mobile.model.event.GetDetailPreviewUrlEvent
import com.melremex.vxstream.mobile.model.event.GetDownloadUrlEvent
import com.melremex.vxstream.mobile.model.event.LoadContentDetailCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadContentDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadSerialSeaonsEvent
import com.melremex.vxstream.mobile.model.event.NavigateBackEvent
import com.melremex.vxstream.mobile.model.event.NothingEvent
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.vxstream.mobile.model.event.StartPackagesWhenBackEvent
import com.melremex.vxstream.mobile.util.AdMobInterstitialManager
import com.melremex.vxstream.mobile.util.ValidationUtil
import com.melremex.pray.util.async
import com.melremex.pray.util.pxToDp
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.detail.DetailViewPagerAdapter
import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.EpisodeDetailActivityViewModel
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.plusAssign

/**
 * Activity that is both the detail screen and the single Toro player for its preview. The Toro
 * methods near the end delegate to bitmovinHelper, which stays null until preparePlayer creates
 * it, so every call through it tolerates null.
 */
class EpisodeDetailActivity :
    AbsNetworkAwareActivity<EpisodeDetailModel, EpisodeDetailActivityViewModel, ViewEpisodeDetailActivityBinding>(),
    EpisodeDetailActivityView,
    ToroPlayer,
    (LayoutInflater) -> ViewBinding {

    /**
     * Inflates the screen's view binding. Implementing the inflater-to-binding function type lets
     * the activity itself be passed wherever such a function is expected.
     */
    override fun invoke(layoutInflater: LayoutInflater) =
        ViewEpisodeDetailActivityBinding.inflate(layoutInflater)

    override val layoutRes get() = R.layout.view_episode_detail_activity

    /**
     * Stores the most recent SubtitleView reported by the player in localPlayerActivityview.
     * onDestroy sets this field to null.
     */
    private var textListener: VxTextListener? = object : VxTextListener {
        override fun onTextChanged(cues: SubtitleView) {
            localPlayerActivityview = cues
        }
    }

    /**
     * Built on first use, which happens in preparePlayer. The second handler hides the preview and
     * brings back the poster through preparePreviewContainer(false). The fifth and sixth handlers
     * turn the progress indicator on and off, and the remaining slots are null.
     */
    private val callback: SimpleBitmovinListener by lazy {
        SimpleBitmovinListener(
            null,
            { preparePreviewContainer(false) },
            null,
            null,
            { invalidateProgress(true) },
            { invalidateProgress(false) },
            null,
            textListener
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
        // On tablets whose screen is at most 750 dp wide, the orientation lock is released. The
        // description width, play button width and logo height are then bounded by the companion
        // constants, each passed through pxToDp first.
        if (isTabletDevice && screenWidthDp <= 750) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.spotMovie.viewTextDescriptionEpisode.maxWidth = DESCRIPTION_TEXT_WIDTH.pxToDp(this)
            binding.spotMovie.viewButtonPlay.minimumWidth = BUTTON_WIDTH.pxToDp(this)
            binding.spotMovie.viewImageLogo.maxHeight = MINI_TABLET_LOGO_HEIGHT.pxToDp(this)
        }
        // Reads the target from the launch extras. A missing id stays -1 and a missing code
        // becomes empty, which makes loadIfNeeded request by id.
        intent?.extras?.let { bundle ->
            contentId = bundle.getLong("bundle.args.content.detail.id", -1)
            contentCode = bundle.getString("bundle.args.content.detail.code", "")
        }
    }

    private val awaitingSeasonPicker by lazy { AtomicBoolean() }

    /**
     * Identifies the content to load whenever contentCode is empty.
     */
    private var contentId = -1L
    private var contentCode = ""
    /**
     * Holds the last non-empty detail received. It stays Series.EMPTY until then, which
     * setResultAndFinish treats as nothing to return.
     */
    private var series: Series = Series.EMPTY
    /**
     * Tab entries for the view pager, filled by seasons(). While the list is empty, render(Series)
     * requests the seasons again.
     */
    private var seasons = arrayListOf<Season>()
    private var user: User = User.EMPTY
    /**
     * Rating picked in the popup, kept so renderContentRate can show it once the rate operation
     * (type 54) returns a message.
     */
    private var selectContentRate: Int = LikesRateType.NO_ACTION.value
    /**
     * Acts on pendingEvent after every subscription exists; it is called at the end of attach.
     * Only a PlayEpisodeEvent is handled: it opens the player with the episode id, or
     * Long.MIN_VALUE for a null id, and is then cleared. Any other pending event is left stored.
     */
    private fun checkPendingEvents() {
        pendingEvent?.let { event ->
            when (event) {
                is PlayEpisodeEvent -> {
                    resolveActivity(PlayerActivity::class.java, Bundle().apply {
                        putLong("bundle.args.episode.id", event.episode.id ?: Long.MIN_VALUE)
                    })
                    pendingEvent = null
                }
            }
        }
    }
    /**
     * Reads the id and code from the given bundle and captures the current user. It then builds
     * the rating popup around popupLayout, where outside touch and focus let a tap elsewhere or
     * back dismiss it. The seek bar is disabled so it only displays progress.
     */
    override fun setUp(bundle: Bundle?) {
        contentId = bundle?.getLong("bundle.args.content.detail.id") ?: -1L
        contentCode = bundle?.getString("bundle.args.content.detail.code") ?: ""
        user = activeUser.value
        popup = PopupWindow(this).also {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.isOutsideTouchable = true
            it.isFocusable = true
            it.contentView = popupLayout
        }
        binding.viewSeekBar.isEnabled = false
    }

    /**
     * Wires all screen streams into disposeBag after the base attach: bus events, favourite
     * operations, stored models, player controls and a one-second ticker. Loading and pending
     * events are handled last, once everything is subscribed.
     */
    override fun attach() {
        super.attach()
        disposeBag += BusManager.add { event ->
            when (event) {
                is AddOrRemoveMyListEvent -> {
                    // The my-list toggle reaches the view model through ValidationUtil together
                    // with the series. The event is also stored as pendingEvent, which
                    // checkPendingEvents does not act on because it only handles play events.
                    ValidationUtil.executeBlockOrSignIn(this, {
                        accept(event)
                    }, validation, event.series)
                    pendingEvent = event
                }
                is PlayEpisodeEvent -> {
                    // Play requests pass the action-type checks first. Only WATCH and PACKAGES
                    // continue to the interstitial step and then the player.
                    checkIfValidationNeeded(event.episode) {
                        playEpisodeWithInterstitial(event.episode)
                    }
                }
                is NavigateBackEvent -> {
                    // Toolbar back behaves like system back and returns the series as the result.
                    setResultAndFinish()
                }
                is DownloadEpisodeEvent -> {
                    // When the download action allows it, the local database is queried for the
                    // episode, using id -1 when the id is null; a query error yields
                    // EmptyEpisodeOnError. A stored row only refreshes the download state, while
                    // an empty one asks the view model for a download URL.
                    renderDownloadAction(event.episode.downloadAction) {
                        disposeBag += proxy.query(event.episode.id ?: -1).async().onErrorReturn(EmptyEpisodeOnError)
                            .subscribe { updateStateOrStartDownload(it, event.episode) }
                    }
                }
            }
        }
        // Favorite add (3) / remove (4) operations publish the updated series when its flag changes
        disposeBag += viewModel.state()
            .filter { it is Operation }
            .map { state ->
                val operation = state as Operation
                // Example: type 3 while series.favoriteFlag is false produces a copy that differs,
                // so a FavoriteStateChangedEvent with the flag set to true is sent. If the flag
                // was already true, the copy equals series and a NothingEvent is sent instead.
                val event: Event = when {
                    operation.type == 3 && series.copy(favoriteFlag = true) != series ->
                        FavoriteStateChangedEvent(series.copy(favoriteFlag = true))
                    operation.type == 4 && series.copy(favoriteFlag = false) != series ->
                        FavoriteStateChangedEvent(series.copy(favoriteFlag = false))
                    else -> NothingEvent()
                }
                event
            }
            .subscribe({ BusManager.send(it) }, { it.printStackTrace() })

        // Every stored model goes through render, which picks the work from the operation type.
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        // Each control stream maps a click to a flag; the subscriber then mutes, plays or pauses,
        // or toggles the controller.
        disposeBag += bindVolumeEvent().subscribe { invalidateVolume(it) }
        disposeBag += bindPlayEvent().subscribe { invalidatePlayOrPause(it) }
        disposeBag += bindContainerClickEvent().subscribe { setControllerVisibility(it) }

        // Polls the player position once a second on the main thread. renderController returns
        // early until a player exists.
        disposeBag += Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { renderController() }

        checkIfInitialLoadNeeded()
        checkPendingEvents()
    }

    /**
     * Reads position and duration from the preview player. The seek bar is left unchanged when
     * either value is missing or negative.
     */
    private fun renderController() {
        val currentMills: Long? = bitmovinHelper?.playerView?.player?.getCurrentTime()
        val durationMills: Long? = bitmovinHelper?.playerView?.player?.getDuration()

        if (currentMills == null || durationMills == null) return
        if (durationMills >= 0 && currentMills >= 0) {
            updateSeekBar(currentMills, durationMills)
        }
    }

    /**
     * Only Operation states change the screen. Type 1 fills the header, 8 starts a preview or a
     * download, and 54 updates the rating icon. Types 3 and 4 set the my-list flag, and 5 builds
     * the season tabs unless its initialState flag is set.
     */
    override fun render(model: EpisodeDetailModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> Unit
            is Operation -> when (state.type) {
                1 -> render(model.contentDetail)
                8 -> renderVideoUrl(model.episodeToDownload, model.playUrl)
                54 -> renderContentRate(model.contentRateMessage)
                3, 4 -> render(model.saveState)
                5 -> seasons(model.seasons, state.initialState)
            }
        }
    }

    /**
     * A null message leaves the icon unchanged. Otherwise the icon shows the rating last chosen in
     * the popup, not the series' stored rating.
     */
    private fun renderContentRate(contentRateMessage: String?) {
        contentRateMessage?.let {
            container?.viewButtonRate?.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    getContentRateDrawable(selectContentRate)
                )
            )
        }
    }

    fun renderVideoUrl(
        episodeToDownload: Episode?,
        playUrl: String?
    ) {
        // An empty URL leads to the download branch with episodeToDownload; a non-empty one is
        // treated as the preview stream.
        if (playUrl.isNullOrEmpty()) {
            // With network preference 1 and no Wi-Fi, a warning comes first. Choice 1 switches the
            // preference to 2, and either choice still starts the download and clears the offline
            // manager's Wi-Fi-only flag.
            if (preferenceRepository.network == 1 && !utilRepository.isWifiConnected()) {
                showInfo(
                    "str_download_info_title".toLocalized(),
                    "str_download_info_content".toLocalized(),
                    {
                        if (it == 1) {
                            preferenceRepository.network = 2
                        }
                        download(episodeToDownload)
                        VxOfflineManager.getInstance().downloadJustWifi = false
                    },
                    "str_download_info_positive".toLocalized(),
                    "ok".toLocalized()
                )
            } else {
                download(episodeToDownload)
            }
        } else {
            // The active profile's autoPreview decides whether the preview is shown and played at
            // once; a null value counts as true.
            activeProfile.value.let {
                preparePreviewContainer(it.autoPreview ?: true)
                preparePlayer(playUrl ?: "", it.autoPreview ?: true)
            }
        }
    }
    /**
     * The first call builds the helper from the URL, the preview layout and the stored subtitle,
     * then restores the saved volume and syncs the volume button. Later calls keep the existing
     * player and only rewind it through reset.
     */
    private fun preparePlayer(playUrl: String, autoPreview: Boolean?) {
        if (bitmovinHelper == null) {
            bitmovinHelper = ToroBitmovinHelper(
                callback,
                binding.viewPreviewLayout,
                playUrl,
                this,
                preferenceRepository.selectedSubtitle
            )
            val selectedPreviewVolume = preferenceRepository.selectedPreviewVolume
            invalidateVolume(selectedPreviewVolume)
            // The stored flag is the mute state, so a selected button means sound on;
            // bindVolumeEvent depends on this mapping.
            binding.viewButtonVolume.isSelected = !selectedPreviewVolume
            if (autoPreview == true) {
                play()
            }
        } else {
            reset(autoPreview)
        }
    }

    /**
     * Shows an indeterminate progress indicator while true and removes it from layout while false.
     */
    internal fun invalidateProgress(it: Boolean) {
        binding.viewProgress.isIndeterminate = it
        binding.viewProgress.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Locks on the activity so rewinds from different callers do not interleave. It always seeks
     * to the start when a player exists. It then plays unless autoPlay is false or the play/pause
     * button is selected, which means paused here.
     */
    private fun reset(autoPlay: Boolean?) {
        synchronized(this) {
            val player = bitmovinHelper?.playerView?.player ?: return@synchronized
            player.seek(0)
            if (autoPlay == false || binding.viewPlayOrPauseButton.isSelected) return@synchronized
            player.play()
        }
    }

    internal fun invalidateVolume(mute: Boolean) {
        // Mute maps to volume 0, anything else to full volume. The choice is saved so the next
        // preview starts with the same setting.
        bitmovinHelper?.setVolume(if (mute) 0f else 1f)
        preferenceRepository.selectedPreviewVolume = mute
    }

    internal fun invalidatePlayOrPause(playOrPause: Boolean) {
        if (playOrPause) play() else pause()
    }

    /**
     * A null episode does nothing. Otherwise the helper records the new state before the tracker
     * receives the URI, with an empty string used when downloadUrl is null.
     */
    private fun download(episodeToDownload: Episode?) {
        if (episodeToDownload != null) {
            downloadHelper.updateNewState(episodeToDownload)
            VxOfflineManager.getInstance().downloadTracker?.download(
                Uri.parse(episodeToDownload.downloadUrl ?: "")
            )
        }
    }

    /**
     * The attributes object is changed and then assigned back, because the window applies new
     * layout params when they are set. Alpha 0.5 dims the screen behind the rating popup, and 1.0
     * restores it.
     */
    private fun setWindowsAlpha(alpha: Float) {
        window.apply {
            val windowsLayoutParams = attributes
            windowsLayoutParams.alpha = alpha
            attributes = windowsLayoutParams
        }
    }

    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.white) }
    /**
     * Inflated once without a parent. The popup and the button lookups in loadSpotFields share
     * this same view.
     */
    private val popupLayout: View by lazy { layoutInflater.inflate(R.layout.view_popup_layout, null) }
    private val displayMetrics by lazy { resources.displayMetrics }
    /**
     * Screen width in dp; for example, 1600 px at density 2.0 gives 800 dp, which is above the 750
     * dp limit checked in onCreate.
     */
    private val screenWidthDp by lazy { displayMetrics.widthPixels / displayMetrics.density }
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_episode_detail_vertical_divider,
            theme
        )
    }
    private val isTabletDevice by lazy { resources.getBoolean(R.bool.isTablet) }
    /**
     * Main-thread handler that runs the show and hide runnables for the play/pause button.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val show by lazy { Runnable { hideOrShowView(true) } }
    private val hide by lazy { Runnable { hideOrShowView(false) } }
    private var localPlayerActivityview: SubtitleView? = null
    private val glide by lazy { GlideApp.with(this) }
    /**
     * Emits the button's selected state from before the click, then flips it. Because selected
     * means sound on, a click while selected emits true and mutes.
     */
    private fun bindVolumeEvent(): Observable<Boolean> =
        binding.viewButtonVolume.clicks().map {
            binding.viewButtonVolume.isSelected
        }.doOnNext {
            binding.viewButtonVolume.isSelected = !it
        }

    /**
     * Emits the selected state from before the click (true means paused, so play is requested),
     * then flips it. If the preview is hidden, it is shown first and reset runs while the button
     * is still selected, so it only rewinds. The subscriber's play call then starts playback.
     */
    private fun bindPlayEvent() =
        binding.viewPlayOrPauseButton.clicks().map {
            binding.viewPlayOrPauseButton.isSelected
        }.doOnNext {
            if (binding.viewPreviewContainer.visibility == View.INVISIBLE) {
                preparePreviewContainer(true)
                reset(true)
            }
            binding.viewPlayOrPauseButton.isSelected = !it
        }

    /**
     * Tapping the preview emits true when the play/pause button is hidden, which shows it, and
     * false when it is visible, which hides it.
     */
    private fun bindContainerClickEvent(): Observable<Boolean> {
        return binding.viewPreviewLayout.clicks().map {
            !(binding.viewPlayOrPauseButton.visibility == View.VISIBLE)
        }
    }

    /**
     * True shows the playing preview with its seek bar and volume button. False restores the
     * poster and bottom overlay and hides the seek bar. It also keeps the play/pause button
     * visible and selected, meaning paused.
     */
    internal fun preparePreviewContainer(autoPlay: Boolean) {
        binding.apply {
            if (autoPlay) {
                viewPreviewContainer.visibility = View.VISIBLE
                showcaseElement.root.visibility = View.INVISIBLE
                viewTextSubtitle.visibility = View.GONE
                viewSeekBar.visibility = View.VISIBLE
                viewButtonVolume.visibility = View.VISIBLE
                bottomOverlay.visibility = View.GONE
            } else {
                viewTextSubtitle.visibility = View.GONE
                viewPreviewContainer.visibility = View.INVISIBLE
                showcaseElement.root.visibility = View.VISIBLE
                bottomOverlay.visibility = View.VISIBLE
                viewSeekBar.visibility = View.INVISIBLE
                viewButtonVolume.visibility = View.VISIBLE
                viewPlayOrPauseButton.visibility = View.VISIBLE
                viewPlayOrPauseButton.isSelected = true
            }
        }
    }

    /**
     * After the base detach, ThreadManager.clearAll is called.
     */
    override fun detach() {
        super.detach()
        ThreadManager.clearAll()
    }

    /**
     * The exit animation is applied after the base finish.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun onBackPressed() {
        setResultAndFinish()
    }

    /**
     * Ignores the empty detail. Content with seasons or trailers uses spotSeries on phones and
     * spotMovie plus the season tab strip on tablets; other content uses spotMovie. container must
     * be chosen before loadSpotFields, which fills it. Seasons are requested, with id 0 when the
     * id is null, only while the list is still empty.
     */
    private fun render(contentDetail: Series) {
        if (contentDetail == Series.EMPTY) return
        series = contentDetail
        if (series.hasSeasons() || series.hasTrailers()) {
            if (!isTabletDevice) {
                container = binding.spotSeries
                binding.containerSeries?.visibility = View.VISIBLE
            } else {
                container = binding.spotMovie
                binding.tabSeasonsContainer?.visibility = View.VISIBLE
            }
            if (seasons.isEmpty()) {
                accept(LoadSerialSeaonsEvent(series.id ?: 0))
            }
        } else {
            container = binding.spotMovie
            binding.containerMovie?.visibility = View.VISIBLE
        }
        loadSpotFields(contentDetail)
    }

    /**
     * Keeps the my-list button and the stored series flag in step. The next favourite operation
     * checked in attach is compared against this new flag.
     */
    private fun render(state: Boolean) {
        container?.viewButtonMyList?.isSelected = state
        series.favoriteFlag = state
    }

    /**
     * A stored entity means a download record exists, so only its state is refreshed.
     * EpisodeEntity.EMPTY means there is none, so a download URL is requested and its result
     * arrives as operation 8.
     */
    internal fun updateStateOrStartDownload(episodeEntity: EpisodeEntity, episode: Episode){
        if (episodeEntity != EpisodeEntity.EMPTY) {
            downloadHelper.updateNewState(episodeEntity)
        } else {
            accept(GetDownloadUrlEvent(episode))
        }
    }

    /**
     * Pending show and hide runnables are cancelled first, so repeated taps restart the timer: the
     * button shows at once and hides 5000 ms later. False hides the button immediately.
     */
    internal fun setControllerVisibility(showController: Boolean){
        clearCallbacks()
        if (showController) {
            handler.post(show)
            handler.postDelayed(hide, 5000)
        } else {
            binding.viewPlayOrPauseButton.visibility = View.GONE
        }
    }

    internal fun clearCallbacks(){
        handler.apply {
            removeCallbacks(hide)
            removeCallbacks(show)
        }
    }

    /**
     * Uses the nullable _binding so a runnable firing after the views are gone does nothing.
     */
    private fun hideOrShowView(show: Boolean) {
        _binding?.viewPlayOrPauseButton?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds tabs only when stateLess is false. With seasons, trailers and two seasons in data,
     * the tabs are trailers, both seasons and more-like-this, four in all, so offscreenPageLimit
     * becomes 4. Without trailers the first tab is dropped, and trailers without seasons give only
     * trailers and more-like-this. Seasons with empty data, or neither seasons nor trailers,
     * return without touching the pager.
     */
    private fun seasons(data: List<Season>?, stateLess: Boolean) {
        if (stateLess.not()) {
            when {
                series.hasSeasons() && series.hasTrailers() && data.isNullOrEmpty().not() -> {
                    seasons.add(
                        Season(
                            seriesId = series.id,
                            title = "str_trailers".toLocalized(),
                            isTrailer = true
                        )
                    )
                    seasons.addAll(
                        data!!
                    )
                    seasons.add(
                        Season(
                            seriesId = series.id,
                            title = "more_like_this".toLocalized(),
                            isTrailer = false
                        )
                    )
                }
                series.hasSeasons() && series.hasTrailers().not() && data.isNullOrEmpty()
                    .not() -> {
                    seasons.addAll(
                        data!!
                    )
                    seasons.add(
                        Season(
                            seriesId = series.id,
                            title = "more_like_this".toLocalized(),
                            isTrailer = false
                        )
                    )
                }
                series.hasSeasons().not() && series.hasTrailers() -> {
                    seasons.add(
                        Season(
                            seriesId = series.id,
                            title = "str_trailers".toLocalized(),
                            isTrailer = true
                        )
                    )
                    seasons.add(
                        Season(
                            seriesId = series.id,
                            title = "more_like_this".toLocalized(),
                            isTrailer = false
                        )
                    )
                }
                else -> return
            }

            // The adapter receives the same list that supplies the tab titles, so titles and pages
            // share positions.
            binding.viewPager.adapter = DetailViewPagerAdapter(
                this,
                seasons,
                series.id
            )

            TabLayoutMediator(binding.tabSeasons, binding.viewPager) { tab, position ->
                tab.text = seasons[position].title
            }.attach()

            // Keeps every tab's page alive, one per entry in seasons.
            binding.viewPager.offscreenPageLimit = seasons.size

            // Selects the tab for the season being watched, if one matches.
            binding.tabSeasons.getTabAt(getLastWatchedSeasonTabIndex(seasons))?.run {
                binding.tabSeasons.selectTab(this)
            }
        }
    }

    /**
     * Lists of zero or one entry pick tab 0. Otherwise it returns the first entry whose id equals
     * the season of the last-watched episode, or of the first episode when there is no last one.
     * For example, entries with ids [x, 10, 11, y] and a last episode in season 11 give 2. No
     * match returns -1, for which getTabAt yields no tab and nothing is selected.
     */
    private fun getLastWatchedSeasonTabIndex(data: List<Season>?): Int {
        return if (data.isNullOrEmpty() || data.size <= 1) {
            0
        } else {
            data.asSequence().withIndex().firstOrNull {
                it.value.id == (series.lastEpisode?.seasonId
                    ?: series.firstEpisode?.seasonId)
            }?.index ?: -1
        }
    }

    /**
     * A non-empty contentCode loads by code. Otherwise contentId is used, even when it is still
     * -1.
     */
    override fun loadIfNeeded() {
        if (contentCode.isNotEmpty()) {
            accept(LoadContentDetailCodeEvent(contentCode))
        } else {
            accept(LoadContentDetailEvent(contentId))
        }
    }

    /**
     * With a loaded series, it returns the series as a Parcelable extra with RESULT_OK. Before any
     * detail arrives, the result is cancelled.
     */
    private fun setResultAndFinish() {
        if (series != Series.EMPTY) {
            Intent().also {
                it.putExtra("bundle.args.episode", series as Parcelable)
                setResult(RESULT_OK, it)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Dispatches on the episode's play action. LOGIN opens sign-in, and REGISTER stores a
     * StartPackagesWhenBackEvent and opens sign-up. WATCH and PACKAGES run block, and the
     * suspended, device and warning cases show dialogs. A null or any other type does nothing.
     */
    private fun checkIfValidationNeeded(episode: Episode?, block: () -> Unit) {
        when ((episode?.playAction?.actionType)?.getSafeActionType()) {
            ActionType.LOGIN -> {
                resolveActivity(SignInActivity::class.java)
            }
            ActionType.REGISTER -> {
                pendingEvent = StartPackagesWhenBackEvent()
                resolveActivity(SignUpActivity::class.java)
            }
            ActionType.WATCH -> {
                block.invoke()
            }
            ActionType.PACKAGES -> {
                block.invoke()
            }
            ActionType.PACKAGES_SUSPENDED -> {
                // On choice 1 the suspended dialog starts a view intent for an account page. Any
                // failure to start it is caught and only formatted into a string, so the dialog
                // callback does not throw.
                showInfo(
                    episode?.playAction?.warningTitle ?: "",
                    episode?.playAction?.warningText ?: "",
                    {
                        if (it == 1) {
                            val goToMarket = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://play.google.com/store/account")
                            }
                            try {
                                startActivity(goToMarket)
                            } catch (e: Throwable) {
                                val writer = StringWriter()
                                e.printStackTrace(PrintWriter(writer))
                                writer.toString()
                            }
                        }
                    },
                    pTitleRes = "str_no_purchase_title".toLocalized()
                )
            }
            ActionType.DEVICES -> {
                showDeviceLimitDialog(
                    episode?.playAction?.warningTitle ?: "",
                    episode?.playAction?.warningText ?: "",
                    true
                )
            }
            ActionType.WARNING -> {
                showInfo(
                    episode?.playAction?.warningTitle ?: "",
                    episode?.playAction?.warningText ?: "",
                    isNoChoose = true
                )
            }
            else -> return
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. With an active subscription, the
     * player opens directly; otherwise the interstitial for the TV content placement is shown and
     * the player opens from its callback.
     */
    internal fun playEpisodeWithInterstitial(episode: Episode) {
        if (!isFinishing && !isDestroyed) {
            if (validation.checkHasActiveSubscription()) {
                openPlayer(episode)
                return
            }

            AdMobInterstitialManager.show(
                this,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                AdMobInterstitialManager.Placement.TV_CONTENT
            ) {
                openPlayer(episode)
            }
        }
    }

    /**
     * Passes Long.MIN_VALUE when the episode has no id.
     */
    private fun openPlayer(episode: Episode) {
        resolveActivity(PlayerActivity::class.java, Bundle().apply {
            putLong("bundle.args.episode.id", episode.id ?: Long.MIN_VALUE)
        })
    }
    /**
     * The dialog's callback opens the active-devices screen.
     */
    private fun showDeviceLimitDialog(title: String, description: String, isNoChoose: Boolean = true) {
        showInfo(
            title = title,
            message = description,
            callback = {
                resolveActivity(ActiveDeviceActivity::class.java)
            },
            isNoChoose = isNoChoose
        )
    }

    /**
     * Hands the download action to DownloadActionHelper with one handler per outcome: proceed with
     * block, sign up, package warning, plain warning or device limit. A null title or message
     * becomes an empty string.
     */
    private fun renderDownloadAction(
        downloadAction: PlayAction? = null,
        block: () -> Unit
    ) {
        DownloadActionHelper.downloadButtonClickLogic(
            downloadAction,
            { block() },
            { resolveActivity(SignUpActivity::class.java) },
            ::showPackageWarningDialog,
            { title, message -> showInfo(title ?: "", message ?: "", isNoChoose = true) },
            { title, message -> showDeviceLimitDialog(title ?: "", message ?: "", true) }
        )
    }

    /**
     * Shows the subscription warning; its subscribe action opens the plans screen.
     */
    private fun showPackageWarningDialog() {
        SubscriptionWarningDialogFragment.newInstance().apply {
            setdialogClickListener(object : SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
                override fun onSubscribeNowClicked() {
                    resolveActivity(SubscriptionPlansActivity::class.java)
                }
            })
            show(supportFragmentManager, "SubscriptionWarningDialogFragment")
        }
    }

    /**
     * Fills the header binding in container from series and wires its buttons. It requests the
     * preview URL when the series has a preview id, then sets up the rating popup, logo, poster,
     * texts and the play, my-list, back and download streams. Every call adds new subscriptions to
     * disposeBag and replaces the click listeners.
     */
    fun loadSpotFields(series: Series) {
        series.preview?.id?.toLong()
            ?.let {
                accept(GetDetailPreviewUrlEvent(it))
            }

        // Dismissing the popup by any path undims the window and shows the rate button again; the
        // open handler hides that button while the popup is up.
        popup?.setOnDismissListener {
            setWindowsAlpha(1.0f)
            container?.viewButtonRate?.visibility = View.VISIBLE
        }

        val likeButton =
            popupLayout.findViewById<ImageButton>(R.id.viewButtonLike)
        val dislikeButton =
            popupLayout.findViewById<ImageButton>(R.id.viewButtonDislike)
        val shadowContainer =
            popupLayout.findViewById<FrameLayout>(R.id.flCloseContainer)
        val closeButton =
            popupLayout.findViewById<ImageButton>(R.id.viewButtonClose)

        // Like and dislike send a rate request with the series id and remember the choice for
        // renderContentRate. A series without an id sends nothing and leaves the popup open.
        likeButton.setOnClickListener {
            series.id?.toLong()?.also {
                accept(ContentRateEvent(ContentRateRequest(it, LikesRateType.LIKE.value)))
                selectContentRate = LikesRateType.LIKE.value
                popup?.dismiss()
            }
        }

        dislikeButton.setOnClickListener {
            series.id?.toLong()?.also {
                accept(ContentRateEvent(ContentRateRequest(it, LikesRateType.DISLIKE.value)))
                selectContentRate = LikesRateType.DISLIKE.value
                popup?.dismiss()
            }
        }

        closeButton.setOnClickListener {
            popup?.dismiss()
        }
        shadowContainer.setOnClickListener {
            popup?.dismiss()
        }

        // Without a signed-in user, tapping rate opens sign-up instead of the popup.
        container?.viewButtonRate?.setOnClickListener {
            if (activeUser.value == User.EMPTY) {
                resolveActivity(SignUpActivity::class.java)
            } else {
                popup?.dismiss()
                popup?.setBackgroundDrawable(null)
                container?.viewButtonRate?.visibility = View.INVISIBLE
                // Measuring with unspecified specs gives the content's natural size before
                // placement.
                popup?.contentView?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val popupHeight = popup?.contentView?.measuredHeight ?: 0
                val popupWidth = popup?.contentView?.measuredWidth
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                // Centres the popup on the button and aligns their bottom edges. With the button
                // at (100, 500), 48 by 48, and a 200 by 150 popup: x = 100 + 24 - 100 = 24 and y =
                // 500 - 150 + 48 = 398.
                val xPos = location[0] + (container?.viewButtonRate?.width
                    ?: 0) / 2 - (if (popupWidth != null) popupWidth / 2 else 0)
                val yPos = location[1] - popupHeight + (container?.viewButtonRate?.height ?: 0)
                setWindowsAlpha(0.5f)
                popup?.showAtLocation(it, Gravity.NO_GRAVITY, xPos, yPos)
            }
        }
        // The first icon comes from the series' stored rating; later changes use
        // selectContentRate.
        container?.viewButtonRate?.setImageDrawable(AppCompatResources.getDrawable(
            this,
            getContentRateDrawable(series.likesRate)
        )
        )
        container?.viewButtonMyList?.isSelected = series.favoriteFlag ?: false
        bindViewButtonPlay(series)
        // Clears any earlier request on the logo view before loading the resized logo. The custom
        // target sets the drawable itself and puts the placeholder back when the load is cleared.
        container?.viewImageLogo?.apply {
            glide.clear(this)
            glide.load(series.logoUrl?.createResizerUrl(this, true, false, 0.8))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@apply.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@apply.setImageDrawable(placeholder)
                    }
                })
        }

        binding.showcaseElement.viewImagePoster.also { imageView ->
            glide.clear(imageView)
            // The resizer URL needs the view's size. So the poster loads now only when the view is
            // laid out with no layout pending. Otherwise a one-shot listener loads it after the
            // first layout and removes itself.
            if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                glide.load(series.hdImage?.createResizerUrl(imageView, true))
                    .applyCrop()
                    .into(imageView)
            } else {
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        glide.load(series.hdImage?.createResizerUrl(v, true))
                            .applyCrop()
                            .into(v as ImageView)
                    }
                })
            }
        }

        setTextViewWithReadMore(
            container?.viewTextDescriptionEpisode,
            series.storyline,
            "str_load_more".toLocalized(),
            series
        )
        // Hides the description when the storyline is null or empty.
        container?.viewTextDescriptionEpisode?.visibility =
            if (TextUtils.isEmpty(series.storyline)) View.GONE else View.VISIBLE

        addingPegi(series)
        addingMeturity(series)

        container?.viewSeasonAndGenres?.apply {
            text =
                series.getSeansonAndGenreTextForSeries(context, languageManager.locale().language)
        }
        // My-list clicks travel through the bus back to attach, where they are validated and
        // forwarded.
        bindAddOrRemoveMyListEvent(series)?.let {
            disposeBag += it.subscribe { event -> BusManager.send(event) }
        }

        // Series bind play to the last-watched episode, falling back to the first episode; other
        // content binds the movie. The resulting play events also go through the bus.
        if (series.isSeries()) {
            series.lastEpisode?.let { lastEpisode ->
                bindPlayEpisodeEvent(lastEpisode)?.let {
                    disposeBag += it.subscribe { value -> BusManager.send(value) }
                }
            } ?: series.firstEpisode?.let { firstEpisode ->
                bindPlayEpisodeEvent(firstEpisode)?.let {
                    disposeBag += it.subscribe { value -> BusManager.send(value) }
                }
            }
        } else {
            series.movie?.let { movie ->
                bindPlayEpisodeEvent(movie)?.let {
                    disposeBag += it.subscribe { value -> BusManager.send(value) }
                }
            }
        }

        bindNavigateBackEvent().let {
            disposeBag += it.subscribe { value -> BusManager.send(value) }
        }

        // Rebinds the play button whenever the active user changes; errors are recorded in
        // Crashlytics.
        disposeBag += activeUser.asObservable().subscribe(
            { bindViewButtonPlay(series) }, { firebaseCrashlytics.recordException(it) }
        )


        // Download controls depend only on the movie's download action; the button shows only when
        // the helper allows it.
        val movie = series.movie
        val visible =
            DownloadActionHelper.getDownloadButtonVisibility(movie?.downloadAction)

        container?.viewButtonDownload?.visibility = if (visible) View.VISIBLE else View.GONE
        // While the button is visible, the stored row sets the first state, or EpisodeEntity.EMPTY
        // on error. Each download-manager update then re-renders the entry matching the movie id,
        // marked for kids profiles.
        if (movie != null && visible) {
            disposeBag += proxy.query(movie.id ?: -1).async()
                .onErrorReturn { EpisodeEntity.EMPTY }
                .subscribe { render(it) }

            disposeBag += this.downloadManager.add { entities ->
                render(
                    (entities.find { it.episodeId == movie.id }
                        ?: EpisodeEntity.EMPTY).apply {
                        isKidsProfile =
                            activeProfile.value.profileType == "KIDS"
                    })
            }
            bindDownloadEpisodeEvent(movie)?.let {
                disposeBag += it.subscribe { value ->
                    BusManager.send(value)
                }
            }
        }
        // Share sends a plain-text link built from the series code through a chooser.
        container?.viewButtonShare?.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://streaming.example/detail/${series.code}"
                )
                type = "text/plain"

            }
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "str_select_subject".toLocalized()
                    )
                )
            }
        }
    }

    /**
     * Formatting is posted to the view's queue. Example: a 120-character storyline becomes its
     * first 80 characters, "... " and the expand label. The builder length is 84 before the label,
     * so the white and bold spans both run from 84 to the end. Shorter text is set unchanged. Any
     * tap opens the storyline sheet with cast, storyline and director.
     */
    private fun setTextViewWithReadMore(
        textView: TextView?,
        text: String?,
        expandText: String,
        series: Series
    ) {
        if (!text.isNullOrEmpty() && textView != null) textView.post {
            // Long storylines are cut at 80 characters and followed by a bold white expand label
            if (text.length >= 80) {
                val builder = SpannableStringBuilder()
                    .append(text.substring(0, 80))
                    .append("... ")
                val boldStart = builder.length
                val colorStart = builder.length
                builder.append(expandText)
                builder.setSpan(
                    ForegroundColorSpan(colorWhite),
                    colorStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = builder
            } else {
                textView.text = text
            }
        }
        textView?.setOnClickListener {
            showStoryLinesBottomSheet(
                StoryLinesViewEntity(
                    series.cast,
                    series.storyline,
                    series.director
                )
            )
        }
    }

    /**
     * Leaves the bar alone while dragged. Otherwise max is the duration and progress the position,
     * both in the player's units converted to Int.
     */
    private fun updateSeekBar(currentMills: Long, durationMills: Long) {
        if (seekBarIsDragging) return
        binding.viewSeekBar.max = durationMills.toInt()
        binding.viewSeekBar.progress = currentMills.toInt()
    }

    /**
     * Each bind helper returns null when container or the button is missing, so callers chain with
     * ?.let.
     */
    private fun bindPlayEpisodeEvent(value: Episode) =
        container?.viewButtonPlay?.bindPlayEpisodeEvent(value)


    private fun bindAddOrRemoveMyListEvent(value: Series) =

        container?.viewButtonMyList?.clicks()?.map {
            AddOrRemoveMyListEvent(value)
        }

    private fun bindNavigateBackEvent() =
        binding.viewToolbar.navigationClicks().map { NavigateBackEvent() }

    private fun bindDownloadEpisodeEvent(value: Episode) =
        container?.viewButtonDownload?.clicks()?.map {
            DownloadEpisodeEvent(value)
        }

    /**
     * Sets the download button's state. Progress is percentage / 100, so 45 becomes 0.45, but only
     * when progressSize is non-zero and a percentage exists; otherwise progress is 0.
     */
    internal fun render(entity: EpisodeEntity) {
        container?.viewButtonDownload?.setState(entity.state)
        if ((entity.progressSize ?: 0L) != 0L && entity.percantage != null) {
            container?.viewButtonDownload?.setProgress(entity.percantage!! / 100)
        } else {
            container?.viewButtonDownload?.setProgress(0F)
        }
    }

    /**
     * Coming-soon content hides the play button. Series try the last episode, then the first. A
     * movie shows the button but hides it again when bindEpisode returns null, and no movie hides
     * it.
     */
    private fun bindViewButtonPlay(series: Series) {
        if (series.comingSoonContent) {
            container?.viewButtonPlay?.visibility = View.GONE
            return
        }
        if (series.isSeries()) {
            series.lastEpisode?.let {
                if (container?.viewButtonPlay?.bindEpisode(it) != null) {
                    return
                }
            }
            series.firstEpisode?.let {
                container?.viewButtonPlay?.bindEpisode(it)
            }
        } else {
            series.movie?.let {
                container?.viewButtonPlay?.visibility = View.VISIBLE
                if (container?.viewButtonPlay?.bindEpisode(it) != null) {
                } else {
                    container?.viewButtonPlay?.visibility = View.GONE
                }
            } ?: run {
                container?.viewButtonPlay?.visibility = View.GONE
            }
        }
    }

    private fun showStoryLinesBottomSheet(storyLinesViewEntity: StoryLinesViewEntity) {
        StoryLinesBottomSheetFragment.newInstance(storyLinesViewEntity)
            .show(supportFragmentManager(), "StoryLinesBottomSheetFragment")
    }

    /**
     * Shows the age rating text and its separator together, and hides both when there is no text.
     */
    private fun addingPegi(value: Series) {
        val noParentalGuide = value.pegiAgeResource?.text.isNullOrEmpty()
        val visibility = if (noParentalGuide) View.GONE else View.VISIBLE
        container?.viewPegiText?.visibility = visibility
        container?.viewPegiSeperator?.visibility = visibility
        container?.viewPegiText?.text = value.pegiAgeResource?.text ?: ""
    }

    private fun addingMeturity(series: Series) {
        val isInvisible =
            series.pegiLabelListResource.isNullOrEmpty()
        if (!isInvisible) {
            series.meturityInfo
        }
    }

    /**
     * Maps a stored rating value to an icon. Like and dislike get filled icons; no action, null or
     * an unknown value get the outline like icon.
     */
    private fun getContentRateDrawable(likesRate: Int?): Int {
        return when (LikesRateType.values().firstOrNull { it.value == likesRate }) {
            LikesRateType.LIKE -> {
                R.drawable.ic_like_filled
            }
            LikesRateType.DISLIKE -> {
                R.drawable.ic_dislike_filled
            }
            LikesRateType.NO_ACTION -> {
                R.drawable.ic_like
            }
            else -> R.drawable.ic_like
        }
    }

    /**
     * Null until the first preview URL arrives; reset after release in onDestroy.
     */
    private var bitmovinHelper: ToroBitmovinHelper? = null
    private var popup: PopupWindow? = null
    /**
     * Header binding chosen in render(Series). Before the first detail arrives it is null, so
     * header updates are skipped.
     */
    private var container: ViewNewSpotItemBinding? = null

    /**
     * Tears down in order: destroy the video view, release the player and detach analytics, then
     * drop references and dismiss the popup before the base class runs.
     */
    override fun onDestroy() {
        bitmovinHelper?.destroyVideoView()
        release()
        textListener = null
        bitmovinHelper = null
        popup?.dismiss()
        popup = null
        super.onDestroy()
    }

    /**
     * Pauses only while the preview is on screen. pause() schedules show and hide through
     * setControllerVisibility, and clearCallbacks cancels them again.
     */
    override fun onPause() {
        if (binding.viewPreviewContainer.visibility == View.VISIBLE) {
            pause()
            clearCallbacks()
        }
        super.onPause()
    }

    /**
     * Toro hosts and measures the preview through this layout.
     */
    override fun getPlayerView(): View {
        return binding.viewPreviewLayout
    }

    /**
     * Falls back to PlaybackInfo.SCRAP while no player exists.
     */
    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return bitmovinHelper?.latestPlaybackInfo ?: PlaybackInfo.SCRAP
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {

    }

    /**
     * Starting or pausing also shows the controller for five seconds.
     */
    override fun play() {
        bitmovinHelper?.play()
        setControllerVisibility(true)
    }

    override fun pause() {
        bitmovinHelper?.pause()
        setControllerVisibility(true)
    }

    override fun isPlaying(): Boolean {
        return bitmovinHelper?.isPlaying ?: false
    }

    /**
     * Without a helper, nothing is released and analytics stay attached.
     */
    override fun release() {
        bitmovinHelper?.let {
            it.release()
            playerAnalytics.detachPlayer()
        }
    }

    /**
     * Wants to play only while at least half of the preview layout is visible relative to the
     * root's parent.
     */
    override fun wantsToPlay(): Boolean {
        return ToroUtil.visibleAreaOffset(this, binding.root.parent) >= 0.5f
    }

    override fun getPlayerOrder(): Int {
        return 1
    }

    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * Observed in loadSpotFields to rebind play; User.EMPTY means signed out.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var playerAnalytics: PlayerAnalytics

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var proxy: EpisodeDaoProxy

    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var downloadHelper: DownloadHelper

    /**
     * Read by checkPendingEvents, which acts only on a PlayEpisodeEvent.
     */
    var pendingEvent: Event? = null

    /**
     * While true, updateSeekBar leaves the bar untouched.
     */
    var seekBarIsDragging = false
    private var hasMore = false

    private val firebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Sizes passed through pxToDp in onCreate for narrow tablets.
     */
    companion object {
        const val BUTTON_WIDTH = 180
        const val DESCRIPTION_TEXT_WIDTH = 200
        const val MINI_TABLET_LOGO_HEIGHT = 58
        const val MINI_TABLET_LOGO_WIDTH = 250

        /**
         * Runs once when the class loads, enabling vector drawables from resources in AppCompat
         * before any instance inflates layouts.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
