package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import androidx.media3.ui.SubtitleView
import com.melremex.vxplayer.listeners.VxTextListener
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.toro.ToroBitmovinHelper
import com.melremex.vxstream.mobile.databinding.ViewPreviewItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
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

/**
 * Home-feed row that shows a muted video preview of a breakdown and acts as a Toro player, so the
 * surrounding Container decides when initialize, play, pause and release run; the preview URL
 * comes from the bound episode, while the series and video drive the list-state and play buttons.
 */
class PreviewPhoneHomeViewHolder(
        val viewBinding: ViewPreviewItemBinding,
        private val playerAnalytics: PlayerAnalytics,
        private val configManager: ConfigManager,
        private val validation: Validation,
        private val activeUser: Variable<User>
) : BaseHomeViewHolder(viewBinding.root),
        ToroPlayer {

    /**
     * Holds the subscriptions of one bind until unbind clears them.
     */
    private val disposeBag
            by lazy { CompositeDisposable() }

    /**
     * Holds only the list-state and play-video subscriptions, kept apart so renderUpdate can clear
     * and rebuild them without dropping the volume, bus and user subscriptions.
     */
    private val stateDisposeBag
            by lazy { CompositeDisposable() }

    /**
     * Null until initialize runs, and replaced whenever the preview URL changes.
     */
    private var bitmovinHelper: ToroBitmovinHelper? = null

    /**
     * Set by textListener to the latest subtitle view the player reports.
     */
    private var localplayerview: SubtitleView? = null

    val textListener: VxTextListener = object : VxTextListener {

        override fun onTextChanged(view: SubtitleView) {

            localplayerview = view

        }
    }

    /**
     * Lazy, so it is built once per holder and shared by every helper that initialize creates;
     * completion calls reset to loop the preview, and buffering start or stop toggles the Lottie
     * indicator.
     */
    private val callback: SimpleBitmovinListener by lazy {

        SimpleBitmovinListener(
                complete = { reset() },
                startProgress = { progressStateWithLottie(true) },
                stopProgress = { progressStateWithLottie(false) },
                textListener = textListener
        )
    }
    private var episode = Episode.EMPTY
    private var video = Episode.EMPTY
    private var series = Series.EMPTY

    override fun bind(value: Home) {

        viewBinding.viewStateLayout.invalidateState(false)

        // A null breakdown falls back to EMPTY, so the fields below resolve to EMPTY values
        // instead of null.
        val breakdown = value.breakdown ?: Breakdown.EMPTY

        viewBinding.viewTextTitle.text = breakdown.title
        episode = breakdown.fragmentResource ?: Episode.EMPTY

        // Prefers the series summary video, then the first entry of videoResources, else EMPTY;
        // for example, no seriesResources and videoResources [a, b] gives a.
        video = breakdown.seriesResources?.videoSummaryResource
                ?: breakdown.videoResources?.firstOrNull()
                ?: Episode.EMPTY
        series = breakdown.seriesResources ?: Series.EMPTY

        viewBinding.viewStateLayout.bindEpisode(series)
        series.videoSummaryResource?.let { summary -> viewBinding.viewButtonPlay.bindEpisode(summary) }

        disposeBag += viewBinding.viewButtonPlay.bindPlayEpisodeEvent(episode)
                .subscribe(BusManager.Companion::send)

        stateDisposeBag += bindAddOrRemoveStateEvent(series)
                .subscribe(BusManager.Companion::send)

        stateDisposeBag += bindPlayVideoEvent(video)
                .subscribe(BusManager.Companion::send)

        disposeBag += bindVolumeEvent()
                .subscribe(::invalidateVolume)

        // Any UpdateBreakdownEvent on the bus reaches renderUpdate while this row is bound.
        disposeBag += BusManager.add { event ->
            if (event is UpdateBreakdownEvent) {
                renderUpdate(event.breakdown)
            }
        }

        // Re-runs the summary binding on the play button each time activeUser emits.
        disposeBag += activeUser.asObservable()
                .subscribe {
                    series.videoSummaryResource?.let { summary -> viewBinding.viewButtonPlay.bindEpisode(summary) }
                }
    }


    override fun unbind() {
        // Clear rather than dispose, so the same bags accept subscriptions on the next bind.
        disposeBag.clear()
        stateDisposeBag.clear()
        bitmovinHelper?.release()
    }

    override fun isPlaying(): Boolean = bitmovinHelper?.isPlaying ?: false

    override fun getPlayerView(): View {
        return viewBinding.viewPreviewLayout
    }

    override fun pause() {
        bitmovinHelper?.pause()
    }

    /**
     * Toro plays this row only when at least half of it is visible; an offset of 0.4 keeps it
     * paused.
     */
    override fun wantsToPlay(): Boolean  = ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.5f

    override fun play() {
        bitmovinHelper?.play()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // SCRAP is returned while no helper exists.
        return bitmovinHelper?.latestPlaybackInfo ?: PlaybackInfo.SCRAP
    }

    override fun release() {
        bitmovinHelper?.let { helper ->
            helper.release()
            // Analytics are detached only when a helper existed to release.
            playerAnalytics.detachPlayer()
        }
    }

    override fun getPlayerOrder(): Int {
        // Toro uses the adapter position to order competing players.
        return adapterPosition
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        val source = episode.videoUrl ?: String.EMPTY
        // A new helper is built only on first use or when the episode URL differs from the current
        // helper's; otherwise the existing helper stays and the passed playbackInfo is not
        // applied.
        if (bitmovinHelper == null || bitmovinHelper!!.isUriDifferent(source)) {
            bitmovinHelper =  ToroBitmovinHelper(callback = this.callback, view = viewBinding.viewPreviewLayout, videoUri = source, mPlayer = this)
            // previews start muted
            bitmovinHelper?.initialize(container, PlaybackInfo(playbackInfo.resumeWindow, playbackInfo.resumePosition, VolumeInfo(true, 0f)))
            // Keeps the button in step with the forced mute, so the first tap after initialize
            // unmutes.
            viewBinding.viewButtonVolume.isSelected = false

        }
    }



    /**
     * Runs from the completion callback, seeking to 0 and playing again so the preview loops.
     */
    @Synchronized
    internal fun reset(){
        this.bitmovinHelper?.playerView?.player?.let { player ->
            player.seek(0L)
            player.play()
        }
    }

    private fun invalidateProgress(isBuffering: Boolean) {
        with(viewBinding.viewProgress) {
            visibility = if (isBuffering) View.VISIBLE else View.GONE
            isIndeterminate = isBuffering
        }
    }


    internal fun progressStateWithLottie(isBuffering: Boolean) {
        with(viewBinding.lottieProgress) {
            if (isBuffering) {
                playAnimation()
                visibility = View.VISIBLE
            } else {
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    /**
     * A mute flag of true sets volume 0; false sets full volume 1.
     */
    internal fun invalidateVolume(isMute: Boolean) {

        bitmovinHelper?.setVolume(
                if (isMute)
                    0f
                else
                    1f
        )
    }



    /**
     * Each emission marks the state layout with invalidateState(true) before the event reaches the
     * bus.
     */
    private fun bindAddOrRemoveStateEvent(series: Series): Observable<AddOrRemoveMyListEvent> {
        return viewBinding.viewStateLayout.bindAddOrRemoveStateEvent(series)
                .doOnNext { viewBinding.viewStateLayout.invalidateState(true) }
    }

    /**
     * Emits the selected state read before the toggle; starting from false after initialize, the
     * first tap emits false, which unmutes, and then selects the button.
     */
    private fun bindVolumeEvent(): Observable<Boolean> {
        return viewBinding.viewButtonVolume
                .clicks()
                .map { viewBinding.viewButtonVolume.isSelected }
                .doOnNext { viewBinding.viewButtonVolume.isSelected = !it }
    }

    /**
     * The event carries the episode passed in at subscribe time, not a value read at click time.
     */
    private fun bindPlayVideoEvent(episode: Episode): Observable<PlayEpisodeEvent> {
        return viewBinding.viewButtonPlay
                .clicks()
                .map { PlayEpisodeEvent(episode) }
    }


    private fun renderUpdate(breakdown: Breakdown) {

        // Updates whose seriesResources equals Series.EMPTY are ignored; a null seriesResources
        // passes this check but leaves series unchanged and still rebinds.
        if (breakdown.seriesResources != Series.EMPTY) {


            breakdown.seriesResources?.let { tvseries ->
                series = tvseries
            }

            viewBinding.viewStateLayout.invalidateState(false)
            viewBinding.viewStateLayout.bindEpisode(series)

            // Dropping the old subscriptions first keeps a click from emitting for both the
            // previous and the new series.
            stateDisposeBag.clear()
            stateDisposeBag += bindAddOrRemoveStateEvent(series)
                    .subscribe(BusManager.Companion::send)

            stateDisposeBag += bindPlayVideoEvent(video)
                    .subscribe(BusManager.Companion::send)

        }
    }

}
