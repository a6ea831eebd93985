/*
 * Holds one avatar's id, image path and group logo text, read from JSON by Moshi and passed
 * between Android components as a Parcelable.
 */
package com.melremex.pray.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AvatarEntity(
    @Json(name = "avatarId") var avatarId: Long? = null,
    @Json(name = "avatarPath") val avatarPath: String? = null,
    val avatarGrupLogoText: String? = null
):Parcelable {
    companion object {
        val EMPTY = AvatarEntity()
    }
}
