/*
 * Emits each menu item clicked on a Toolbar and answers the toolbar with predicate's result as the
 * click-handled flag. Subscription needs the main thread. The toolbar keeps one menu item
 * listener, so subscribing replaces an earlier one and disposing clears it.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ToolbarMenuItemClickObservable(
        private val view: Toolbar,
        private val predicate: (MenuItem) -> Boolean) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, predicate)
            observer.onSubscribe(listener)
            view.setOnMenuItemClickListener(listener)
        }
    }

    internal class Listener(
            private val view: Toolbar,
            private val observer: Observer<in MenuItem>,
            private val predicate: (MenuItem) -> Boolean
    ) : MainThreadDisposable(), Toolbar.OnMenuItemClickListener {
        override fun onDispose() {
            view.setOnMenuItemClickListener(null)
        }

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            if (!isDisposed && item != null) {
                observer.onNext(item)
                return predicate(item)
            }
            // A disposed listener or a null item emits nothing and returns false, leaving the
            // click unhandled.
            return false
        }
    }
}
