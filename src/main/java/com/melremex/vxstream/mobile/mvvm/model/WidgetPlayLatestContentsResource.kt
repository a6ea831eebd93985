/*
 * Holds one latest-play widget item as Moshi reads it, with every field nullable, and maps a list
 * of such items into view entities one for one. The mapper derives the title and duration flags
 * from whether the video and those fields are present, and converts the video and content into
 * their own view entities.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity

@JsonClass(generateAdapter = true)
data class WidgetPlayLatestContentsResource(
    @Json(name = "content") val content: ContentEntity?,
    @Json(name = "video") val video: VideoEntity?,
    @Json(name = "image") val image: String?,
    @Json(name = "badgeText") val badgeText: String?
)

fun List<WidgetPlayLatestContentsResource>.toWidgetPlayLatestContentsViewEntity(): List<WidgetPlayLatestItemViewEntity> =
    this.map {
        WidgetPlayLatestItemViewEntity(
            it.content?.id.toString(),
            it.image.orEmpty(),
            it.video?.title,
            it.video?.title != null,
            it.video != null,
            it.video?.duration?.toInt(),
            it.video?.duration != null,
            it.video?.toWidgetPlayLatestItemViewEntity(),
            it.content?.toWidgetPlayLatestItemViewEntity(),
            it.badgeText
        )
    }
