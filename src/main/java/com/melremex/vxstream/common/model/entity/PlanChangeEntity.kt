/*
 * Holds a nullable list of AvailablePlan values and a nullable existingGatewaySubsId; EMPTY is one
 * shared instance with both fields null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanChangeEntity(
    @Json(name = "availablePlans") val availablePlans: List<AvailablePlan>? = null,
    @Json(name = "existingGatewaySubsId") val existingGatewaySubsId: String? = null
) {
    companion object {
        val EMPTY = PlanChangeEntity()
    }
}
