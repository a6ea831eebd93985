/*
 * A Parcelable pair of an optional title string and an action flag, with EMPTY holding the
 * all-default instance.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Setting(
    val titleRes: String? = null,
    val action: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleRes)
        // The flag travels as an Int, 1 for true and 0 for false, so createFromParcel must read
        // the string and then the Int in this same order.
        parcel.writeInt(if (action) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(parcel: Parcel): Setting {
                return Setting(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Setting?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = Setting()
    }
}
