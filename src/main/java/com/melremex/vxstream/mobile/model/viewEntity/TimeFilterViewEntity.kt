/*
 * Holds an Int label with a mutable selection flag and writes both to a Parcel as two ints, which
 * the nested Creator reads back.
 */
package com.melremex.vxstream.mobile.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

data class TimeFilterViewEntity(
    val label: Int,
    var selected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFilterViewEntity> = Creator()

        val DEFAULT = TimeFilterViewEntity(0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match createFromParcel: label first, then selected as 1 or 0.
        out.writeInt(label)
        out.writeInt(if (selected) 1 else 0)
    }

    class Creator: Parcelable.Creator<TimeFilterViewEntity> {
        /**
         * Any nonzero int reads back as selected.
         */
        override fun createFromParcel(parcel: Parcel) = TimeFilterViewEntity(parcel.readInt(), (parcel.readInt() != 0))

        override fun newArray(size: Int) = arrayOfNulls<TimeFilterViewEntity>(size)
    }
}
