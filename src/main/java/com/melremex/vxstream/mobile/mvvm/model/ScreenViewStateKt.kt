@file:JvmName("ScreenViewStateKt")

package com.melremex.vxstream.mobile.mvvm.model

val <T> ScreenViewState<T>.isSuccess: Boolean
    get() = this is ScreenViewState.Success<T>

/**
 * Null for Loading and Error, so callers can read data without a cast.
 */
val <T> ScreenViewState<T>.ifSuccess: ScreenViewState.Success<T>?
    get() = this as? ScreenViewState.Success<T>

@JvmName("getIfSuccessOrNull")
fun <T> ScreenViewState<T>?.getIfSuccess(): ScreenViewState.Success<T>? =
    this as? ScreenViewState.Success<T>

@JvmName("isSuccessState")
fun <T> ScreenViewState<T>.isSuccess(): Boolean = this is ScreenViewState.Success<T>
