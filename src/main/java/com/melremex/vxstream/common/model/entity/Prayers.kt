/*
 * Pairs a code with a list of PrayerTime entries for Moshi and for Parcel transport. In the
 * Parcel, code comes first, then a 0/1 presence flag, then, if the flag is 1, the list size and
 * each element written by its own writeToParcel.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prayers(
    @Json(name = "code") val code: String? = null,
    @Json(name = "prayerTimes") val prayerTimes: List<PrayerTime>? = null,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The let block ends in a Unit call, never null, so the elvis branch runs only when
        // prayerTimes is null.
        prayerTimes?.let {
            parcel.writeInt(1)
            parcel.writeInt(prayerTimes.size)
            prayerTimes.forEach {
                prayerTime -> prayerTime.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<Prayers> {
        override fun createFromParcel(parcel: Parcel): Prayers {
            return Prayers(
                parcel.readString(),
                parcel.readInt().let {
                    // Reads exactly the stored count of elements through PrayerTime.CREATOR; a
                    // count of 0 gives an empty list, which is distinct from null.
                    if (it == 0) null else (0 until parcel.readInt()).map { (PrayerTime.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<Prayers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prayers> = Creator()
    }
}
