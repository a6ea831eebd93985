/*
 * Carries the current EPG title, whether a guide exists, and the current broadcast's start and end
 * dates. It is read from JSON under the named keys and passed between Android components as a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TvChannelEpgResource(
    @Json(name = "currentEPGTitle")
    val currentEPGTitle: String? = null,
    @Json(name = "hasEPG")
    val hasEPG: Boolean? = null,
    @Json(name = "currentEPGBroadcastStartDate")
    val currentEPGBroadcastStartDate: Date? = null,
    @Json(name = "currentEPGBroadcastEndDate")
    val currentEPGBroadcastEndDate: Date? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currentEPGTitle)
            // A null flag is written alone; otherwise a presence marker precedes the value.
            if (hasEPG == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasEPG) 1 else 0)
            }
            // Dates go through Java serialization, and a null date reads back as null.
            writeSerializable(currentEPGBroadcastStartDate)
            writeSerializable(currentEPGBroadcastEndDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TvChannelEpgResource> {
        override fun createFromParcel(parcel: Parcel): TvChannelEpgResource {
            return TvChannelEpgResource(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<TvChannelEpgResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TvChannelEpgResource> = Creator()
    }
}
