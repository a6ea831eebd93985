/*
 * Holds a user's subscription plan as read from JSON, with each property taken from the JSON key
 * of the same name. Every property is nullable and defaults to null, so keys missing from the
 * payload decode without error.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates this adapter at build time. Moshi has no built-in reader for java.util.Date, so
 * expireDate needs a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class UserPlanEntity(
    @Json(name = "autoRenewStatus") val autoRenewStatus: Boolean? = null,
    @Json(name = "expireDate") val expireDate: Date? = null,
    @Json(name = "expireDateTitle") val expireDateTitle: String? = null,
    @Json(name = "gatewayCode") val gatewayCode: String? = null,
    @Json(name = "gatewayPackage") val gatewayPackage: String? = null,
    @Json(name = "gatewaySubsId") val gatewaySubsId: String? = null,
    @Json(name = "gatewayTitle") val gatewayTitle: String? = null,
    @Json(name = "isFreeTrial") val isFreeTrial: Boolean? = null,
    @Json(name = "isIntroductory") val isIntroductory: Boolean? = null,
    @Json(name = "period") val period: String? = null,
    @Json(name = "periodTitle") val periodTitle: String? = null,
    @Json(name = "planCode") val planCode: String? = null,
    @Json(name = "planTitle") val planTitle: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "statusTitle") val statusTitle: String? = null,
    @Json(name = "subscriptionCode") val subscriptionCode: String? = null,
    @Json(name = "changePlanAction") val changePlanAction: PlayAction? = null,
    @Json(name = "changePlanDescriptionHtml") val changePlanDescriptionHtml: String? = null,
) {
    companion object {
        /**
         * All properties are null here. Because data classes compare by value, any decoded plan
         * with every key absent equals EMPTY.
         */
        val EMPTY = UserPlanEntity()
    }
}
