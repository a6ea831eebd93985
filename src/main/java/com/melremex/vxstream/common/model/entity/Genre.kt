/*
 * Holds one genre as nullable fields that Moshi reads from JSON and that a hand-written Parcel
 * pair carries, with write and read order kept identical. toString returns only the title, or
 * String.EMPTY when the title is null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.EMPTY

@JsonClass(generateAdapter = true)
data class Genre(
    val id: Long? = null,
    val titleKey: String? = null,
    val code: String? = null,
    val title: String? = null
) : Parcelable {
    companion object {
        /**
         * A shared instance whose fields are all null.
         */
        val EMPTY = Genre()
        @JvmField
        val CREATOR: Parcelable.Creator<Genre> = Creator()
    }

    class Creator : Parcelable.Creator<Genre> {
        override fun createFromParcel(parcel: Parcel): Genre {
            return Genre(
                // A leading int flag marks whether the id is present
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                titleKey = parcel.readString(),
                code = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return title ?: String.EMPTY
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeLong cannot carry null, so the flag is written first and the long follows only when id
     * is set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(titleKey)
            writeString(code)
            writeString(title)
        }
    }
}
