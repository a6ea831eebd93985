/*
 * Holds one day's EPG data: a day string, an optional active flag and an optional list of
 * TvChannelEpgList items. It is passed between Android components as a Parcelable, and its Moshi
 * annotations map it to JSON. writeToParcel and Creator.createFromParcel must use the same field
 * order. That order is day, then a presence int and value for active, then a presence int, a size
 * and each item's own parcel form for the list.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class TvChannelEpgEntity(
    @Json(name = "day")
    val day: String? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "epgList")
    val tvChannelEpgList: List<TvChannelEpgList>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        // Nullable values are written with a presence flag first
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go out as 1 or 0 and are read back as true for any non-zero value.
            parcel.writeInt(if (active) 1 else 0)
        }
        if (tvChannelEpgList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes first so the reader can pre-size its list and know how many items to
            // read. Elements carry no null marker of their own.
            parcel.writeInt(tvChannelEpgList.size)
            for (item in tvChannelEpgList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TvChannelEpgEntity> {
        override fun createFromParcel(parcel: Parcel): TvChannelEpgEntity {
            val day = parcel.readString()
            // Reads the presence int first and consumes a second int only when it is non-zero,
            // which mirrors writeToParcel.
            val active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var list: ArrayList<TvChannelEpgList>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each item is decoded by TvChannelEpgList's own Creator, which matches the
                    // format that item.writeToParcel writes.
                    list.add(TvChannelEpgList.CREATOR.createFromParcel(parcel))
                }
            }
            return TvChannelEpgEntity(day, active, list)
        }

        override fun newArray(size: Int): Array<TvChannelEpgEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvChannelEpgEntity> = TvChannelEpgEntity.Creator()

        /**
         * Every field is null here, taken from the constructor defaults.
         */
        val EMPTY = TvChannelEpgEntity()
    }
}
