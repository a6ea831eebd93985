/*
 * Holds one video as read from JSON, with every field nullable so absent keys become null.
 * toWidgetPlayLatestItemViewEntity swaps each null for 0, an empty string or 0.0, so the view
 * entity gets non-null values.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.VideoViewEntity

@JsonClass(generateAdapter = true)
data class VideoEntity(
    @Json(name = "id")
    val id: Long?,

    @Json(name = "code")
    val code: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "duration")
    val duration: Double?,

    @Json(name = "durationCW")
    val durationCW: Double?
) {

    fun toWidgetPlayLatestItemViewEntity(): VideoViewEntity =
        VideoViewEntity(
            id = id ?: 0,
            code = code ?: "",
            title = title ?: "",
            duration = duration ?: 0.0,
            durationCW = durationCW ?: 0.0
        )
}
