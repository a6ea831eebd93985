/*
 * Describes one playback speed option with the string resource for its label and an optional
 * selected flag, and parcels itself by hand. The companion holds five presets, 0.5x through 1.75x,
 * each with state left null; state is the only mutable property.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

import com.melremex.vxstream.common.R

data class PlaybackSpeedState(
    val speed: Float = 1.0f,
    var state: Boolean? = null,
    val resourdId: Int
):Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackSpeedState> = Creator()

        val SPEED_0_5X = PlaybackSpeedState(
            speed = 0.5f,
            resourdId = R.string.str_playbackSpeed_0_5
        )

        val SPEED_0_75X = PlaybackSpeedState(
            speed = 0.75f,
            resourdId = R.string.str_playbackSpeed_0_75
        )

        val SPEED_1X = PlaybackSpeedState(
            speed = 1.0f,
            resourdId = R.string.str_playbackSpeed_1
        )

        val SPEED_1_5X = PlaybackSpeedState(
            speed = 1.5f,
            resourdId = R.string.str_playbackSpeed_1_5
        )

        val SPEED_1_75X = PlaybackSpeedState(
            speed = 1.75f,
            resourdId = R.string.str_playbackSpeed_1_75
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(speed)
        // Nullable flag: a presence marker, followed by the value when present
        val currentState = state
        if (currentState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (currentState) 1 else 0)
        }
        parcel.writeInt(resourdId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PlaybackSpeedState> {
        override fun createFromParcel(parcel: Parcel): PlaybackSpeedState {
            // Argument order matches write order, and the marker int decides whether the flag int
            // is read at all.
            return PlaybackSpeedState(
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlaybackSpeedState?> {
            return arrayOfNulls(size)
        }
    }
}
