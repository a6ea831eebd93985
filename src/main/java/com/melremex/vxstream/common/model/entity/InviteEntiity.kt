/*
 * Holds invite text, a play URL and a user reference code, each nullable with a null default. Each
 * @Json name equals its property name.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteEntiity(
    @Json(name="hilalPlayUrl")
    val hilalPlayUrl: String? = null,
    @Json(name="textSubTitle")
    val textSubTitle: String? = null,
    @Json(name="textTitle")
    val textTitle: String? = null,
    @Json(name="userReferenceCode")
    val userReferenceCode: String? = null
) {
    companion object {
        /**
         * A single shared instance with all four properties null.
         */
        val EMPTY = InviteEntiity()
    }
}
