/*
 * Describes one selectable notification sound. As DEFAULT shows, label and soundPath hold Android
 * resource ids, and selected marks the chosen entry. The object is parcelled as four ints in a
 * fixed order that the nested Creator reads back in the same order, and a separate Moshi adapter
 * maps it to JSON.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.R

@JsonClass(generateAdapter = true)
data class SoundFilterViewEntity(
    val label: Int,
    val soundPath: Int,
    val index: Int,
    var selected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        parcel.writeInt(soundPath)
        parcel.writeInt(index)
        // The flag travels as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<SoundFilterViewEntity> {
        override fun createFromParcel(parcel: Parcel): SoundFilterViewEntity {

            // Named arguments are evaluated in source order, so the reads match the write order:
            // label, soundPath, index, then selected.
            return SoundFilterViewEntity(
                label = parcel.readInt(),
                soundPath = parcel.readInt(),
                index = parcel.readInt(),
                selected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SoundFilterViewEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundFilterViewEntity> = Creator()

        /**
         * DEFAULT is shared and selected is a var, so flipping it on this instance changes it for
         * every user of DEFAULT.
         */
        val DEFAULT = SoundFilterViewEntity(
            label = R.string.str_notification_sound, soundPath = R.raw.android_notification_sound_1,
            index = 1,
            selected = true
        )
    }

}
