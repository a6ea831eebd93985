/*
 * Holds a content item read from JSON and maps it to a ContentViewEntity for display.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.ContentViewEntity

@JsonClass(generateAdapter = true)
data class ContentEntity(
    @Json(name = "id") val id: Long?,
    @Json(name = "code") val code: String?,
    @Json(name = "title") val title: String?,
) {
    /**
     * Missing values are replaced, not passed on: a null id becomes 0, and a null code or title
     * becomes an empty string.
     */
    fun toWidgetPlayLatestItemViewEntity(): ContentViewEntity {
        return ContentViewEntity(
            id = id ?: 0L,
            code = this.code ?: "",
            title = this.title ?: "",
        )
    }
}
