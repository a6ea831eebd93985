/*
 * Pairs a nullable subtitle track with a nullable Boolean state for parcelling. writeToParcel
 * writes the track and then the state flag, and the private constructor, called through CREATOR,
 * reads them in that order.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxplayer.model.SubtitleTrack

data class SubtitleTrackState(val subtitle: SubtitleTrack? = null, var state: Boolean? = null) : Parcelable {
    /**
     * readParcelable runs before the flag reads, so a false state comes back from ints 1,0 and a
     * null state from a single 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(SubtitleTrackState::class.java.classLoader),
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
        /**
         * Both fields are null, so this parcels as a null track and a 0.
         */
        val EMPTY = SubtitleTrackState()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubtitleTrackState> {
            override fun createFromParcel(parcel: Parcel): SubtitleTrackState {
                return SubtitleTrackState(parcel)
            }

            override fun newArray(size: Int): Array<SubtitleTrackState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
