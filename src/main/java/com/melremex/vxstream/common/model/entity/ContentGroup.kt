/*
 * Holds a content group's optional id, title and title key, and lets it travel as JSON through
 * Moshi or between Android components as a Parcelable. Parcel writes and reads must keep one field
 * order, and EMPTY has every field null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentGroup(
    val id: Long? = null,
    val title: String? = null,
    val titleKey: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading flag of 1 or 0 tells the reader whether a long follows, so a null id stays
            // distinct from 0L.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id)
            }
            writeString(title)
            writeString(titleKey)
        }
    }

    class Creator : Parcelable.Creator<ContentGroup> {
        override fun createFromParcel(parcel: Parcel): ContentGroup {
            return with(parcel) {
                // Named arguments run in the order written, so the reads match the write order.
                ContentGroup(
                    id = if (readInt() == 0) null else readLong(),
                    title = readString(),
                    titleKey = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ContentGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentGroup> = Creator()

        val EMPTY = ContentGroup()
    }
}
