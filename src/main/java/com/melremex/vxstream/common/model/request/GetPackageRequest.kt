/*
 * Request body with one optional promotion code, null by default.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPackageRequest(
    val promotionCode: String? = null
)
