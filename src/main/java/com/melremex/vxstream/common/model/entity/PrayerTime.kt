/*
 * Immutable holder for one prayer entry that Moshi's generated adapter reads from JSON and that
 * Android can pass through a Parcel. Several JSON keys differ from the Kotlin names: "date" maps
 * to timeDate and "timestamp" to timeStamp. writeToParcel and Creator.createFromParcel must stay
 * in lockstep, with the same field order and the same flag encoding, or every later field is
 * misread.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrayerTime(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "isTimeToPray") val isTimeToPray: Boolean?= null,
    @Json(name = "date") val timeDate: Date? = null,
    @Json(name = "timestamp") val timeStamp: Long? = null,
    @Json(name = "prayerId") val prayerId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(value)
        // Nullable values are written as a presence flag (0/1) followed by the value
        if (isTimeToPray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, and reading treats any non-zero int as true.
            parcel.writeInt(if (isTimeToPray) 1 else 0)
        }
        // Java serialization encodes a null Date itself, so this field gets no presence flag.
        parcel.writeSerializable(timeDate)
        if (timeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeStamp)
        }
        if (prayerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prayerId)
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them, reading each value only after a non-zero
     * flag; a null timeStamp uses up one int (0) and nothing else.
     */
    class Creator : Parcelable.Creator<PrayerTime> {
        override fun createFromParcel(parcel: Parcel): PrayerTime {
            return PrayerTime(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readSerializable() as Date?,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<PrayerTime?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayerTime> = Creator()
    }
}
