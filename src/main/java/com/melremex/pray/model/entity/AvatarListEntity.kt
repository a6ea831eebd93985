/*
 * Groups a list of avatars with a group logo URL and title, parsed by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.melremex.pray.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AvatarListEntity(
    @Json(name = "avatarList") val avatarList: List<AvatarEntity>? = null,
    @Json(name = "groupLogoUrl") val groupLogoUrl: String? = null,
    @Json(name = "groupTitle") val groupTitle: String? = null
):Parcelable
