/*
 * Carries a nullable summary of a video, read from JSON through its generated Moshi adapter and
 * passed between Android components as a Parcel. writeToParcel and Creator.createFromParcel must
 * handle fields in the same order. Each nullable number or enum goes as a presence int, 1 or 0,
 * followed by its value only when present, while strings are written directly.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  VideoSummaryResource(val id: Long? = null,
                                 val videoType: VideoType? = null,
                                 val title: String? = null,
                                 val videoIndex: Int? = null,
                                 val seasonIndex: Int? = null,
                                 val lastSec: Long? = null,
                                 val webThumbnailUrl: String? = null,
                                 val mobileVerticalThumbnailUrl: String? = null,
                                 val mobileHorizontalThumbnailUrl: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSummaryResource> = Creator()

        /**
         * Instance with every field null, matching all constructor defaults.
         */
        val EMPTY = VideoSummaryResource()
    }

    class Creator : Parcelable.Creator<VideoSummaryResource> {
        override fun createFromParcel(parcel: Parcel) = VideoSummaryResource(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else VideoType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<VideoSummaryResource?> =
                arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The let block ends in a Unit call, not null, so the elvis branch writes the 0 flag only
        // when id is null.
        id
                ?.let { dest.writeInt(1); dest.writeLong(id) }
                ?: run { dest.writeInt(0) }
        videoType
                ?.let { dest.writeInt(1); dest.writeString(videoType.name) }
                ?: run { dest.writeInt(0) }
        // Strings need no flag because writeString and readString carry null themselves.
        dest.writeString(title)
        videoIndex
                ?.let { dest.writeInt(1); dest.writeInt(videoIndex) }
                ?: run { dest.writeInt(0) }
        seasonIndex
                ?.let { dest.writeInt(1); dest.writeInt(seasonIndex) }
                ?: run { dest.writeInt(0) }
        lastSec
                ?.let { dest.writeInt(1); dest.writeLong(lastSec) }
                ?: run { dest.writeInt(0) }
        dest.writeString(webThumbnailUrl)
        dest.writeString(mobileVerticalThumbnailUrl)
        dest.writeString(mobileHorizontalThumbnailUrl)
    }

}
