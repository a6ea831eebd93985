/*
 * Streams item clicks on a PopupMenu. Each subscription sets its Listener as the menu's only item
 * click listener and emits every clicked item. The predicate decides whether a click counts as
 * handled, and disposing clears the listener.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class PopupMenuItemClickObservable(
        private val view: PopupMenu,
        private val predicate: (MenuItem) -> Boolean) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, predicate)
            observer.onSubscribe(listener)
            view.setOnMenuItemClickListener(listener)
        }
    }

    internal class Listener(
            private val view: PopupMenu,
            private val observer: Observer<in MenuItem>,
            private val predicate: (MenuItem) -> Boolean
    ) : MainThreadDisposable(), PopupMenu.OnMenuItemClickListener {
        override fun onDispose() {
            view.setOnMenuItemClickListener(null)
        }

        /**
         * Returns the predicate's verdict to PopupMenu as the handled flag. After disposal, or for
         * a null item, nothing is emitted and false reports the click as not handled.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            if (!isDisposed && item != null) {
                observer.onNext(item)
                return predicate(item)
            }
            return false
        }
    }
}
