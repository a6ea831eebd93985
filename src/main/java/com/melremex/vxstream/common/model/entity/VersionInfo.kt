/*
 * Holds version details parsed from JSON by Moshi and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order (versionText, forceUpdate,
 * versionNumber, url), and each nullable primitive is written as a presence int followed by its
 * value.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfo(
    @Json(name = "versionText")
    val versionText: String? = null,
    @Json(name = "forceUpdate")
    val forceUpdate: Boolean? = null,
    @Json(name = "versionNumber")
    val versionNumber: Int? = null,
    @Json(name = "url")
    val url: String? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionInfo> =
            object : Parcelable.Creator<VersionInfo> {
                override fun createFromParcel(parcel: Parcel): VersionInfo =
                    VersionInfo(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
            }

        /**
         * Shared instance with every field null.
         */
        val EMPTY = VersionInfo()
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(versionText)
        // A null forceUpdate writes only the flag 0, so the reader must not read a second int for
        // it; true writes 1 then 1, and false writes 1 then 0.
        if (forceUpdate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(
                when (forceUpdate) {
                    true -> 1
                    else -> 0
                },
            )
        }
        if (versionNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(versionNumber)
        }
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0
}
