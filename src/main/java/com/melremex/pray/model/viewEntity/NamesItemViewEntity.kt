/*
 * Carries one name entry and implements Parcelable so Android can pass it between components; the
 * Parcel constructor and writeToParcel must handle fields in the same order, since a parcel is
 * read back by position.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

data class NamesItemViewEntity(
    val id: Int,
    val index: Int,
    val name: String?,
    val description: String?,
    val arabicText: String?,
    val dividerVisibility: Boolean = true,
    val audioTime: Double?
) : Parcelable {
    /**
     * Reads in write order; the audioTime flag decides whether a double follows, so a flag of 0
     * yields null without reading further.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
    ) {
    }

    /**
     * Booleans become 1 or 0; audioTime 2.5 writes 1 then 2.5, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(index)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(arabicText)
        parcel.writeInt(if (dividerVisibility) 1 else 0)
        parcel.writeInt(if (audioTime != null) 1 else 0)
        audioTime?.let { parcel.writeDouble(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NamesItemViewEntity> {
        override fun createFromParcel(parcel: Parcel): NamesItemViewEntity {
            return NamesItemViewEntity(parcel)
        }

        override fun newArray(size: Int): Array<NamesItemViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
