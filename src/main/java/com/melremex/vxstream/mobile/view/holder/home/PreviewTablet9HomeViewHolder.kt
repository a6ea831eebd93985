/*
 * Renders one home breakdown as a preview card and plays its fragment inline as a Toro player.
 * bind copies the breakdown into the episode, video and series fields, fills the texts and logo,
 * then subscribes to click, volume, bus and user streams. Toro drives initialize, play, pause and
 * release, and initialize reads the video URL from the episode that bind set, so bind must run
 * first. unbind clears both disposable bags and releases the helper. stateDisposeBag is kept apart
 * so renderUpdate can rebind the add/remove subscription without dropping the other ones.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import androidx.core.view.ViewCompat
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.toro.ToroBitmovinHelper
import com.melremex.vxstream.mobile.databinding.ViewPreviewItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import androidx.constraintlayout.widget.ConstraintLayout

class PreviewTablet9HomeViewHolder(
    val viewBinding: ViewPreviewItemBinding,
    private val playerAnalytics: PlayerAnalytics,
    private val glide: GlideRequests,
    private val configManager: ConfigManager,
    private val validation: Validation,
    private val activeUser: Variable<User>
) : BaseHomeViewHolder(viewBinding.root), ToroPlayer {

    /**
     * Null until initialize runs, and every player call goes through ?., so before that they do
     * nothing, isPlaying is false and the playback info is SCRAP.
     */
    private var bitmovinHelper: ToroBitmovinHelper? = null

    /**
     * Lazy, so each helper this holder creates shares one listener; complete calls reset, which
     * makes the preview loop.
     */
    private val callback by lazy {
        SimpleBitmovinListener(
            complete = {
                reset()
            },
            startProgress = {
                progressStateWithLottie(true)
            },
            stopProgress = {
                progressStateWithLottie(false)
            }
        )
    }

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * Holds only the subscriptions that renderUpdate rebuilds, so clearing it leaves the button,
     * volume, bus and user streams alone.
     */
    private val stateDisposeBag by lazy {
        CompositeDisposable()
    }

    private var episode: Episode = Episode.EMPTY

    private var video: Episode = Episode.EMPTY

    private var series: Series = Series.EMPTY

    override fun bind(value: Home) {
        viewBinding.viewStateLayout.invalidateState(false)
        (value.breakdown ?: Breakdown.EMPTY).let { breakdown ->
            breakdown.title.let {
                viewBinding.viewTextTitle.text = it
            }

            // The fragment episode supplies both the play-event payload and the video URL used in
            // initialize.
            this.episode = breakdown.fragmentResource ?: Episode.EMPTY

            (breakdown.seriesResources?.videoSummaryResource
                ?: breakdown.videoResources?.firstOrNull()
                ?: Episode.EMPTY)
                .let {
                    // video falls back from the series summary to the first videoResources entry,
                    // then to Episode.EMPTY, so it is never null.
                    this.video = it
                }

            this.series = breakdown.seriesResources ?: Series.EMPTY

            viewBinding.viewStateLayout.bindEpisode(series)

            // The play button is rebound only when the series has a summary; otherwise this bind
            // leaves it untouched.
            series.videoSummaryResource?.let {
                viewBinding.viewButtonPlay.bindEpisode(it)
            }

            (breakdown.seriesResources?.genres?.joinToString(" • ")
                ?: breakdown.seriesResources?.genreResource?.joinToString(" • ")
                ?: episode.genres?.joinToString(" • ")
                ?: String.EMPTY)
                .let {
                    // The first non-null list wins, joined with " • ", so ["Drama", "Crime"] gives
                    // "Drama • Crime"; an empty but non-null list gives an empty text and does not
                    // fall through.
                    viewBinding.viewTextGenre?.text = it
                }

            // The age text and its separator share one condition, so they are shown or hidden
            // together.
            viewBinding.viewPegiText?.visibility =
                if (series.pegiAgeResource?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.viewPegiSeperator?.visibility =
                if (series.pegiAgeResource?.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            viewBinding.viewPegiText?.text = series.pegiAgeResource?.text.orEmpty()

            // The episode storyline takes priority over the series storyline, and the text is null
            // when both are missing.
            viewBinding.viewTextDescription?.text =
                this.episode.storyline ?: breakdown.seriesResources?.storyline

            viewBinding.viewImageLogo?.let { imageView ->
                glide.clear(imageView)

                // glide.clear above cancels any earlier request on this recycled view, and loading
                // starts at once only when the view is laid out with no layout pending.
                if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
                    glide.load(
                        breakdown.seriesResources?.logoUrl?.createResizerUrl(
                            imageView,
                            true,
                            scale = 0.5
                        )
                    )
                        .centerInside()
                        .into(imageView)
                } else {
                    // Wait for the first layout so the resizer url can use the view size
                    imageView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes the listener fire only once, so later
                            // layout passes do not reload the logo.
                            view.removeOnLayoutChangeListener(this)

                            glide.load(breakdown.seriesResources?.logoUrl?.createResizerUrl(
                                imageView,
                                true,
                                scale = 0.5
                            )).centerInside().into(imageView)
                        }
                    })
                }
            }
        }

        // These subscriptions add up on each bind until unbind clears them.
        disposeBag += viewBinding.viewButtonPlay.bindPlayEpisodeEvent(episode)
            .subscribe(BusManager.Companion::send)

        stateDisposeBag += bindAddOrRemoveStateEvent(series)
            .subscribe(BusManager.Companion::send)

        // The episode is captured at bind time, so this subscription keeps the same payload even
        // after renderUpdate runs.
        disposeBag += bindPlayVideoEvent(episode)
            .subscribe(BusManager.Companion::send)

        // Volume Event
        disposeBag += bindVolumeEvent()
            .subscribe(this::invalidateVolume)

        // Only UpdateBreakdownEvent is handled, and every other bus event is ignored.
        disposeBag += BusManager.add {
            if (it is UpdateBreakdownEvent) {
                renderUpdate(it.breakdown)
            }
        }

        // Each emission of the active user rebinds the play button to the current series summary.
        disposeBag += activeUser.asObservable()
            .subscribe {
                series.videoSummaryResource?.let {
                    viewBinding.viewButtonPlay.bindEpisode(it)
                }
            }
    }

    /**
     * clear rather than dispose keeps both bags usable, because a disposed CompositeDisposable
     * disposes anything added to it later, which would break the next bind.
     */
    override fun unbind() {
        disposeBag.clear()
        stateDisposeBag.clear()

        bitmovinHelper?.release()
    }

    override fun isPlaying(): Boolean {
        return bitmovinHelper?.isPlaying
            ?: false
    }

    override fun getPlayerView(): View {
        return viewBinding.viewPreviewLayout
    }

    override fun pause() {
        bitmovinHelper?.pause()
    }

    /**
     * The holder asks to play only while at least half of its player view is visible inside the
     * parent.
     */
    override fun wantsToPlay(): Boolean {
        return ToroUtil.visibleAreaOffset(
            this,
            itemView.parent
        ) >= 0.5f
    }

    override fun play() {
        bitmovinHelper?.play()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return bitmovinHelper?.latestPlaybackInfo ?: PlaybackInfo.SCRAP
    }

    /**
     * Analytics is detached only when a helper exists.
     */
    override fun release() {
        bitmovinHelper?.let {
            it.release()

            playerAnalytics.detachPlayer()
        }
    }

    /**
     * The adapter position serves as the player order that Toro uses to rank candidates.
     */
    override fun getPlayerOrder(): Int {
        return adapterPosition
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // A null video URL becomes String.EMPTY and is then compared against the existing helper's
        // URI.
        val uri = episode.videoUrl ?: String.EMPTY

        // Only create a new helper when there is none or the source changed
        bitmovinHelper?.takeUnless { it.isUriDifferent(uri) }
            ?: run {
                bitmovinHelper = ToroBitmovinHelper(
                    callback = callback,
                    view = viewBinding.viewPreviewLayout as ConstraintLayout,
                    videoUri = uri,
                    mPlayer = this
                )

                // Only the resume window and position are kept; the volume is forced to muted at
                // 0.0 whatever the incoming info holds.
                bitmovinHelper?.initialize(
                    container = container,
                    playbackInfo = PlaybackInfo(
                        playbackInfo.resumeWindow,
                        playbackInfo.resumePosition,
                        VolumeInfo(true, 0.0f)
                    )
                )

                // Unselected means muted (see bindVolumeEvent), so the button matches the helper's
                // muted start.
                viewBinding.viewButtonVolume.isSelected = false
            }
    }

    /// Local Functions ///

    internal fun reset() {
        // Restarts from position zero when playback completes; the lock is the holder itself.
        synchronized(this) {
            val player = bitmovinHelper?.playerView?.player

            player?.seek(0)

            player?.play()
        }
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    /**
     * Called from the listener's startProgress and stopProgress callbacks, so the animation runs
     * only while the player reports progress.
     */
    internal fun progressStateWithLottie(showProgress: Boolean) {
        if (showProgress) {
            viewBinding.lottieProgress.playAnimation()
            viewBinding.lottieProgress.visibility = View.VISIBLE
        } else {
            viewBinding.lottieProgress.cancelAnimation()
            viewBinding.lottieProgress.visibility = View.GONE
        }
    }

    internal fun invalidateVolume(mute: Boolean) {
        // Mute maps to 0.0 and unmute to 1.0, with no other volume levels.
        bitmovinHelper?.setVolume(if (mute) 0.0f else 1.0f)
    }

    private fun bindAddOrRemoveStateEvent(series: Series) =
        viewBinding.viewStateLayout.bindAddOrRemoveStateEvent(series).doOnNext {
            // doOnNext runs before the subscriber, so the state layout refreshes before the event
            // reaches the bus.
            viewBinding.viewStateLayout.invalidateState(true)
        }

    /**
     * Emits the selection state from before the click, then flips it: starting unselected, the
     * first click emits false, which unmutes to 1.0 and selects the button, and the next click
     * emits true and mutes.
     */
    private fun bindVolumeEvent(): Observable<Boolean> =
        viewBinding.viewButtonVolume.clicks().map {
            viewBinding.viewButtonVolume.isSelected
        }.doOnNext {
            viewBinding.viewButtonVolume.isSelected = !it
        }

    private fun bindPlayVideoEvent(episode: Episode): Observable<PlayEpisodeEvent> =
        viewBinding.viewButtonPlay.clicks()
            .map {
                PlayEpisodeEvent(episode)
            }

    /**
     * Applies a breakdown update from the bus only when its series resources differ from
     * Series.EMPTY, which means a null value still passes this check.
     */
    private fun renderUpdate(breakdown: Breakdown) {
        // Ensure there is a difference between series resources.
        if (breakdown.seriesResources != Series.EMPTY) {
            // The stored series is replaced only for a non-null value, so a null value rebinds the
            // previous series.
            breakdown.seriesResources?.let {
                this.series = it
            }

            viewBinding.viewStateLayout.invalidateState(false)

            viewBinding.viewStateLayout.bindEpisode(series)

            // Clearing before resubscribing keeps a single add/remove subscription instead of
            // stacking one per update.
            stateDisposeBag.clear()

            stateDisposeBag += bindAddOrRemoveStateEvent(series)
                .subscribe(BusManager.Companion::send)

            // This subscription goes into stateDisposeBag and uses the episode from the last bind,
            // because renderUpdate never changes episode.
            stateDisposeBag += bindPlayVideoEvent(episode)
                .subscribe(BusManager.Companion::send)
        }
    }
}
