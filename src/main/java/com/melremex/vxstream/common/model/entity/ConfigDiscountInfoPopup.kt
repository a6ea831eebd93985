/*
 * Holds a discount popup setup: an enable flag, an image URL, and paired en and ar titles and
 * descriptions, all nullable and defaulting to null. Moshi builds it from JSON through the
 * generated adapter. It travels between Android components as a Parcelable, so the write side and
 * the read side must mirror each other.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDiscountInfoPopup(
    val isEnable: Boolean? = null,
    val enTitle: String? = null,
    val imageUrl: String? = null,
    val arTitle: String? = null,
    val enDescription: String? = null,
    val arDescription: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigDiscountInfoPopup> = Creator()
        val EMPTY = ConfigDiscountInfoPopup()
    }

    class Creator : Parcelable.Creator<ConfigDiscountInfoPopup> {
        override fun createFromParcel(parcel: Parcel): ConfigDiscountInfoPopup =
            ConfigDiscountInfoPopup(parcel)

        override fun newArray(size: Int): Array<ConfigDiscountInfoPopup?> =
            arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        // A presence flag precedes the boolean value; 0 means null
        isEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        enTitle = parcel.readString(),
        imageUrl = parcel.readString(),
        arTitle = parcel.readString(),
        enDescription = parcel.readString(),
        arDescription = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A null value writes only the 0 flag, true writes 1 then 1, and false writes 1 then 0;
        // the Parcel constructor checks the flag before it reads any value.
        if (isEnable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isEnable) 1 else 0)
        }
        // The strings follow in the order the Parcel constructor reads them back, so reordering
        // either side shifts every later field.
        writeString(enTitle)
        writeString(imageUrl)
        writeString(arTitle)
        writeString(enDescription)
        writeString(arDescription)
    }
}
