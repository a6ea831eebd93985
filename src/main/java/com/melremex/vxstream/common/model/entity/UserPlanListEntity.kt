/*
 * Wraps a list of user plans, empty by default, with an optional purchase-history action
 * defaulting to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPlanListEntity(
    @Json(name = "subscriptions")
    val subscriptions: List<UserPlanEntity> = listOf(),
    @Json(name = "purchaseHistoryAction")
    val purchaseHistoryAction: PlayAction? = null
)
