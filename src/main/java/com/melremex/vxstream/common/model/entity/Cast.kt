/*
 * Holds one cast entry with four optional fields. It can be parsed from JSON through a Moshi
 * adapter and passed between Android components as a Parcelable. Its text form is the full name.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.EMPTY

@JsonClass(generateAdapter = true)
data class Cast(
    val id: Long? = null,
    val fullName: String? = null,
    val infoKey: String? = null,
    val profileImageUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * id is written as a presence flag, 0 or 1, followed by the long only when present.
     * createFromParcel must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(fullName)
        parcel.writeString(infoKey)
        parcel.writeString(profileImageUrl)
    }

    override fun toString(): String {
        // Falls back to String.EMPTY when fullName is null, so a Cast never prints as the text
        // "null".
        return fullName ?: String.EMPTY
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cast> {
            override fun createFromParcel(parcel: Parcel): Cast {
                return Cast(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Cast?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A shared instance with every field null.
         */
        val EMPTY = Cast()
    }
}
