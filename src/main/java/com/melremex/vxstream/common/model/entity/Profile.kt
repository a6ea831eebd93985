/*
 * Holds a profile's identity, avatar, language and playback preferences for Parcel and JSON
 * transfer. Most fields are nullable. autoPreview and autoNextEpisode default to true, isEditMode
 * to false, and EMPTY uses all defaults.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Profile(
    val profileId: Long? = null,
    val profileName: String? = null,
    var avatarPath: String? = null,
    var avatarId: Long? = null,
    val birthDate: String? = null,
    var langCode: String? = null,
    val isDefaultProfile: Boolean? = null,
    var isEditMode: Boolean = false,
    var autoPreview: Boolean? = true,
    var autoNextEpisode: Boolean? = true,
    var profileType: String? = null
): Parcelable {
    companion object {
        val EMPTY = Profile()
    }
}
