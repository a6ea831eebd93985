/*
 * Holds an optional integer image value and two optional strings, and flattens them into a Parcel
 * and back. Because a Parcel has no nullable int, imageSrc is written as a presence flag followed
 * by the value only when present. createFromParcel reads the flag first to decide whether a second
 * int follows.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Welcome(
    val imageSrc: Int? = null,
    val titleSrc: String? = null,
    val subTitleSrc: String? = null
) : Parcelable {

    companion object {
        val EMPTY = Welcome()

        @JvmField
        val CREATOR: Parcelable.Creator<Welcome> = object : Parcelable.Creator<Welcome> {
            override fun createFromParcel(parcel: Parcel): Welcome {
                return Welcome(
                    imageSrc = if (parcel.readInt() == 0) null else parcel.readInt(),
                    titleSrc = parcel.readString(),
                    subTitleSrc = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Welcome?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: imageSrc 7 writes 1 then 7, while null writes only 0. The reader relies on this
        // to know whether to read a second int.
        imageSrc?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(titleSrc)
        parcel.writeString(subTitleSrc)
    }
}
