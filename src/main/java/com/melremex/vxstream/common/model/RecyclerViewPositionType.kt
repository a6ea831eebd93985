/*
 * Enum of an item's place within a list, made Parcelable by writing the constant's name as a
 * string and reading it back through valueOf.
 */
package com.melremex.vxstream.common.model

import android.os.Parcel
import android.os.Parcelable

enum class RecyclerViewPositionType : Parcelable {
    FIRST, LAST, MIDDLE, ONLY_ONE_ITEM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<RecyclerViewPositionType> {
        override fun createFromParcel(parcel: Parcel): RecyclerViewPositionType {
            // valueOf throws for a name that matches no constant, so renaming a constant breaks
            // parcels written with the old name.
            return RecyclerViewPositionType.valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<RecyclerViewPositionType?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerViewPositionType> = Creator()
    }
}
