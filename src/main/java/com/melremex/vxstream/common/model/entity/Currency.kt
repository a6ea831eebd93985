/*
 * Holds an optional currency id, code and symbol, built from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and Creator must use the same field
 * order: a presence flag, the id only if present, then code, then symbol. EMPTY is a shared
 * instance with every field null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency(
    val id: Long? = null,

    val code: String? = null,

    val symbol: String? = null,

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = Creator()

        val EMPTY = Currency()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A Long? cannot go into the parcel directly, so an Int flag of 0 or 1 is written first to
        // record whether a long follows.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(code)
        writeString(symbol)
    }

    class Creator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            // Any nonzero flag counts as present, and the long is read only then, which mirrors
            // writeToParcel.
            val isIdNotNull = parcel.readInt() != 0
            val id = if (isIdNotNull) parcel.readLong() else null
            val code = parcel.readString()
            val symbol = parcel.readString()
            return Currency(id,code,symbol)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
