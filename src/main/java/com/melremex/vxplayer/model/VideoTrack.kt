/*
 * Describes a video track and carries it through a Parcel, with AUTO and EMPTY as ready-made
 * instances. Strings are written directly, and each nullable Int is written as a presence flag
 * followed by its value. Creator reads everything back in the same order.
 */
package com.melremex.vxplayer.model

import android.os.Parcel
import android.os.Parcelable

data class VideoTrack(
    val id: String? = "",
    val name: String? = "",
    val height: Int? = null,
    val width: Int? = null,
    val bitrate: Int? = null,
    val mimeType: String = "video",
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Each nullable Int writes a lone 0 when null, or 1 then the value: a height of 720 writes
        // 1, 720, while a null height writes only 0.
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (bitrate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bitrate)
        }
        out.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoTrack> {
        override fun createFromParcel(parcel: Parcel): VideoTrack {
            // Each flag is read before its value, so the argument order here must match
            // writeToParcel, or every later field is shifted.
            val track = VideoTrack(
                id = parcel.readString(),
                name = parcel.readString(),
                height = if (parcel.readInt() == 0) null else parcel.readInt(),
                width = if (parcel.readInt() == 0) null else parcel.readInt(),
                bitrate = if (parcel.readInt() == 0) null else parcel.readInt(),
                mimeType = parcel.readString()!!,
            )
            return track
        }

        override fun newArray(size: Int) = arrayOfNulls<VideoTrack>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTrack> = Creator()
        val AUTO = VideoTrack(name = "AUTO")
        val EMPTY = VideoTrack()
    }
}
