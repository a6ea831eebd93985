/*
 * Holds the prayer calendar settings, decoded from JSON by a Moshi-generated adapter, and passes
 * them between Android components as a Parcelable. writeToParcel writes the three strings and then
 * the flag, and createFromParcel reads them back in that same fixed order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigPrayResource(
    @Json(name = "calendarType")
    val calendarType: String,
    @Json(name = "calendarStart")
    val calendarStart: String,
    @Json(name = "calendarEnd")
    val calendarEnd: String,
    @Json(name = "mosqueEnabled")
    val mosqueEnabled: Boolean,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPrayResource> = object : Parcelable.Creator<ConfigPrayResource> {
            // Reads must follow writeToParcel's order exactly. A null string at any of the three
            // positions makes the !! throw.
            override fun createFromParcel(parcel: Parcel): ConfigPrayResource {
                return ConfigPrayResource(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<ConfigPrayResource?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder with blank strings and the mosque flag off.
         */
        val EMPTY = ConfigPrayResource("", "", "", false)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calendarType)
        parcel.writeString(calendarStart)
        parcel.writeString(calendarEnd)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (mosqueEnabled) 1 else 0)
    }
}
