/*
 * Pairs an optional dubbing track with a mutable on/off state and parcels both. The track goes
 * through writeParcelable, and the state is written as a presence flag plus 0 or 1.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxplayer.model.DubbingTrack

data class DubbingTrackState(
    val dubbing: DubbingTrack? = null,
    var state: Boolean? = null,
) : Parcelable {
    companion object {
        val EMPTY = DubbingTrackState()
        @JvmField val CREATOR: Parcelable.Creator<DubbingTrackState> = object : Parcelable.Creator<DubbingTrackState> {
            override fun createFromParcel(parcel: Parcel) = DubbingTrackState(
                parcel.readParcelable(DubbingTrackState::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DubbingTrackState?>(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(dubbing, flags)
        // The `!!` is needed because Kotlin cannot smart-cast a mutable property after the null
        // check.
        if (state == null) writeInt(0) else with(state!!) {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        }
    }
}
