/*
 * Request body with a required Long series id and an Int likes rate.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRateRequest(
    @Json(name = "seriesId")
    val seriesId: Long,
    @Json(name = "likesRate")
    val likesRate: Int
)
