/*
 * Represents a selectable time filter identified by an int label, and flattens it into an Android
 * Parcel as two ints.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

data class TimeFilterViewEntity(
    val label: Int,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Writes label, then selected as 1 or 0; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Default entry with label 0 and selected false.
         */
        val DEFAULT = TimeFilterViewEntity(0)

        @JvmField
        val CREATOR: Parcelable.Creator<TimeFilterViewEntity> = object : Parcelable.Creator<TimeFilterViewEntity> {
            override fun createFromParcel(parcel: Parcel): TimeFilterViewEntity {
                return TimeFilterViewEntity(
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TimeFilterViewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
