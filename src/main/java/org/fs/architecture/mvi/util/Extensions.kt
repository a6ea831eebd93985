/*
 * Small helpers: += on CompositeDisposable, String.EMPTY, null-or-empty checks for char sequences
 * and collections, and inflate() of a layout into a ViewGroup, unattached by default.
 */
package org.fs.architecture.mvi.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

val String.Companion.EMPTY: String get() = ""

fun CharSequence?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun Collection<*>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * The JvmName is needed because the getter of a property named isNotNullOrEmpty would otherwise
 * compile to the same JVM method as the function above.
 */
val CharSequence?.isNotNullOrEmpty: Boolean @JvmName("isNotNullOrEmptyProperty") get() = !isNullOrEmpty()

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
