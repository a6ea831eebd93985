/*
 * Watches a RecyclerView's scroll callbacks and emits a RecyclerViewScrollEvent when the last
 * visible position plus visibleThreshold reaches the item count. A loading flag blocks further
 * events after one is sent. That flag is cleared only when a later scroll sees an item count
 * different from the one stored in previousTotal.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melremex.vxstream.mobile.extensions.model.RecyclerViewScrollEvent
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The forward counterpart of RecyclerViewReverseScrollObservable: it emits a load-more event when
 * the last visible item comes within visibleThreshold of the end, once per growth of the list.
 */
class RecyclerViewScrollObservable(
        private val view: RecyclerView,
        private val visibleThreshold: Int) : Observable<RecyclerViewScrollEvent>() {

    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, visibleThreshold)
            observer.onSubscribe(listener)
            view.addOnScrollListener(listener)
        }
    }

    /**
     * Extends RecyclerView.OnScrollListener, which is a class, so it implements Disposable itself
     * instead of extending MainThreadDisposable.
     */
    internal class Listener(
            private val view: RecyclerView,
            private val observer: Observer<in RecyclerViewScrollEvent>,
            private val visibleThreshold: Int
    ) : RecyclerView.OnScrollListener(), Disposable {

        /**
         * compareAndSet in dispose makes the removal run once, even if dispose is called from
         * several threads.
         */
        private val unsubscribed = AtomicBoolean()

        private var previousTotal = 0
        private var loading = false

        override fun isDisposed(): Boolean {
            return unsubscribed.get()
        }

        override fun dispose() {
            if (unsubscribed.compareAndSet(false, true)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onDispose()
                } else {
                    // Off the main thread, the removal is posted to the main thread, where the
                    // RecyclerView's listeners are managed.
                    AndroidSchedulers.mainThread().scheduleDirect(::onDispose)
                }
            }
        }

        fun onDispose() {
            view.removeOnScrollListener(this)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // No layout manager yields 0 items, which blocks the event below.
            val totalItemCount = view.layoutManager?.itemCount ?: 0
            val lastVisibleItem = lastVisibleItemPosition()

            // The list changed size since the last request, so the next one may go out.
            if (loading && totalItemCount != previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }

            // Example with threshold 5: at 20 items and last visible position 15, 15 + 5 >= 20
            // holds. loading is set and remaining is 20 - 1 - 15 = 4.
            if (!loading && totalItemCount > 0 && lastVisibleItem + visibleThreshold >= totalItemCount) {
                loading = true
                if (!isDisposed) {
                    observer.onNext(RecyclerViewScrollEvent(true, totalItemCount - 1 - lastVisibleItem))
                }
            }
        }

        private fun lastVisibleItemPosition(): Int {
            // A staggered grid uses the largest last-visible position across its spans, with 0 for
            // an empty array. Any other layout manager counts as position 0, so it fires only when
            // itemCount is at most visibleThreshold.
            return when (val layoutManager = view.layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
                else -> 0
            }
        }
    }

    companion object {
        @JvmStatic
        val DEFAULT_VISIBLE_THRESHOLD = 5
    }
}
