/*
 * Tests a ScreenViewState for Success. The casts return null for any other state or for a null
 * receiver, and the contract on isSuccess() smart-casts the receiver after a true result. JvmName
 * keeps the property getters and the functions from clashing on the JVM.
 */
@file:JvmName("ScreenViewStateKt")

package com.melremex.vxstream.mobile.mvvm.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

val <T> ScreenViewState<T>.isSuccess: Boolean
    get() = this is ScreenViewState.Success<T>

val <T> ScreenViewState<T>.ifSuccess: ScreenViewState.Success<T>?
    get() = this as? ScreenViewState.Success<T>

@JvmName("getIfSuccessOrNull")
fun <T> ScreenViewState<T>?.getIfSuccess(): ScreenViewState.Success<T>? =
    this as? ScreenViewState.Success<T>

@OptIn(ExperimentalContracts::class)
@JvmName("isSuccessState")
fun <T> ScreenViewState<T>.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is ScreenViewState.Success<T>) }
    return this is ScreenViewState.Success<T>
}
