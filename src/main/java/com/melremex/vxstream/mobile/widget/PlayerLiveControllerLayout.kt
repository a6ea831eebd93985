/*
 * A ConstraintLayout that inflates the live-player control overlay, exposes its user actions as
 * RxJava Observables and takes playback state back through its update methods. bindChannel stores
 * the channel, and that channel's DVR flag decides whether the seek bar, its time label and the
 * DVR control group appear. Seek-bar events move the floating time label and restart the auto-hide
 * timer. Replay and forward clicks become target positions in milliseconds, kept within the bar's
 * range. Show and hide are posted Runnables that run a 500 ms slide animation and keep state in
 * step, with a 5 second auto-hide.
 */
package com.melremex.vxstream.mobile.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.melremex.vxplayer.extensions.isLive
import com.melremex.vxplayer.extensions.parseToLiveTime
import com.melremex.vxstream.common.extensions.hasDvr
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.SimpleAnimatorListener
import com.melremex.vxstream.mobile.databinding.ViewPlayerLiveUiBinding
import com.melremex.vxstream.mobile.extensions.util.progresses
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PlayerLiveControllerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : ConstraintLayout(context, attrs, style) {
    /**
     * Step of 10,000 ms used by bindReplay and bindForward.
     */
    private val seek by lazy { TimeUnit.SECONDS.toMillis(10L) }

    private lateinit var viewbinding: ViewPlayerLiveUiBinding

    /**
     * Set in the animator callbacks: at the start of a show but only at the end of a hide, so it
     * still reads VISIBLE while a hide is running.
     */
    var state: Int = VISIBLE

    var seekBarIsDragging = false

    private var currentChannel: ChannelEntity = ChannelEntity.EMPTY

    private var liveIconTint: ColorStateList? = null

    init {
        viewbinding = ViewPlayerLiveUiBinding.inflate(LayoutInflater.from(context),this)
        // Keeps the layout's own tint so updateElapsed can restore it when isLive reports false.
        liveIconTint = viewbinding.ivLiveIcon?.imageTintList
        uiLocalize()
    }

    fun bindChannel(channel: ChannelEntity) {
        currentChannel = channel
        viewbinding.viewTextEpisodeTitle.text = channel.title
        if (currentChannel.hasDvr()) {
            viewbinding.viewSeekBar.visibility = View.VISIBLE
            viewbinding.viewSeekBarText.visibility = View.VISIBLE
        } else {
            viewbinding.viewSeekBar.visibility = View.INVISIBLE
            viewbinding.viewSeekBarText.visibility = View.INVISIBLE
        }
    }

    /**
     * Every event records the dragging flag and moves the time label, and user events restart the
     * auto-hide timer. Only a user event with the finger lifted gets through, so one seek is
     * emitted per release rather than one per drag step.
     */
    fun bindSeekBarChange() = viewbinding.viewSeekBar.progresses()
            .doOnNext {
                seekBarIsDragging = it.isDragging
                updateCurrentPosition(it.progress, it.totalDuration)
            }
            .doOnNext { if (it.byUser) setControllerVisibility(false) }
            .filter { it.byUser && !it.isDragging }
            .map { it.progress }

    fun bindSubtitleOrAudioClick() = viewbinding.viewTextAudioSubtitle.clicks()
    fun bindVideoResolutionClick() = viewbinding.viewVideoResolution.clicks()
    fun bindLiveButtonlick() = viewbinding.liveContainer.clicks()
    fun bindChannelsClick() = viewbinding.viewChannels.clicks()
    fun bindChannelEpgListClick() = viewbinding.viewEpgList.clicks()
    fun bindNavigateBack() = viewbinding.viewToolbar.navigationClicks().map { true }

    /**
     * Flips the button's selected flag and emits the new value. Because updatePlayOrPauseButton
     * selects the button when not playing, true here means the user asked to pause.
     */
    fun bindPlayOrPause() = viewbinding.viewPlayOrPauseButton
            .clicks()
            .map { !viewbinding.viewPlayOrPauseButton.isSelected }
            .doOnNext { viewbinding.viewPlayOrPauseButton.isSelected = it }

    fun updatePlayOrPauseButton(isPlaying: Boolean) {
        viewbinding.viewPlayOrPauseButton.isSelected = !isPlaying
    }

    /**
     * A click near the start is dropped rather than clamped: at progress 7,000 the target is
     * -3,000, which the filter removes.
     */
    fun bindReplay() = viewbinding.viewReplay10Button.clicks()
            .map { viewbinding.viewSeekBar.progress - seek.toInt() }
            .filter { it >= 0 }

    fun bindForward() = viewbinding.viewForward10Button.clicks()
            .map { viewbinding.viewSeekBar.progress + seek.toInt() }
            .filter { it <= viewbinding.viewSeekBar.max }

    /**
     * r is in seconds. With progress 7,000 and r = 10, the target of -3,000 is clamped to 0
     * instead of being dropped.
     */
    fun provideReplay(r: Int) = Observable.just(viewbinding.viewSeekBar.progress - r.toMillies())
            .map { Math.max(it, 0) }

    fun provideForward(f: Int) = Observable.just(viewbinding.viewSeekBar.progress + f.toMillies())
            .map { Math.min(it, viewbinding.viewSeekBar.max) }

    fun updateSeekBar(progress: Long, max: Long) {
        // The max is set before the progress so that the new progress is not clamped to the old
        // range.
        if (viewbinding.viewSeekBar.max != max.toInt()) viewbinding.viewSeekBar.max = max.toInt()
        viewbinding.viewSeekBar.progress = progress.toInt()
    }

    fun updateElapsed(progress: Long, max: Long) {
        if (isLive(max, progress)) {
            viewbinding.ivLiveIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rustyRed))
        } else {
            viewbinding.ivLiveIcon?.imageTintList = liveIconTint
        }
    }

    fun updateCurrentPosition(progress: Long, max: Long) {
        // When either value is not positive, or the channel has no DVR, the label keeps its last
        // text and position.
        if (progress <= 0 || max <= 0 || !currentChannel.hasDvr()) return

        // progress and max are treated as milliseconds behind now. With max 3,600,000 and progress
        // 3,000,000, the label shows the wall-clock time ten minutes ago.
        val meta: Long = System.currentTimeMillis() - max + progress
        viewbinding.viewSeekBarText?.run {
            text = meta.parseToLiveTime()
            visibility = View.VISIBLE
            // With the same numbers the bias is about 0.83, placing the label 83% of the way along
            // its horizontal constraints. Assigning layoutParams back makes the view lay out
            // again.
            val bias = progress.toDouble() / max.toDouble()
            val p: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            p.horizontalBias = bias.toFloat()
            layoutParams = p
        }
    }

    /**
     * Labels come from localization keys, not from Android string resources.
     */
    fun uiLocalize() {

        viewbinding.viewTextVideoSettings?.text = "str_video_settings".toLocalized()
        viewbinding.viewTextDurationEpisode.text = "str_live".toLocalized()
        viewbinding.viewTextAudio?.text = "str_subtitle_and_audio_player".toLocalized()
        viewbinding.viewTextChannelList?.text = "str_channel_list".toLocalized()
        viewbinding.viewTextEpgList?.text = "str_program_guide_title".toLocalized()
    }

    /**
     * Hides the label and moves it back to the left edge, ready for the next
     * updateCurrentPosition.
     */
    fun clearCurrentPosition() {
        viewbinding.viewSeekBarText?.run {
            visibility = View.GONE
            text = ""
            val p: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            p.horizontalBias = 0f
            layoutParams = p
        }
    }

    /**
     * true acts as a toggle: if visible, hide now; otherwise show now and hide after 5 s. false
     * only restarts the 5 s hide while visible. Pending callbacks are cleared first, so at most
     * one show and one hide are queued.
     */
    fun setControllerVisibility(showController: Boolean) {
        clearCallbacks()
        if (showController) {
            if (state == VISIBLE) {
                post(hide)
            } else {
                post(show)
                postDelayed(hide, 5000L)
            }
        } else {
            if (state == VISIBLE) {
                postDelayed(hide, 5000L)
            }
        }
    }

    /**
     * Hides without any delay, whatever the current state.
     */
    fun setControllerVisilityGoneQuickly() {
        clearCallbacks()
        post(hide)
    }

    private fun clearCallbacks() {
        removeCallbacks(hide)
        removeCallbacks(show)
    }

    /**
     * lazy keeps a single Runnable instance, which removeCallbacks needs in order to match what
     * was posted.
     */
    private val hide: Runnable by lazy {
        Runnable {
            hideOrShowAnimate(false)
        }
    }
    private val show: Runnable by lazy {
        Runnable {
            hideOrShowAnimate(true)
        }
    }

    /**
     * Hiding slides the toolbar up by its height plus top margin and the bottom bar down by its
     * height plus bottom margin. Showing returns both to a translation of zero.
     */
    private fun hideOrShowAnimate(show: Boolean) {
        clearAnimation()

        val ivNav = viewbinding.viewToolbar
        val hideNav: Float =
                if (show) 0f
                else -(viewbinding.viewToolbar.height + (viewbinding.viewToolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin).toFloat()
        val nanim = ObjectAnimator.ofFloat(ivNav, "translationY", hideNav)

        val controllerCons = viewbinding.viewBottomLayoutBar
        val h = if (show) 0f else (viewbinding.viewBottomLayoutBar.height + (viewbinding.viewBottomLayoutBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
        val hideCons = h
        val danim = ObjectAnimator.ofFloat(controllerCons, "translationY", hideCons)

        val set: AnimatorSet = AnimatorSet()
        set.duration = 500
        set.interpolator = FastOutSlowInInterpolator()
        set.playTogether(nanim, danim);

        // For a show, the backdrop and groups appear at the start so the slide-in is visible. For
        // a hide, they are cleared only at the end so the slide-out can be seen.
        set.addListener(SimpleAnimatorListener(start = {
            if (show) {
                this.setBackgroundColor(Color.parseColor("#44000000"))
                viewbinding.controllerVisibilityGroupp.visibility = VISIBLE
                viewbinding.controllerVisibilityGrouppDvr.visibility = if (currentChannel.hasDvr()) VISIBLE else INVISIBLE
                state = VISIBLE
            }
        }, end = {
            if (!show) {
                this.setBackgroundColor(Color.TRANSPARENT)
                viewbinding.controllerVisibilityGroupp.visibility = INVISIBLE
                viewbinding.controllerVisibilityGrouppDvr.visibility = INVISIBLE
                state = INVISIBLE
            }
        }))

        set.start()
    }

    /**
     * Converts whole seconds to milliseconds as an Int.
     */
    private fun Int.toMillies() = TimeUnit.SECONDS.toMillis(this.toLong()).toInt()

    /**
     * GONE also removes the button's space from the layout, unlike INVISIBLE.
     */
    fun showHideVideoQualityButton(visible: Boolean) {
        viewbinding.viewVideoResolution.visibility = if (visible) VISIBLE else GONE
    }

    fun showHideEpgListButton(visible: Boolean) {
        viewbinding.viewEpgList.visibility = if (visible) VISIBLE else GONE
    }
}
