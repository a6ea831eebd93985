/*
 * Describes a badge's text and its background and text colors as strings, which are mapped to JSON
 * by name and passed in a Parcel.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeFreeContent(
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,

    @Json(name = "text")
    val text: String? = null,

    @Json(name = "textColor")
    val textColor: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The three strings are written in the same order that createFromParcel reads them, so
     * reordering either side swaps fields; writeString keeps nulls, so no presence flag is needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(backgroundColor)
        writeString(text)
        writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeFreeContent> {
            override fun createFromParcel(source: Parcel): BadgeFreeContent = with(source) {
                return BadgeFreeContent(
                    backgroundColor = readString(),
                    text = readString(),
                    textColor = readString(),
                )
            }

            override fun newArray(size: Int): Array<BadgeFreeContent?> = arrayOfNulls(size)
        }
    }
}
