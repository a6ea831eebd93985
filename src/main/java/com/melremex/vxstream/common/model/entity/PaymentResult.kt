/*
 * Wraps a payment outcome as Cancel, Failure or Success, each with an optional payload of any
 * type. Being Parcelable, any result can travel in Android bundles.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class PaymentResult<T> : Parcelable {
    @Parcelize
    data class Cancel<T>(val cancel: @RawValue T?) : PaymentResult<T>()
    @Parcelize
    data class Failure<T>(val error: @RawValue T?) : PaymentResult<T>()
    @Parcelize
    data class Success<T>(val data: @RawValue T?) : PaymentResult<T>()
}
