package com.melremex.vxstream.mobile.common.rx

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Emits true each time the horizontal list is scrolled forward to within [visibleThreshold] items
 * of its end: the rail asks for its next page.
 */
class HorizontalRecyclerOnScrollObservable(
        private val view: RecyclerView,
        private val visibleThreshold: Int) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, visibleThreshold)
            observer.onSubscribe(listener)
            view.addOnScrollListener(listener)
        }
    }

    internal class Listener(
            private val view: RecyclerView,
            private val observer: Observer<in Boolean>,
            private val visibleThreshold: Int
    ) : RecyclerView.OnScrollListener(), Disposable {

        private val unsubscribed = AtomicBoolean()

        override fun isDisposed(): Boolean {
            return unsubscribed.get()
        }

        override fun dispose() {
            if (unsubscribed.compareAndSet(false, true)) {
                // The scroll listener must be removed on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onDispose()
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(::onDispose)
                }
            }
        }

        fun onDispose() {
            view.removeOnScrollListener(this)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only a horizontal scroll towards the end can reach it: towards +x left to right, towards -x right to left.
            if (dx == 0 || (dx < 0) != (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL)) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            if (!isDisposed && totalItemCount > 0 && lastVisibleItem + visibleThreshold >= totalItemCount - 1) {
                observer.onNext(true)
            }
        }
    }
}
