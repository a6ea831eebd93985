/*
 * Emits a view's clicks as an Rx stream and drops any click within 600 ms of the last emitted one.
 * Subscribing replaces the view's click listener, and disposing clears it.
 */
package com.melremex.pray.util

import android.os.SystemClock
import android.view.View
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewClickObservable(private val view: View) : Observable<View>() {

    override fun subscribeActual(observer: Observer<in View>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class Listener(
        private val view: View,
        private val observer: Observer<in View>
    ) : MainThreadDisposable(), View.OnClickListener {

        private var lastClickTime: Long = 0
        private var debounceTime: Long = 600

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View?) {
            if (!isDisposed && v != null) {
                // Measured against the last emitted click, not the last tap. With an emit at 1000
                // ms, a tap at 1400 is dropped (400 < 600) and a tap at 1700 is emitted. Elapsed
                // realtime ignores wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime)
                    return
                observer.onNext(v)
                lastClickTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
