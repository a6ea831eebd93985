/*
 * Turns touches on a view into a stream of tap kinds by feeding each touch event to a
 * GestureDetector. Subscribing on the main thread makes a Listener. The Listener is handed to the
 * observer as its disposable and then set as the view's touch listener. Disposing it clears the
 * touch listener. Setting it replaces whatever touch listener the view had before.
 */
package com.melremex.vxstream.mobile.common.rx

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.melremex.vxstream.mobile.extensions.util.checkMainThread

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Emits 1 for a confirmed single tap and 2 for a double tap on the view.
 */
class GestureObservable(private val view: View) : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        // When checkMainThread returns false, nothing is attached to the view.
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            // The disposable is handed over before the listener is attached, so the observer can
            // dispose before any touch arrives.
            observer.onSubscribe(listener)
            view.setOnTouchListener(listener)
        }
    }

    class Listener(private val view: View, val observer: Observer<in Int>) : MainThreadDisposable(),
        View.OnTouchListener {
        private val callback by lazy {
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!isDisposed) {
                        observer.onNext(1)
                    }
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (!isDisposed) {
                        observer.onNext(2)
                    }
                    return true
                }


                /**
                 * Returning true on the down event makes onTouch return true for it. The view then
                 * keeps receiving the rest of the gesture, which tap and double-tap detection
                 * need.
                 */
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            }
        }

        /**
         * The detector is built lazily on the first touch, from the view's context and the
         * callback above.
         */
        private val gesture by lazy {
            GestureDetector(view.context, callback)
        }

        /**
         * MainThreadDisposable runs this on the main thread, even when dispose is called from
         * another thread.
         */
        override fun onDispose() {
            view.setOnTouchListener(null)
        }

        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            return gesture.onTouchEvent(event)
        }
    }
}
