/*
 * A Parcelable, JSON-mapped product entry with an optional numeric id and two optional strings;
 * EMPTY is the all-null instance.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sku(
    val id: Long? = null,
    val iapIdentifier: String? = null,
    val platform: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long cannot go straight into a Parcel, so a 0/1 presence Int comes first, and
        // the long is written only when the id is present.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(iapIdentifier)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sku> = object : Parcelable.Creator<Sku> {
            override fun createFromParcel(parcel: Parcel): Sku{
                // Reads in write order: the presence Int decides whether a long follows it.
                return Sku(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<Sku?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = Sku()
    }
}
