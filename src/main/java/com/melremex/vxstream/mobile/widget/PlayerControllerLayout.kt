/*
 * A ConstraintLayout that inflates the player controls and exposes taps and seek-bar moves as
 * RxJava Observables, while the caller pushes position, duration and episode data back in.
 * Seek-bar events move a floating time label and restart the auto-hide timer. Replay and forward
 * taps turn into target positions in the same units as the seek bar progress. Showing and hiding
 * run through posted Runnables that start one shared animation, whose callbacks record the result
 * in state. The seekBarIsDragging flag, shared by the seek stream and updateSeekBar, stops
 * playback updates from moving the thumb while the user drags.
 */
package com.melremex.vxstream.mobile.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.base.SimpleAnimatorListener
import com.melremex.vxstream.mobile.databinding.ViewPlayerUiBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.util.progresses
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.pray.util.toRemainingTime
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Rx powered custom view for the player controls.
 */
class PlayerControllerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : ConstraintLayout(context, attrs, style) {

    private val viewbinding: ViewPlayerUiBinding = ViewPlayerUiBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Written by every event in bindSeekBarChange. While it is true, updateSeekBar ignores
     * playback updates.
     */
    var seekBarIsDragging = false
    /**
     * Starts at 0 and is set to 0 after a show animation and to 4 after a hide animation.
     * setControllerVisibility branches on it.
     */
    var state = 0
    private var animationListener: PlayerControllerAnimationListener? = null
    /**
     * Step for the replay and forward buttons: 10 seconds, which is 10000 ms.
     */
    private val seek by lazy {
        TimeUnit.SECONDS.toMillis(10)
    }
    /**
     * Created once so that removeCallbacks can match the same Runnable instance that post and
     * postDelayed queued.
     */
    private val hide by lazy {
        Runnable { hideOrShowAnimate(false) }
    }
    private val show by lazy {
        Runnable { hideOrShowAnimate(true) }
    }

    /* Exposed method. */

    fun uiLocalize() {}

    /**
     * Missing titles become empty text. The next-episode label is hidden when nextEpisode is null
     * or 0. The audio/subtitle button is hidden only for "FRAGMENT", and INVISIBLE keeps its
     * layout space.
     */
    fun bindEpisode(episode: Episode) {
        viewbinding.viewTextEpisodeTitle.text = episode.contentTitle ?: ""
        viewbinding.viewTextEpisodeInfo.text = episode.videoTitle ?: ""

        viewbinding.viewTextNextEpisode.visibility = if (episode.nextEpisode == null || episode.nextEpisode == 0L) GONE else VISIBLE
        if (episode.videoType == "FRAGMENT") {
            viewbinding.viewTextAudioSubtitle.setVisibility(INVISIBLE)
        } else if (episode.videoType == "FILM") {
            viewbinding.viewTextAudioSubtitle.setVisibility(VISIBLE)
        } else {
            viewbinding.viewTextAudioSubtitle.setVisibility(VISIBLE)

        }
    }

    /**
     * Every event records the dragging flag and moves the label. User events also restart
     * auto-hide, and only user events with the thumb released are emitted. For example, dragging
     * to 30000 emits 30000 once, on release.
     */
    fun bindSeekBarChange(): Observable<Int> {
        return viewbinding.viewSeekBar.progresses()
            .doOnNext { event ->
                seekBarIsDragging = event.isDragging

                updateCurrentPosition(event.progress.toLong(), event.totalDuration)
            }
            .doOnNext {
                if (it.byUser) {
                    setControllerVisibility(false)
                }
            }
            .filter { it.byUser && !it.isDragging }
            .map { it.progress.toInt() }
    }

    fun bindSubtitleOrAudioClick(): Observable<View> = viewbinding.viewTextAudioSubtitle.clicks()

    fun bindVideoResolutionClick(): Observable<View> = viewbinding.viewVideoResolution.clicks()

    fun bindTopNextEpisodeClick(): Observable<View> = viewbinding.viewTextNextEpisode.clicks()

    fun bindAdsClick(): Observable<View> = viewbinding.viewAds.clicks()

    fun bindPlaybackSpeedClick(): Observable<View> = viewbinding.viewSpeed.clicks()

    fun bindNavigateBack(): Observable<Boolean> = viewbinding.viewToolbar.navigationClicks().map { true }

    /**
     * Emits the inverted selected state and writes it back to the button. updatePlayOrPauseButton
     * selects the button when playback is not running, so an emitted true matches isPlaying false.
     */
    fun bindPlayOrPause(): Observable<Boolean> {
        return viewbinding.viewPlayOrPauseButton.clicks()
            .map { !viewbinding.viewPlayOrPauseButton.isSelected }
            .doOnNext { newState ->
                viewbinding.viewPlayOrPauseButton.isSelected = newState
            }
    }

    fun updatePlayOrPauseButton(isPlaying: Boolean) {
        viewbinding.viewPlayOrPauseButton.isSelected = !isPlaying
    }

    /**
     * Drops taps that would go below zero rather than clamping them. For example, progress 4000
     * minus 10000 gives -6000, and nothing is emitted.
     */
    fun bindReplay(): Observable<Int> {
        return viewbinding.viewReplay10Button.clicks()
            .map { viewbinding.viewSeekBar.progress - seek.toInt() }
            .filter { it >= 0 }
    }

    /**
     * Drops taps that would pass the seek bar maximum.
     */
    fun bindForward(): Observable<Int> {
        return viewbinding.viewForward10Button.clicks()
            .map { viewbinding.viewSeekBar.progress + seek.toInt() }
            .filter { it <= viewbinding.viewSeekBar.max }
    }

    /**
     * Reads progress once, when this is called, and clamps at 0. For example, progress 4000 with r
     * = 10 gives max(-6000, 0) = 0.
     */
    fun provideReplay(r:Int): Observable<Int> = Observable.just(viewbinding.viewSeekBar.progress - toMillies(r)).map { max(it, 0) }

    /**
     * Adds f seconds to the current progress and clamps the result to the seek bar maximum.
     */
    fun provideForward(f:Int): Observable<Int> = Observable.just(viewbinding.viewSeekBar.progress +  toMillies(f)).map { min(it, viewbinding.viewSeekBar.max) }




    /**
     * Sets max before progress, because a SeekBar clamps progress to its current maximum.
     */
    fun updateSeekBar(progress: Long, max: Long) {
        if (!seekBarIsDragging) {
            viewbinding.viewSeekBar.max = max.toInt()
            viewbinding.viewSeekBar.progress = progress.toInt()
        }
    }

    fun updateElapsed(elapsed: CharSequence) {
        viewbinding.viewTextDurationEpisode.text = elapsed

    }

    /**
     * The label changes only when both values are positive; otherwise the previous label stays.
     * The bias places it along the bar. For example, 30000 / 120000 = 0.25 puts it a quarter of
     * the way.
     */
    fun updateCurrentPosition(progress: Long, max: Long) {
        if (progress > 0 && max > 0) {
            viewbinding.viewSeekBarText?.apply {
                // Set text and visibility
                text = progress.toRemainingTime()
                visibility = VISIBLE

                // Position the label along the seek bar
                val progressBias = (progress.toDouble() / max).toFloat()

                // Get and update layout params
                viewbinding.viewSeekBarText?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = progressBias
                }

            }
        }
    }


    /**
     * Hides the label, empties its text and moves it back to the start of the bar.
     */
    fun clearCurrentPosition() {
        viewbinding.viewSeekBarText?.apply {
            visibility = GONE
            text = ""
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias = 0f
            }
        }
    }



    /**
     * Any pending show or hide is cancelled first. Asking to show while state is 0 hides at once,
     * so repeated calls toggle. Asking to show while hidden shows, then hides after 5 s. Passing
     * false while shown only restarts the 5 s hide timer.
     */
    fun setControllerVisibility(showController: Boolean) {
        clearCallbacks()

        if (showController) {
            if (state == 0) {
                post(hide)
            } else {
                post(show)
                postDelayed(hide, 5000L)
            }
        } else if (state == 0) {
            postDelayed(hide, 5000L)
        }
    }

    /**
     * Cancels any pending show or hide and queues a hide right away.
     */
    fun setControllerVisilityGoneQuickly() {
        clearCallbacks()
        post(hide)


    }

    private fun clearCallbacks() {
        removeCallbacks(hide)
        removeCallbacks(show)
    }

    /* Helper method. */


    private fun hideOrShowAnimate(show: Boolean) {
        // Clears any animation set on this view before the new animators start.
        clearAnimation()

        // When hiding, the toolbar moves up by its height plus its top margin. For example, a
        // height of 56 and a margin of 8 give a translation of -64.
        val topLayoutBarMarginParam = viewbinding.viewToolbar.layoutParams as MarginLayoutParams
        val topLayoutBarOutOfBoundY = if (show) 0f else -1f * (viewbinding.viewToolbar.height + topLayoutBarMarginParam.topMargin)
        val topLayoutBarAnimator = ObjectAnimator.ofFloat(viewbinding.viewToolbar, "translationY", topLayoutBarOutOfBoundY)

        val bottomLayoutBarMarginParam = viewbinding.viewBottomLayoutBar.layoutParams as MarginLayoutParams
        // When hiding, the bottom bar and both skip buttons move down by the bottom bar's height
        // plus its bottom margin. The buttons use the bar's size, not their own.
        val bottomLayoutBarOutOfBoundY = if (show) 0f else viewbinding.viewBottomLayoutBar.height + bottomLayoutBarMarginParam.bottomMargin.toFloat()
        val bottomLayoutBarAnimator = ObjectAnimator.ofFloat(viewbinding.viewBottomLayoutBar, "translationY", bottomLayoutBarOutOfBoundY)
        
        val skipIntroBtnOutOfBoundY = if (show) 0f else viewbinding.viewBottomLayoutBar.height + bottomLayoutBarMarginParam.bottomMargin.toFloat()
        val anim = ObjectAnimator.ofFloat(viewbinding.btnSkipIntro, "translationY", skipIntroBtnOutOfBoundY)

        val skipRecapBtnOutOfBoundY = if (!show) viewbinding.viewBottomLayoutBar.height + bottomLayoutBarMarginParam.bottomMargin.toFloat() else 0f
        val anim2 = ObjectAnimator.ofFloat(viewbinding.btnSkipRecap, "translationY", skipRecapBtnOutOfBoundY)

        // All four translations run together for 500 ms.
        AnimatorSet().apply {
            duration = 500L
            interpolator = FastOutSlowInInterpolator()
            playTogether(topLayoutBarAnimator, bottomLayoutBarAnimator, anim, anim2)
            addListener(SimpleAnimatorListener({
                if (show) {
                    // On show, the dimming background and the control group are restored, and
                    // state becomes 0.
                    setBackgroundColor(Color.parseColor("#44000000"))
                    viewbinding.controllerVisibilityGroupp.visibility = VISIBLE
                    state = 0
                }
            }, {
                // The listener hears about both directions. Only a hide clears the background and
                // the group and sets state to 4.
                animationListener?.visibilityChange(show)

                if (!show) {
                    setBackgroundColor(Color.TRANSPARENT)
                    viewbinding.controllerVisibilityGroupp.visibility = INVISIBLE
                    state = 4
                }
            }))
            start()
        }
    }


    /**
     * Converts seconds to milliseconds as an Int. For example, 10 becomes 10000.
     */
    private fun toMillies(seconds: Int) = TimeUnit.SECONDS.toMillis(seconds.toLong()).toInt()


    /* Secondary. */

    fun showHideVideoQualityButton(visible: Boolean) {
        viewbinding.viewVideoResolution.visibility = if (visible) VISIBLE else GONE
    }

    fun showHidePlaybackSpeedButton(visible: Boolean) {
        viewbinding.viewSpeed.visibility = if (visible) VISIBLE else GONE
    }

    fun showHideRemoveAdsButton(visible: Boolean) {
        viewbinding.viewAds.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The listener is kept until the view is detached.
     */
    fun setAnimationLister(paramAnimationListener: PlayerControllerAnimationListener) {
        animationListener = paramAnimationListener
    }

    override fun onDetachedFromWindow() {
        // Dropping the reference means animation callbacks that run after detach notify no one.
        animationListener = null
        super.onDetachedFromWindow()
    }




}
