/*
 * Shows one home-feed item as a series preview: it fills the title, genres, age rating,
 * description and logo from a Breakdown, and plays a muted inline video through
 * ToroBitmovinHelper. bind() stores the episode, video and series, then routes the play, volume
 * and my-list click streams to BusManager. Those subscriptions go into two bags that unbind()
 * clears. The Toro container drives playback through initialize, play, pause and release, and the
 * helper is only created in initialize. When an UpdateBreakdownEvent arrives, renderUpdate rebinds
 * the series state and rebuilds only the stateDisposeBag subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import androidx.core.view.ViewCompat
import androidx.media3.ui.SubtitleView
import com.melremex.vxplayer.listeners.VxTextListener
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
import com.melremex.vxstream.mobile.databinding.ViewPreviewItem2Binding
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

class PreviewTablet7HomeViewHolder(
    val viewBinding: ViewPreviewItem2Binding,
    private val playerAnalytics: PlayerAnalytics,
    private val glide: GlideRequests,
    private val configManager: ConfigManager,
    private val validation: Validation,
    private val activeUser: Variable<User>
) : BaseHomeViewHolder(viewBinding.root), ToroPlayer {

    /**
     * Set by textListener to the latest SubtitleView the player reports.
     */
    private var localplayerview : SubtitleView? = null

    val textListener = object : VxTextListener {
        override fun onTextChanged(list: SubtitleView) {
            localplayerview = list
        }
    }

    /**
     * Lazy, so the first initialize builds one listener and every later helper reuses it. On
     * completion, reset() restarts the clip, so the preview loops. Buffering start and stop show
     * and hide the Lottie spinner.
     */
    private val callback by lazy {
        SimpleBitmovinListener(textListener = textListener,
            complete = {
                reset() },
            startProgress = {
                progressStateWithLottie(true) },
            stopProgress = { progressStateWithLottie(false) })
    }

    /**
     * Holds the subscriptions that last for one bind. unbind clears it, and clear() leaves the bag
     * usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Holds the my-list and play-click subscriptions. They are kept apart so renderUpdate can
     * replace them without touching the volume, bus or user subscriptions.
     */
    private val stateDisposeBag by lazy { CompositeDisposable() }

    private var episode = Episode.EMPTY

    private var video = Episode.EMPTY

    private var series= Series.EMPTY

    private var bitmovinHelper: ToroBitmovinHelper? = null

    override fun bind(value: Home) {
        viewBinding.viewStateLayout.invalidateState(false)

        val breakdown = value.breakdown ?: Breakdown.EMPTY

        viewBinding.viewTextTitle.text = breakdown.title

        episode = breakdown.fragmentResource ?: Episode.EMPTY

        // Falls back from the series summary video to the first video resource, then to
        // Episode.EMPTY.
        video = breakdown.seriesResources?.videoSummaryResource ?: breakdown.videoResources?.firstOrNull() ?: Episode.EMPTY

        series = breakdown.seriesResources ?: Series.EMPTY

        viewBinding.viewStateLayout.bindEpisode(series)

        series.videoSummaryResource?.let { viewBinding.viewButtonPlay.bindEpisode(it) }

        // The first non-null list wins: series genres, then the series genreResource, then the
        // episode genres, each joined with " • ". For example, ["Drama", "Crime"] gives "Drama •
        // Crime". An empty string is used only when all three are null.
        viewBinding.viewTextGenre.text = breakdown.seriesResources?.genres?.joinToString(" • ")
            ?: breakdown.seriesResources?.genreResource?.joinToString(" • ")
            ?: episode.genres?.joinToString(" • ")
            ?: String.EMPTY

        viewBinding.viewPegiText.visibility = if (series.pegiAgeResource?.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The separator copies the rating's visibility, so it never shows when no rating text is
        // present.
        viewBinding.viewPegiSeperator.visibility = viewBinding.viewPegiText.visibility

        viewBinding.viewPegiText.text = series.pegiAgeResource?.text ?: ""
        viewBinding.viewTextDescription.text = episode.storyline ?: breakdown.seriesResources?.storyline

        val imageView = viewBinding.viewImageLogo

        val view: View = imageView

        glide.clear(view)

        // createResizerUrl sizes the request from the view. It is only called directly once the
        // view has a settled layout, so it reads real dimensions.
        if (ViewCompat.isLaidOut(view) && view.isLayoutRequested != true) {
            glide.load(breakdown.seriesResources?.logoUrl?.createResizerUrl(view, useWidth = true, scale = .5))
                .centerInside()
                .into(imageView)
        } else {
            // Wait for the first layout so the resizer URL can use the real view size
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener removes itself first, so the logo loads once even if the layout
                    // changes again.
                    view.removeOnLayoutChangeListener(this)

                    glide.load(breakdown.seriesResources?.logoUrl?.createResizerUrl(imageView,
                        useWidth = true, scale = .5))
                        .centerInside()
                        .into(imageView)
                }
            })
        }

        // Both this stream and bindPlayVideoEvent below subscribe to clicks on viewButtonPlay.
        disposeBag += viewBinding.viewButtonPlay
            .bindPlayEpisodeEvent(episode)
            .subscribe(BusManager::send)

        stateDisposeBag += bindAddOrRemoveStateEvent(series).subscribe(BusManager::send)

        stateDisposeBag += bindPlayVideoEvent(episode).subscribe(BusManager::send)

        disposeBag += bindVolumeEvent()
            .subscribe(::invalidateVolume)

        // The bus callback sees every event and reacts only to UpdateBreakdownEvent.
        disposeBag += BusManager.add {
            if (it is UpdateBreakdownEvent) {
                renderUpdate(it.breakdown)
            }
        }

        // Each emission of the active user rebinds the play button with the current series summary
        // video.
        disposeBag += activeUser.asObservable().subscribe {
            series.videoSummaryResource?.let { viewBinding.viewButtonPlay.bindEpisode(it) }
        }
    }

    /**
     * Releases the helper but keeps the reference, so isPlaying and getCurrentPlaybackInfo still
     * go through it afterwards.
     */
    override fun unbind() {
        disposeBag.clear()
        stateDisposeBag.clear()
        bitmovinHelper?.release()
    }

    override fun isPlaying(): Boolean = bitmovinHelper?.isPlaying ?: false

    override fun getPlayerView(): View = viewBinding.viewPreviewLayout

    override fun pause() {
        bitmovinHelper?.pause()
    }

    /**
     * Asks to play only when at least half of the item is visible inside its parent.
     */
    override fun wantsToPlay(): Boolean = ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.5

    override fun play() {
        bitmovinHelper?.play()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return bitmovinHelper?.latestPlaybackInfo ?: PlaybackInfo.SCRAP
    }

    /**
     * Analytics are detached only when a helper was created, which means initialize has run.
     */
    override fun release() {
        if (bitmovinHelper != null) {
            bitmovinHelper?.release()
            playerAnalytics.detachPlayer()
        }
    }

    override fun getPlayerOrder(): Int {
        return adapterPosition
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // A new helper is built when none exists or the episode URL has changed. A null videoUrl
        // is passed as an empty string in both places.
        if (bitmovinHelper == null || bitmovinHelper?.isUriDifferent(episode.videoUrl ?: String.EMPTY) == true) {
            bitmovinHelper = ToroBitmovinHelper(
                callback,
                viewBinding.viewPreviewLayout,
                episode.videoUrl ?: String.EMPTY,
                this
            )

            // Previews always start muted
            bitmovinHelper?.initialize(container, PlaybackInfo(playbackInfo.resumeWindow, playbackInfo.resumePosition, VolumeInfo(true, 0f)))

            // Unselected means muted, which matches the zero volume passed above.
            viewBinding.viewButtonVolume.isSelected = false
        }
    }

    /**
     * Locks on the holder while it seeks the current player to 0 and plays again. It does nothing
     * if no helper, view or player exists.
     */
    internal fun reset() {
        synchronized(this) {
            bitmovinHelper?.playerView?.player?.let {
                it.seek(0)
                it.play()
            }
        }
    }

    /**
     * The spinner is set to indeterminate only while it is visible.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    /**
     * Runs from the helper's buffering callbacks to start the animation and show it, or stop it
     * and hide it.
     */
    internal fun progressStateWithLottie(showProgress: Boolean) {
        if (showProgress) {
            viewBinding. lottieProgress.playAnimation()
            viewBinding. lottieProgress.visibility = View.VISIBLE
        } else {
            viewBinding. lottieProgress.cancelAnimation()
            viewBinding. lottieProgress.visibility = View.GONE
        }

    }

    /**
     * Maps a mute flag to full volume or silence on the helper, if one exists.
     */
    internal fun invalidateVolume(mute: Boolean) {
        bitmovinHelper?.setVolume( if (mute) 0f else 1f)
    }

    /**
     * doOnNext runs before BusManager::send, so the state layout is refreshed before the event
     * goes out.
     */
    private fun bindAddOrRemoveStateEvent(series: Series): Observable<AddOrRemoveMyListEvent> {
        return viewBinding.viewStateLayout
            .bindAddOrRemoveStateEvent(series)
            .doOnNext {
                viewBinding.viewStateLayout.invalidateState(true)
            }
    }

    /**
     * Emits the state before the toggle. After initialize the button is unselected, so the first
     * click emits false, which sets volume 1f, and then selects the button. The second click emits
     * true, which sets volume 0f.
     */
    private fun bindVolumeEvent(): Observable<Boolean> {
        return viewBinding.viewButtonVolume
            .clicks()
            .map { viewBinding.viewButtonVolume.isSelected }
            .doOnNext { viewBinding.viewButtonVolume.isSelected = !it }
    }

    /**
     * The episode passed in is captured when the stream is built, so each click sends that same
     * episode.
     */
    private fun bindPlayVideoEvent(episode: Episode): Observable<PlayEpisodeEvent> {
        return viewBinding.viewButtonPlay
            .clicks()
            .map { PlayEpisodeEvent(episode) }
    }

    /**
     * A null seriesResources also passes this check, and the elvis operator then keeps the current
     * series. Only an exact Series.EMPTY is skipped.
     */
    private fun renderUpdate(breakdown: Breakdown) {
        if (breakdown.seriesResources != Series.EMPTY) {
            series = breakdown.seriesResources ?: series

            viewBinding.viewStateLayout.invalidateState(false)
            viewBinding.viewStateLayout.bindEpisode(series)

            // The old streams are cleared before new ones subscribe, so one click never sends
            // duplicate events.
            stateDisposeBag.clear()

            stateDisposeBag += bindAddOrRemoveStateEvent(series).subscribe(BusManager::send)

            stateDisposeBag += bindPlayVideoEvent(episode).subscribe(BusManager::send)
        }
    }

}
