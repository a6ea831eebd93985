/*
 * Groups a list of AvatarEntity with a group logo URL and title, which are mapped to JSON by name
 * and written to a Parcel with the list encoded inline.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarListEntity(

    @Json(name = "avatarList")
    val avatarList: List<AvatarEntity>? = null,

    @Json(name = "groupLogoUrl")
    val groupLogoUrl: String? = null,

    @Json(name = "groupTitle")
    val groupTitle: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A 0/1 flag tells null apart from a list, followed by the size and each avatar in
     * AvatarEntity's own layout with no class name, so the reader must decode them with
     * AvatarEntity.CREATOR in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (avatarList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(avatarList.size)
            for (item in avatarList) item.writeToParcel(dest, flags)
        }
        writeString(groupLogoUrl)
        writeString(groupTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvatarListEntity> {
            override fun createFromParcel(source: Parcel): AvatarListEntity = with(source) {
                // An empty list comes back empty, not null: flag 1 and size 0.
                val avatarList = if (readInt() == 0) null else MutableList(readInt()) {
                    AvatarEntity.CREATOR.createFromParcel(this)
                }

                return AvatarListEntity(
                    avatarList = avatarList,
                    groupLogoUrl = readString(),
                    groupTitle = readString(),
                )
            }

            override fun newArray(size: Int): Array<AvatarListEntity?> = arrayOfNulls(size)
        }
    }
}
