/*
 * Holds playback feature flags and a string list, decoded from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable. Parcel writes and reads share one fixed order: three
 * booleans as ints, then the string list.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigPlayResource(
    @Json(name = "avodEnabled")
    val avodEnabled: Boolean,
    @Json(name = "liveTvEnabled")
    val liveTvEnabled: Boolean,
    @Json(name = "previewEnabled")
    val previewEnabled: Boolean,
    @Json(name = "bitmovinAnalyticsEnabled")
    val bitmovinAnalyticsEnabled: List<String>
) : Parcelable {
    companion object {
        /**
         * Fallback value with every flag on and an empty list.
         */
        val EMPTY = ConfigPlayResource(
            avodEnabled = true,
            liveTvEnabled = true,
            previewEnabled = true,
            bitmovinAnalyticsEnabled = emptyList()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPlayResource> = Creator()
    }

    class Creator : Parcelable.Creator<ConfigPlayResource> {
        override fun createFromParcel(source: Parcel): ConfigPlayResource {
            // Reads must follow writeToParcel's order exactly, and any nonzero int becomes true.
            return ConfigPlayResource(
                avodEnabled = source.readInt() != 0,
                liveTvEnabled = source.readInt() != 0,
                previewEnabled = source.readInt() != 0,
                bitmovinAnalyticsEnabled = source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ConfigPlayResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (avodEnabled) 1 else 0)
        parcel.writeInt(if (liveTvEnabled) 1 else 0)
        parcel.writeInt(if (previewEnabled) 1 else 0)
        parcel.writeStringList(bitmovinAnalyticsEnabled)
    }
}
