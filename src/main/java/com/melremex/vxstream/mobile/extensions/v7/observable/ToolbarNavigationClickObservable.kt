/*
 * Emits the navigation button's View each time it is clicked on a Toolbar. After checkMainThread
 * passes, the Listener is given to the observer as its Disposable and set as the navigation click
 * listener. Disposing sets that listener to null. Since it is set rather than added, only the
 * latest subscription receives clicks.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ToolbarNavigationClickObservable(private val view: Toolbar) : Observable<View>() {

    override fun subscribeActual(observer: Observer<in View>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.setNavigationOnClickListener(listener)
        }
    }

    internal class Listener(
            private val view: Toolbar,
            private val observer: Observer<in View>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            view.setNavigationOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(v)
            }
        }
    }
}
