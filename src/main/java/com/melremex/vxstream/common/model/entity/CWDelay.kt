/*
 * Holds an optional delay value that Moshi can read from JSON and that Android components can pass
 * to each other as a Parcelable. writeToParcel and CREATOR must write and read the same sequence
 * of values.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CWDelay(
    val nextRequestAfter: Long? = null,
) : Parcelable {

    companion object {
        /**
         * Shared instance whose nextRequestAfter is null.
         */
        val EMPTY = CWDelay()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CWDelay> {
            override fun createFromParcel(parcel: Parcel): CWDelay {
                // Reads the presence flag first, then reads the long only when the flag is
                // non-zero, mirroring the order in writeToParcel.
                return CWDelay(
                    nextRequestAfter = if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<CWDelay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether the nullable value follows.
        if (nextRequestAfter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextRequestAfter)
        }
    }
}
