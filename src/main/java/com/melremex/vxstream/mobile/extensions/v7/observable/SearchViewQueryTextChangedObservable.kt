/*
 * Streams query text changes from a SearchView. Each subscription installs its Listener as the
 * view's single query text listener. The listener forwards every non-null new text and returns the
 * predicate's result to the SearchView. Disposing sets the listener to null.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import androidx.appcompat.widget.SearchView
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SearchViewQueryTextChangedObservable(
        private val view: SearchView,
        private val predicate: (CharSequence) -> Boolean) : Observable<CharSequence>() {

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, predicate)
            observer.onSubscribe(listener)
            view.setOnQueryTextListener(listener)
        }
    }

    internal class Listener(
            private val view: SearchView,
            private val observer: Observer<in CharSequence>,
            private val predicate: (CharSequence) -> Boolean
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submits are not streamed; returning false leaves the SearchView's own submit
            // handling in place.
            return false
        }

        override fun onDispose() {
            view.setOnQueryTextListener(null)
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (!isDisposed && newText != null) {
                observer.onNext(newText)
                // A true result tells the SearchView that this listener handled the change.
                return predicate(newText)
            }
            return false
        }
    }
}
