/*
 * Pairs a nullable subtitle text size with a nullable Boolean state and parcels them. The size
 * goes first, then the state as a flag int followed, when present, by its value, and the private
 * constructor reads them back in the same order.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxplayer.model.SubtitleTextSize

/**
 * state is a var in a data class, so changing it also changes equals and hashCode, including for
 * an instance already held in a set or used as a map key.
 */
data class SubtitleTextSizeState(val subtitle: SubtitleTextSize? = null, var state: Boolean? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(SubtitleTextSizeState::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(subtitle, flags)
        val state = this.state
        // A leading 0 marks a null value, 1 is followed by the value
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (state) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = SubtitleTextSizeState()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubtitleTextSizeState> {
            override fun createFromParcel(parcel: Parcel): SubtitleTextSizeState {
                return SubtitleTextSizeState(parcel)
            }

            override fun newArray(size: Int): Array<SubtitleTextSizeState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
