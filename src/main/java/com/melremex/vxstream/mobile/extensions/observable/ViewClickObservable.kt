/*
 * Emits the clicked View on every click of the wrapped view. Subscribing needs the main thread,
 * per checkMainThread. The Listener is handed to the observer as its Disposable before it is set
 * on the view, so a subscriber can dispose even before the first click.
 */
package com.melremex.vxstream.mobile.extensions.observable

import android.view.View
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewClickObservable(private val view: View) : Observable<View>() {

    override fun subscribeActual(observer: Observer<in View>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            // A View keeps one click listener, so a later subscription replaces this one.
            view.setOnClickListener(listener)
        }
    }

    internal class Listener(
            private val view: View,
            private val observer: Observer<in View>
    ) : MainThreadDisposable(), View.OnClickListener {
        /**
         * Sets the click listener to null, which clears whichever click listener the view holds at
         * that time.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(v)
            }
        }
    }
}
