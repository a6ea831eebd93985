/*
 * Turns RecyclerView scrolling into events for loading older items near the top of the list. Each
 * scroll callback emits a distance event: the item count past the last visible position. It then
 * emits a load-more event when the first visible position is within visibleThreshold of zero. The
 * loading flag blocks repeat requests until the item count changes.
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

class RecyclerViewReverseScrollObservable(
        private val view: RecyclerView,
        private val visibleThreshold: Int) : Observable<RecyclerViewScrollEvent>() {

    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, visibleThreshold)
            observer.onSubscribe(listener)
            view.addOnScrollListener(listener)
        }
    }

    internal class Listener(
            private val view: RecyclerView,
            private val observer: Observer<in RecyclerViewScrollEvent>,
            private val visibleThreshold: Int
    ) : RecyclerView.OnScrollListener(), Disposable {

        /**
         * Makes dispose run its removal at most once, even when it is called from several threads.
         */
        private val unsubscribed = AtomicBoolean()

        private var firstVisibleItem: Int? = 0
        private var visibleItemCount: Int? = 0
        private var totalItemCount: Int? = 0
        private var previousTotal: Int? = 0
        /**
         * Stays true after a load-more request until totalItemCount differs from previousTotal.
         */
        private var loading: Boolean? = false
        private var target: Int? = 0
        private var visibleItems: Int? = 0
        /**
         * Captured once at construction, so a layout manager set on the view later is not used.
         */
        private val layoutManager: RecyclerView.LayoutManager? = view.layoutManager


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
            visibleItemCount = view.childCount
            totalItemCount = layoutManager?.itemCount
            firstVisibleItem = firstVisibleItemPosition()


            // Check for finish of loading operation and set loading to false
            if (loading == true && totalItemCount != previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }

            if (!isDisposed) {
                // With 50 items and last visible position 44, the event carries 6; a null item
                // count counts as 0.
                observer.onNext(RecyclerViewScrollEvent(
                        false,
                        (totalItemCount
                                ?: 0) - lastVisibleItemPosition()
                ))
            }

            // Stays false when every item fits on screen, such as 8 children for 8 items, so a
            // short list gets no load-more event.
            var shouldLoadMore = (visibleItemCount ?: 0) < (totalItemCount ?: 0)

            // If we've scrolled near the top of the list and we're not already loading, request more items
            if (loading == false && (firstVisibleItem
                            ?: 0) - visibleThreshold <= 0) {
                // Reached when firstVisibleItem - visibleThreshold <= 0. With threshold 5,
                // position 3 gives -2 and triggers; position 6 gives 1 and does not.
                if (!isDisposed && shouldLoadMore) {
                    observer.onNext(RecyclerViewScrollEvent(true, -1))
                }
                // Set even when nothing was emitted, so the next request also waits for the item
                // count to change.
                loading = true
            }
        }


        private fun firstVisibleItemPosition(): Int {
            // For a staggered grid only the first span's position counts; an empty array or
            // another layout manager gives 0.
            return when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    val arr = layoutManager.findFirstVisibleItemPositions(null)

                    if (arr.isNotEmpty()) {
                        arr.first()
                    } else {
                        0
                    }
                }
                else -> 0
            }
        }

        private fun lastVisibleItemPosition(): Int {
            // Same rules as firstVisibleItemPosition, applied to the last visible item.
            return when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    val arr = layoutManager.findLastVisibleItemPositions(null)

                    if (arr.isNotEmpty()) {
                        arr.first()
                    } else {
                        0
                    }
                }
                else -> 0
            }
        }
    }

    companion object {
        @JvmStatic
        val DEFAULT_VISIBLE_THRESHOLD = 5
    }
}
