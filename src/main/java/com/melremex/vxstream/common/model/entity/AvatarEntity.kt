/*
 * Holds one avatar's id, image path and logo text, which are read from JSON by property name and
 * passed between Android components as a Parcel, with a flag-prefixed encoding for the nullable
 * id.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarEntity(

    @Json(name = "avatarId") var avatarId: Long? = null,

    @Json(name = "avatarPath") var avatarPath: String? = null,

    val avatarGrupLogoText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order; a
     * 0/1 int precedes the id so that null survives the trip, e.g. id 7 is written as 1 then 7L.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (avatarId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(avatarId!!)
        }
        writeString(avatarPath)
        writeString(avatarGrupLogoText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvatarEntity> {
            override fun createFromParcel(source: Parcel): AvatarEntity = with(source) {
                val avatarId = if (readInt() == 0) null else readLong()

                return AvatarEntity(
                    avatarId = avatarId,
                    avatarPath = readString(),
                    avatarGrupLogoText = readString(),
                )
            }

            override fun newArray(size: Int): Array<AvatarEntity?> = arrayOfNulls(size)
        }

        /**
         * Instance with every field null.
         */
        val EMPTY = AvatarEntity()
    }
}
