/*
 * Turns edits in an EditText into an RxJava stream of the current text. Each subscription creates
 * its own Listener, hands it to the observer as the Disposable, and adds it as a TextWatcher.
 * Disposing that listener removes the watcher again.
 */
package com.melremex.vxstream.mobile.extensions.v7.observable

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melremex.vxstream.mobile.extensions.util.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class EdittextQueryTextChangedObservable(
        private val view: EditText,
        private val predicate: (CharSequence) -> Boolean) : Observable<CharSequence>() {

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer, predicate)
            observer.onSubscribe(listener)
            // The watcher is added only after onSubscribe, so the observer already holds the
            // disposable before any text event can arrive.
            view.addTextChangedListener(listener)
        }
    }

    internal class Listener(
            private val view: EditText,
            private val observer: Observer<in CharSequence>,
            private val predicate: (CharSequence) -> Boolean
    ) : MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (!isDisposed) {
                // Sends a String copy of the whole current text, not only the range that changed.
                observer.onNext(s.toString())
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
