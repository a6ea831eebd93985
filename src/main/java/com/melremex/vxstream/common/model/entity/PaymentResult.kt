package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each case carries an optional payload of type T, so callers branch on the case rather than on
 * whether the payload is null.
 */
sealed class PaymentResult<T> : Parcelable {
    @Parcelize
    data class Cancel<T>(val cancel: T?) : PaymentResult<T>()
    @Parcelize
    data class Failure<T>(val error: T?) : PaymentResult<T>()
    @Parcelize
    data class Success<T>(val data: T?) : PaymentResult<T>()
}
