/*
 * Turns tab selections on a TabLayout into an RxJava stream of the selected Tab. Subscribing off
 * the main thread fails through checkMainThread. Otherwise one Listener acts both as the
 * observer's Disposable and as the tab listener, and disposing it removes that listener. Because
 * tab listeners are added rather than set, several subscriptions can run at once.
 */
package com.melremex.vxstream.mobile.extensions.design.observable

import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TabLayoutSelectObservable(private val view: TabLayout) : Observable<TabLayout.Tab>() {

    override fun subscribeActual(observer: Observer<in TabLayout.Tab>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.addOnTabSelectedListener(listener)
        }
    }

    internal class Listener(
            private val view: TabLayout,
            private val observer: Observer<in TabLayout.Tab>
    ) : MainThreadDisposable(), TabLayout.OnTabSelectedListener {
        override fun onDispose() {
            view.removeOnTabSelectedListener(this)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            if (!isDisposed) {
                observer.onNext(tab)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        /**
         * Unselect and reselect emit nothing, so tapping the current tab again is silent.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
