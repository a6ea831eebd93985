/*
 * Holds one channel's data as an immutable value that Moshi can build from JSON and Android can
 * pass through a Parcel. writeToParcel and Creator.createFromParcel must handle the twelve
 * properties in the same order. Strings are written directly, while the Int, the Boolean and the
 * two nested resources each get a leading presence flag so that null survives the round trip. The
 * companion's CREATOR is what rebuilds instances from a parcel, and EMPTY is a shared instance
 * with every property null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelEntity(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "dvrDuration")
    val dvrDuration: Int? = null,

    @Json(name = "epgChannelId")
    val epgChannelId: String? = null,

    @Json(name = "hasDrm")
    val hasDrm: Boolean? = null,

    @Json(name = "imgLogoUrl")
    val imgLogoUrl: String? = null,

    @Json(name = "imgSpotlightUrl")
    val imgSpotlightUrl: String? = null,

    @Json(name = "tags")
    val tags: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "titleKey")
    val titleKey: String? = null,

    @Json(name = "userInfo")
    val tvChannelUserResource: TvChannelUserResource? = null,

    @Json(name = "epgInfo")
    val tvChannelEPGResource: TvChannelEpgResource? = null
): Parcelable {

    /**
     * The write order here is the read order in Creator.createFromParcel, so moving, adding or
     * removing a field means changing both in step, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        if (dvrDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dvrDuration)
        }
        parcel.writeString(epgChannelId)
        // A Boolean takes two ints. For example, false is written as 1 (present) then 0, and the
        // reader turns that back into false through readInt() != 0.
        if (hasDrm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDrm) 1 else 0)
        }
        parcel.writeString(imgLogoUrl)
        parcel.writeString(imgSpotlightUrl)
        parcel.writeString(tags)
        parcel.writeString(title)
        parcel.writeString(titleKey)
        // Each nested resource writes its own fields after the flag, and the reader hands the
        // parcel to that type's CREATOR at the same spot, so the two types must agree on their own
        // layout.
        if (tvChannelUserResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tvChannelUserResource.writeToParcel(parcel, flags)
        }
        if (tvChannelEPGResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tvChannelEPGResource.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChannelEntity> {
        override fun createFromParcel(parcel: Parcel): ChannelEntity {
            // Nullable values are preceded by a presence flag (0 = null)
            return ChannelEntity(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TvChannelUserResource.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) TvChannelEpgResource.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ChannelEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Every property is null here because every constructor default is null.
         */
        val EMPTY = ChannelEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelEntity> = ChannelEntity.Creator()
    }
}
