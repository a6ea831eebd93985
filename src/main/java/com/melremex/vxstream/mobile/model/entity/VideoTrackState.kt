/*
 * Pairs a nullable video track with a nullable Boolean state and carries them through a Parcel.
 * The track goes first, then the state as a presence int and a value int.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxplayer.model.VideoTrack

data class VideoTrackState(val videoTrack: VideoTrack? = null, var state: Boolean? = null) : Parcelable {
    /**
     * Reads follow the writeToParcel order. A true state is read from 1,1, and a null state
     * consumes only one int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(VideoTrackState::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(videoTrack, flags)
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
         * Default instance with no track and no state.
         */
        val EMPTY = VideoTrackState()

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoTrackState> {
            override fun createFromParcel(parcel: Parcel): VideoTrackState {
                return VideoTrackState(parcel)
            }

            override fun newArray(size: Int): Array<VideoTrackState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
