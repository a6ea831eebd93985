/*
 * Holds one "more like this" item as a Moshi-serializable record of an id plus twelve text fields,
 * where only thumbnailUrl may be null, and offers a shared blank instance.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreLikeThisEntity(
    val id: Long,
    val code: String,
    val title: String,
    val info: String,
    val storyline: String,
    val thumbnailUrl: String?,
    val webThumbnailUrl: String,
    val mobileHorizontalThumbnailUrl: String,
    val mobileVerticalThumbnailUrl: String,
    val horizontalPoster: String,
    val verticalPoster: String,
    val hdImage: String,
    val logoUrl: String
) {
    companion object {
        /**
         * Shared placeholder with id 0 and every string blank; thumbnailUrl is set to "" here
         * rather than null.
         */
        val EMPTY = MoreLikeThisEntity(
            id = 0, code = "", title = "", info = "", storyline = "",
            thumbnailUrl = "", webThumbnailUrl = "", mobileHorizontalThumbnailUrl = "",
            mobileVerticalThumbnailUrl = "", horizontalPoster = "",
            verticalPoster = "", hdImage = "", logoUrl = ""
        )
    }
}
