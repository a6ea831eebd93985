/*
 * CategoryChannelEntity groups a category's identifiers with its list of ChannelEntity items and
 * can travel through an Android Parcel. Its strings are written in constructor order, and the list
 * is nested by handing each ChannelEntity to its own parcel code.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryChannelEntity(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "titleKey")
    val titleKey: String? = null,

    @Json(name = "tvChannels")
    val tvChannels: List<ChannelEntity>? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(code)
            writeString(title)
            writeString(titleKey)
            // The layout is flag, count, then each channel record: two channels give 1, 2 and two
            // records, while a null list gives just 0.
            if (tvChannels != null) {
                writeInt(1)
                writeInt(tvChannels.size)
                for (channel in tvChannels) {
                    channel.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CategoryChannelEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryChannelEntity {
            return CategoryChannelEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<ChannelEntity>().apply {
                    repeat(parcel.readInt()) {
                        add(ChannelEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryChannelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
