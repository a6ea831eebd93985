/*
 * A countdown button that, once shown, fills a progress bar over about five seconds and then
 * clicks itself. Every click, from the user or the timer, passes through onClick, which resets and
 * hides the view before passing the click to the listener given to setOnClickListener. Detaching
 * from the window stops the timer and drops that listener.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.melremex.vxstream.mobile.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class NextEpisodeButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        LinearLayout(context, attrs), View.OnClickListener {

    /**
     * The lazy lookup is only valid after init has inflated the layout into this view.
     */
    private val viewProgressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.viewNextEpisodeProgress)
    }

    private val viewBtnNextEpisode: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.btnNextEpisode)
    }

    /**
     * Declared above init, so it already holds 5000 when init copies it into the progress bar's
     * max.
     */
    private val max: Int = 5000

    /**
     * Starts as an empty disposable, so reset and detach can dispose it even if show was never
     * called.
     */
    private var disposableForNextEpisode: Disposable = Disposables.empty()

    private var workForEpisodeId: Long = -1L

    init {
        View.inflate(context, R.layout.view_next_episode, this)
        viewProgressBar.max = max
        setProgressValue(0)
        // Uses super because the overridden setOnClickListener only stores the outer listener,
        // which keeps this view registered so every click reaches onClick.
        super.setOnClickListener(this)
    }

    var outlerClickLister: View.OnClickListener? = null

    private fun setProgressValue(value: Long) {
        viewProgressBar.progress = value.toInt()
    }

    /**
     * Stores the caller's listener instead of replacing the view's own, so reset always runs
     * before the caller's listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        outlerClickLister=l
    }

    private fun startTimer() {
        // 250 ticks of 20 ms fill the 5000 progress range, then the click fires automatically
        disposableForNextEpisode = Observable.interval(20, TimeUnit.MILLISECONDS)
                .take(250)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    this@NextEpisodeButtonView.visibility= View.INVISIBLE
                    // Goes through the listener registered in init, so it ends in onClick, which
                    // resets and then forwards the click.
                    this.callOnClick()

                }
                .subscribe {
                    // The tick index times 20 gives the bar position, so tick 0 gives 0, tick 124
                    // gives 2480 and the last tick, 249, gives 4980.
                    viewProgressBar.progress =  it.times(20).toInt()
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels the remaining ticks, so no automatic click fires after the view leaves
        // the window.
        disposableForNextEpisode.dispose()
        outlerClickLister=null
    }

    fun show() {
        this.visibility =  View.VISIBLE
        startTimer()
    }

    fun reset() {
        disposableForNextEpisode.dispose()
        setProgressValue(0)
        this.visibility =  View.INVISIBLE
        println("NextEpisode Reset")
    }

    override fun onClick(v: View?) {
        // Resets first, so a listener that calls show again starts from an empty bar.
        reset()
        outlerClickLister?.onClick(v)
    }

}
