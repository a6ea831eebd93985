/*
 * Holds a pair of optional URL strings and flattens them into an Android Parcel and rebuilds them
 * from one. The CREATOR reads fields in the same order that writeToParcel writes them, so that
 * order must match.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUrl(val videoUrl: String? = null, val adTagUrl: String? = null) : Parcelable {
    companion object {
        val EMPTY = Series()

        @JvmField
        val CREATOR: Parcelable.Creator<VideoUrl> = object : Parcelable.Creator<VideoUrl> {
            override fun createFromParcel(parcel: Parcel): VideoUrl {
                // Parcel reads are positional, so videoUrl must be read before adTagUrl to mirror
                // writeToParcel. A null written by writeString comes back as null.
                return VideoUrl(
                    videoUrl = parcel.readString(),
                    adTagUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(adTagUrl)
    }
}
