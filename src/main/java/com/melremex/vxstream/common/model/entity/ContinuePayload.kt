/*
 * Holds a nullable snapshot of a user profile, device, content identifiers and stream position,
 * read from and written to JSON by a Moshi-generated adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.PlayerEventType

/**
 * Every property defaults to null, so JSON missing any field still parses, with that field left
 * null.
 */
@JsonClass(generateAdapter = true)
data class ContinuePayload(
    val userProfileId: Long? = null,
    val userProfileName: String? = null,
    val deviceUniqueId: String? = null,
    val devicePlatform: String? = null,
    val deviceOs: String? = null,
    val deviceOsVersion: String? = null,
    val deviceModel: String? = null,
    val deviceBrand: String? = null,
    val seriesId: Long? = null,
    val subscriptionId: Long? = null,
    val packageId: Long? = null,
    val contentGroupId: Long? = null,
    val isPublicContent: Boolean? = null,
    val videoId: Long? = null,
    val videoItemIndex: Int? = null,
    val videoQuality: String? = null,
    val videoLength: Long? = null,
    val videoStreamPosition: Long? = null,
    val tvChannelId: String? = null,
    @PlayerEventType
    val streamEventType: String? = null
) {
    companion object {

        /**
         * All fields are null here, and data-class equality means any payload with every field
         * null equals EMPTY.
         */
        val EMPTY = ContinuePayload(
        )

    }
}
