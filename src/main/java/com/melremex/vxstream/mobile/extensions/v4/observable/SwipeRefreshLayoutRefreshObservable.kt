/*
 * Emits the SwipeRefreshLayout itself each time the user triggers a refresh, after checkMainThread
 * passes. The layout keeps one refresh listener, so subscribing replaces any earlier one and
 * disposing sets it to null. Nothing here turns the refresh indicator off.
 */
package com.melremex.vxstream.mobile.extensions.v4.observable

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SwipeRefreshLayoutRefreshObservable(private val view: SwipeRefreshLayout) : Observable<SwipeRefreshLayout>() {

    override fun subscribeActual(observer: Observer<in SwipeRefreshLayout>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.setOnRefreshListener(listener)
        }
    }

    internal class Listener(
            private val view: SwipeRefreshLayout,
            private val observer: Observer<in SwipeRefreshLayout>
    ) : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {
        override fun onDispose() {
            view.setOnRefreshListener(null)
        }

        override fun onRefresh() {
            // Skipped once disposed, which covers a refresh arriving before onDispose has run.
            if (!isDisposed) {
                observer.onNext(view)
            }
        }
    }
}
