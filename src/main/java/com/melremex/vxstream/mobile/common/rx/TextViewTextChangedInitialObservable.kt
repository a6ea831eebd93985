/*
 * Emits a TextView's text on each change. Right after subscribing, it also emits the current text
 * if that text is not empty. The Listener is registered as a TextWatcher and handed to the
 * observer as its disposable. Disposing it unregisters the watcher. Only onTextChanged emits.
 */
package com.melremex.vxstream.mobile.common.rx

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import com.melremex.vxstream.mobile.extensions.util.checkMainThread

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Generate Observable of onTextChanged events data on initial subscribe
 */
class TextViewTextChangedInitialObservable(private val view: TextView) :
    Observable<CharSequence>() {


    override fun subscribeActual(observer: Observer<in CharSequence>) {
        if (checkMainThread(observer)) {
            val listener = Listener(view, observer)
            observer.onSubscribe(listener)
            view.addTextChangedListener(listener)
            // This check runs after the watcher is added. An empty field emits nothing until its
            // first change.
            if (!TextUtils.isEmpty(view.text))
                observer.onNext(view.text)
        }

    }

    class Listener(private val view: TextView, private val observer: Observer<in CharSequence>) :
        MainThreadDisposable(), TextWatcher {
        override fun afterTextChanged(all: Editable?) {
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(text: CharSequence, start: Int, end: Int, count: Int) {
            if (!isDisposed) {
                // The emission is posted to run later on the main thread rather than sent at once.
                // isDisposed is checked again inside because disposal can happen between posting
                // and running.
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (!isDisposed) observer.onNext(text)

                }
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            end: Int,
            count: Int
        ) {
        }
    }


}
