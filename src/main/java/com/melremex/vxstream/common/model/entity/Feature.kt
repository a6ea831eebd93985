/*
 * Lets a code/title/value triple be parsed from JSON by Moshi and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must write and read the
 * three strings in the same order, because a Parcel holds values by position, not by name.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "value")
    val value: String? = null
): Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(value)
    }

    /**
     * Rebuilds a Feature by reading the strings in the order code, title, value that writeToParcel
     * wrote them.
     */
    class Creator : Parcelable.Creator<Feature> {
        override fun createFromParcel(source: Parcel): Feature {
            val code = source.readString()
            val title = source.readString()
            val value = source.readString()
            return Feature(
                code, title, value
            )
        }
        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls<Feature>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Feature> = Creator()
    }
}
