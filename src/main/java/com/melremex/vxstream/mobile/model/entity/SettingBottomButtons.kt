/*
 * Holds the nullable trial visibility flag, the trial text and the login-or-logout string for the
 * settings buttons. They are parcelled as the flag and then the two strings, and the private
 * constructor reads them back in that order.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable

data class SettingBottomButtons(val freeTrailVisibility: Boolean? = null, val freeTrailText: String? = null, val loginOrLogoutRes: String? = null) :
    Parcelable {
    /**
     * Arguments are evaluated left to right, so the one or two flag ints are read before either
     * string. True reads 1,1, false reads 1,0, and null reads a lone 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val freeTrailVisibility = this.freeTrailVisibility
        // A leading 0 marks a null value, 1 is followed by the value
        if (freeTrailVisibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (freeTrailVisibility) 1 else 0)
        }
        parcel.writeString(freeTrailText)
        parcel.writeString(loginOrLogoutRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * All three fields are null, so this parcels as 0 followed by two null strings.
         */
        val EMPTY = SettingBottomButtons()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingBottomButtons> {
            override fun createFromParcel(parcel: Parcel): SettingBottomButtons {
                return SettingBottomButtons(parcel)
            }

            override fun newArray(size: Int): Array<SettingBottomButtons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
