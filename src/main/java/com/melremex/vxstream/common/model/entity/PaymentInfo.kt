package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

/**
 * Which payment methods and gateways are available, per platform, with the card payment pages;
 * the fields PaymentInfoJsonAdapter reads. Every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfo(
    val androidInAppPurchaseAvailable: Boolean? = null,
    val adyenAvailable: Boolean? = null,
    val tpayIosAvailable: Boolean? = null,
    val checkoutIosAvailable: Boolean? = null,
    val tPayAndroidAvailable: Boolean? = null,
    val iapAvailable: Boolean? = null,
    val suspendedCtabCheckout: String? = null,
    val cardPaymentUrl: String? = null,
    val cardFailUrl: String? = null,
    val cardAvailable: Boolean? = null,
    val cardSuccessUrl: String? = null,
    val checkoutAvailable: Boolean? = null,
    val suspendedCtabPaypal: String? = null,
    val cybersourceAvailable: Boolean? = null,
    val paypalAvailable: Boolean? = null,
    val checkoutAvailableWeb: Boolean? = null,
    val checkoutAndroidAvailable: Boolean? = null,
    val paypalAndroidAvailable: Boolean? = null,
    val iosInAppPurchaseAvailable: Boolean? = null,
    val paypalIosAvailable: Boolean? = null,
    val tpayAvailable: Boolean? = null
)
