/*
 * Turns toolbar menu item clicks into an Rx stream. Subscribing installs a Listener that emits
 * each clicked item. The Listener asks the predicate whether the click counts as handled.
 * Disposing the subscription removes the Listener from the toolbar.
 */
package com.melremex.pray.util

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ToolbarMenuItemClickObservable(
    private val view: Toolbar,
    private val predicate: (menuItem: MenuItem) -> Boolean
) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer, predicate)
        // The observer gets the disposable before the listener is attached, so it can dispose
        // before any click arrives.
        observer.onSubscribe(listener)
        view.setOnMenuItemClickListener(listener)
    }

    class Listener(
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
                // The item is emitted first. The predicate's result then tells the toolbar whether
                // the click was consumed. After disposal, or for a null item, the click is
                // reported as not consumed.
                return predicate(item)
            }
            return false
        }
    }
}
