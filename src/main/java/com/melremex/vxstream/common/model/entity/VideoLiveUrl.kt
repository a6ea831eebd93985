/*
 * Holds a live stream URL with its DRM flag and DVR duration, parsed by Moshi and passed between
 * Android components as a Parcelable. writeToParcel writes url, hasDrm and dvrDuration in that
 * order, and CREATOR reads them back in the same order, with a presence int before each nullable
 * primitive.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLiveUrl(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "hasDrm")
    val hasDrm: Boolean? = null,
    @Json(name = "dvrDuration")
    val dvrDuration: Long? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoLiveUrl> =
            object : Parcelable.Creator<VideoLiveUrl> {
                override fun createFromParcel(parcel: Parcel): VideoLiveUrl =
                    VideoLiveUrl(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                    )

                override fun newArray(size: Int): Array<VideoLiveUrl?> = arrayOfNulls(size)
            }

        val EMPTY = Series()
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(url)
        // A null hasDrm writes only the flag 0, so CREATOR must read no second int for it.
        if (hasDrm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                when (hasDrm) {
                    true -> 1
                    else -> 0
                },
            )
        }
        if (dvrDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dvrDuration)
        }
    }

    override fun describeContents(): Int = 0
}
