/*
 * Pairs an optional external product ID with an optional payment gateway, passed through Parcel
 * and JSON; EMPTY leaves both null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductPaymentGateways(
    val extProductId: String? = null,
    val paymentGateway: PaymentGateway? = null
): Parcelable {
    companion object {
        val EMPTY = ProductPaymentGateways()
    }
}
