/*
 * Carries an optional Int title id and an optional on/off state, parcelled as two flag-prefixed
 * ints that CREATOR reads back in the same order.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable

data class AppSettingPick(
    val titleRes: Int? = null,
    val state: Boolean? = null,
) : Parcelable {
    companion object {
        val EMPTY = AppSettingPick()
        @JvmField val CREATOR: Parcelable.Creator<AppSettingPick> = object : Parcelable.Creator<AppSettingPick> {
            // The presence flag is read before each value, so a null field consumes one int and a
            // set field consumes two.
            override fun createFromParcel(parcel: Parcel) = AppSettingPick(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AppSettingPick?>(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (titleRes == null) writeInt(0) else with(titleRes) {
            writeInt(1)
            writeInt(this)
        }
        // A state of false writes 1, 0 and is read back as false, while null writes only 0 and
        // stays null.
        if (state == null) writeInt(0) else with(state) {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        }
    }
}
