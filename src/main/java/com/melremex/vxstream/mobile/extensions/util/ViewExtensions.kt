/*
 * Holds the main-thread guard shared by the view observables, and the extension functions that
 * create them. Each factory returns a new observable that attaches nothing until subscribed.
 */
package com.melremex.vxstream.mobile.extensions.util

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.melremex.vxstream.mobile.extensions.model.SeekBarProgressEvent
import com.melremex.vxstream.mobile.extensions.observable.CompoundButtonCheckedChangeObservable
import com.melremex.vxstream.mobile.extensions.observable.SeekBarProgressObservable
import com.melremex.vxstream.mobile.extensions.observable.ViewClickObservable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Declared on String.Companion so call sites read String.EMPTY.
 */
val String.Companion.EMPTY: String get() = ""

/**
 * Listeners may only be attached on the main thread. Off it, the observer gets a disposed
 * subscription and an IllegalStateException, and false is returned.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    // A thread with no Looper gets null from myLooper, which also fails this check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // onSubscribe comes first because an Observer must receive it before onError.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

fun View.clicks(): Observable<View> = ViewClickObservable(this)

fun CompoundButton.checkChanges(): Observable<Boolean> = CompoundButtonCheckedChangeObservable(this)

fun SeekBar.progresses(): Observable<SeekBarProgressEvent> = SeekBarProgressObservable(this)
