/*
 * Wraps an optional HelpSettingType and parcels it as a presence flag followed by the constant's
 * name, which is rebuilt with valueOf on read.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable

data class HelpSetting(
    val type: HelpSettingType? = null,
) : Parcelable {
    companion object {
        val EMPTY = HelpSetting()
        @JvmField val CREATOR: Parcelable.Creator<HelpSetting> = object : Parcelable.Creator<HelpSetting> {
            override fun createFromParcel(parcel: Parcel) = HelpSetting(
                if (parcel.readInt() == 0) null else HelpSettingType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<HelpSetting?>(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (type == null) writeInt(0) else with(type) {
            writeInt(1)
            writeString(this.name)
        }
    }
}
