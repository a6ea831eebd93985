/*
 * Emits the new checked state of a CompoundButton each time it changes, including changes made
 * with setChecked, and emits nothing on subscription. The button holds a single checked-change
 * listener, so subscribing replaces any earlier one. Disposing sets the listener to null, whatever
 * listener is then in place.
 */
package com.melremex.vxstream.mobile.extensions.observable

import android.widget.CompoundButton
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class CompoundButtonCheckedChangeObservable(private val view: CompoundButton) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.setOnCheckedChangeListener(listener)
        }
    }

    internal class Listener(
            private val view: CompoundButton,
            private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {
        override fun onDispose() {
            view.setOnCheckedChangeListener(null)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Events after dispose are dropped, because the listener can still fire before
            // onDispose runs on the main thread.
            if (!isDisposed) {
                observer.onNext(isChecked)
            }
        }
    }
}
