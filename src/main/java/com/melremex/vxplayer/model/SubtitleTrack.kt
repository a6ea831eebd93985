/*
 * Describes a subtitle track and writes it into a Parcel field by field; Creator must read the
 * fields in exactly the order they are written.
 */
package com.melremex.vxplayer.model

import android.os.Parcel
import android.os.Parcelable

data class SubtitleTrack(
    val id: Long? = -1,
    val code: String? = null,
    val name: String? = "",
    val mimeType: String = "text/vtt",
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int of 0 marks a null id, and 1 means a long id follows, so null and -1 stay
        // distinct after a round trip.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(code)
        out.writeString(name)
        out.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubtitleTrack> {
        override fun createFromParcel(parcel: Parcel) = SubtitleTrack(
            id = if (parcel.readInt() == 0) null else parcel.readLong(),
            code = parcel.readString(),
            name = parcel.readString(),
            mimeType = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<SubtitleTrack>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleTrack> = Creator()
        /**
         * OFF keeps the default id of -1 and differs from EMPTY only in its name string.
         */
        val OFF = SubtitleTrack(name = "str_subtitle_off")
        val EMPTY = SubtitleTrack()
    }
}
