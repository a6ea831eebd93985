/*
 * Holds two optional JSON-mapped, Parcelable values; EMPTY is one shared instance with both null.
 */
package com.melremex.pray.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Meta(
    val hasMore: Boolean? = null,
    val totalCount: Int? = null,
): Parcelable {
    companion object {
        val EMPTY = Meta()
    }
}
