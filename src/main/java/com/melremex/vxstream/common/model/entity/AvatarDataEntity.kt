/*
 * Pairs a regular avatar and a kids avatar, both optional, parsed from JSON and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree on order: avatar first,
 * then kidsAvatar, each behind an int presence flag.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarDataEntity(
    @Json(name = "avatar") val avatar: AvatarEntity? = null,
    @Json(name = "kidsAvatar") val kidsAvatar: AvatarEntity? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each avatar is preceded by 1 when present and 0 when null, so a null avatar takes up only
     * one int in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (avatar != null) {
            parcel.writeInt(1)
            avatar.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (kidsAvatar != null) {
            parcel.writeInt(1)
            kidsAvatar.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarDataEntity> = object: Parcelable.Creator<AvatarDataEntity> {
            // Flags are read in the same order they were written. Any flag other than 0 means a
            // full avatar is read next.
            override fun createFromParcel(pc: Parcel): AvatarDataEntity {
                return AvatarDataEntity(
                    avatar = if(pc.readInt()==0) null else AvatarEntity.CREATOR.createFromParcel(pc),
                    kidsAvatar = if(pc.readInt()==0) null else AvatarEntity.CREATOR.createFromParcel(pc)
                )
            }
            override fun newArray(size: Int): Array<AvatarDataEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A shared instance with both avatars null.
         */
        val EMPTY = AvatarDataEntity()
    }
}
