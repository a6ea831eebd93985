/*
 * Carries one prayer time entry that Moshi can read from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order, because a Parcel is read sequentially. Each nullable number or Boolean
 * is written as a presence int followed by its value, while isReminderOn is always written as 0 or
 * 1.
 */
package com.melremex.pray.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrayerTime(
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "title")
        val title: Int? = null,
        @Json(name = "value")
        var value: String? = null,
        @Json(name = "isTimeToPray")
        val isTimeToPray: Boolean? = null,
        @Json(name = "date")
        val timeDate: Date? = null,
        @Json(name = "timestamp")
        val timeStamp: Long? = null,
        @Json(name = "prayerId")
        val prayerId: Int? = null,
        var isReminderOn: Boolean = false
) : Parcelable {

        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
                if (title == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(title)
                }
                parcel.writeString(value)
                if (isTimeToPray == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The Boolean is stored as an int: true writes 1 then 1, false writes 1
                        // then 0, and null writes just 0.
                        parcel.writeInt(if (isTimeToPray) 1 else 0)
                }
                // The Date goes through Java serialization, which records null on its own, so it
                // needs no presence flag.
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
                parcel.writeInt(if (isReminderOn) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PrayerTime> {
                override fun createFromParcel(parcel: Parcel): PrayerTime {
                        // Arguments are evaluated left to right, so each flag is read before its
                        // value. When a flag is 0 the value read is skipped, which matches the
                        // writer, since it wrote nothing after that flag.
                        return PrayerTime(
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readSerializable() as Date?,
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<PrayerTime?> {
                        return arrayOfNulls(size)
                }
        }
}
