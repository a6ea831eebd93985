/*
 * Reports each dismissal of a PopupMenu as an event carrying that menu. Each subscription installs
 * its Listener as the menu's single dismiss listener, so a later subscription replaces an earlier
 * one's. Disposing sets the listener to null.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import androidx.appcompat.widget.PopupMenu
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PopupMenuDismissObservable(private val view: PopupMenu) : Observable<PopupMenu>() {

    override fun subscribeActual(observer: Observer<in PopupMenu>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.setOnDismissListener(listener)
        }
    }

    internal class Listener(
            private val view: PopupMenu,
            private val observer: Observer<in PopupMenu>
    ) : MainThreadDisposable(), PopupMenu.OnDismissListener {
        override fun onDispose() {
            view.setOnDismissListener(null)
        }

        override fun onDismiss(menu: PopupMenu?) {
            if (!isDisposed) {
                // Emits the menu held by the listener rather than the callback argument, which may
                // be null.
                observer.onNext(view)
            }
        }
    }
}
