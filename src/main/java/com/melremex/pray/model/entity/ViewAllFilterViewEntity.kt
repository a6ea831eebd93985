/*
 * Describes a filter option for a view-all screen with two labels, a color resource, an optional
 * query and a mutable selection flag. It is written to and read from a Parcel by hand.
 */
package com.melremex.pray.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.melremex.pray.R
import com.melremex.vxstream.common.usecase.toLocalized

data class ViewAllFilterViewEntity(
    val label: String,
    val outsidelabel: String,
    @ColorRes val color: Int,
    val query: String ?=null,
    var selected: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel. selected is stored as an int,
     * 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(outsidelabel)
        parcel.writeInt(color)
        parcel.writeString(query)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAllFilterViewEntity> = object : Parcelable.Creator<ViewAllFilterViewEntity> {
            // Reads fields in write order. Both labels are asserted non-null, so a parcel holding
            // a null label throws.
            override fun createFromParcel(parcel: Parcel): ViewAllFilterViewEntity {
                return ViewAllFilterViewEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ViewAllFilterViewEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The default filter takes both labels from the localized str_adhan_sound string, with no
         * query and selected false.
         */
        val DEFAULT = ViewAllFilterViewEntity(label =  toLocalized("str_adhan_sound"),
            outsidelabel = toLocalized("str_adhan_sound"),
            color = R.color.brownGrey)
    }
}
