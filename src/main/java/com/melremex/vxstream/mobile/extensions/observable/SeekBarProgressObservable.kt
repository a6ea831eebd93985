/*
 * Turns a SeekBar's change callbacks into SeekBarProgressEvent values, reading progress and max
 * from the bar itself at each callback. Subscription goes through checkMainThread. One Listener is
 * both the Disposable and the bar's single change listener, and disposing clears that listener.
 */
package com.melremex.vxstream.mobile.extensions.observable

import android.widget.SeekBar
import com.melremex.vxstream.mobile.extensions.model.SeekBarProgressEvent
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SeekBarProgressObservable(private val view: SeekBar) : Observable<SeekBarProgressEvent>() {

    override fun subscribeActual(observer: Observer<in SeekBarProgressEvent>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.setOnSeekBarChangeListener(listener)
        }
    }

    /**
     * Emits on every progress change while dragging or not, and once more on release with
     * isDragging false, so a user's seek is the event with byUser and not isDragging.
     */
    internal class Listener(
            private val view: SeekBar,
            private val observer: Observer<in SeekBarProgressEvent>
    ) : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {

        /**
         * Set true by onStartTrackingTouch and false by onStopTrackingTouch, so it is true only
         * during a touch. Progress set from code outside a drag reports false.
         */
        private var isDragging = false

        override fun onDispose() {
            view.setOnSeekBarChangeListener(null)
        }

        /**
         * The progress argument is not used: emit reads seekBar.progress, and fromUser becomes
         * byUser.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            emit(seekBar, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isDragging = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Cleared before emitting, so the release event carries isDragging false.
            isDragging = false
            emit(seekBar, true)
        }

        private fun emit(seekBar: SeekBar, byUser: Boolean) {
            if (!isDisposed) {
                // Both ints are widened to Long. A bar with max 100 sitting at 40 yields progress
                // 40 and totalDuration 100.
                observer.onNext(SeekBarProgressEvent(
                        seekBar.progress.toLong(),
                        seekBar.max.toLong(),
                        isDragging,
                        byUser
                ))
            }
        }
    }
}
