/*
 * Wraps a subtitle text size so it can travel in a Parcel, writing only the enum constant's name
 * and reading it back by that name.
 */
package com.melremex.vxplayer.model

import android.os.Parcel
import android.os.Parcelable

data class SubtitleTextSize(
    val type: SubtitleTextSizeType = SubtitleTextSizeType.MEDIUM
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubtitleTextSize> {
        /**
         * Reading throws if the stored string is null or names no SubtitleTextSizeType constant,
         * because both !! and enumValueOf fail.
         */
        override fun createFromParcel(parcel: Parcel) = SubtitleTextSize(
            type = enumValueOf<SubtitleTextSizeType>(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<SubtitleTextSize>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleTextSize> = Creator()
        val EMPTY = SubtitleTextSize()
    }
}
