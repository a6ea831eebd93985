/*
 * Holds a code and an optional list of PrayerTime, decodable from JSON by a generated adapter and
 * passable between Android components as a Parcelable.
 */
package com.melremex.pray.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Prayers(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "prayerTimes")
    val prayerTimes: List<PrayerTime>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The list is written as a 0/1 presence flag, then its size, then each entry, and Creator
        // must read back in exactly this order. Example: two entries write 1, 2, then both
        // PrayerTimes.
        if(prayerTimes == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(prayerTimes.size)
            prayerTimes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Prayers> {
        override fun createFromParcel(parcel: Parcel): Prayers {
            val code = parcel.readString()
            // Reading 0 yields a null list, matching the 0 written for null in writeToParcel.
            val prayers =  if(parcel.readInt() == 0) null else{
                val length = parcel.readInt()
                val arrayList = ArrayList<PrayerTime>(length).apply {
                    for (i in 0 until length) {
                        add(PrayerTime.CREATOR.createFromParcel(parcel))
                    }}
                arrayList
            }

            return Prayers(code = code, prayerTimes = prayers)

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
