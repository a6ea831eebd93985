/*
 * Holds a map from prayer code to PrayerItem and moves it through a Parcel by hand. writeToParcel
 * writes the entry count, then each key followed by its value, and CREATOR reads that same
 * sequence back into a new mutable map. The read order must match the write order exactly, because
 * nothing in the stream marks where an entry begins.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ReminderViewEntity(val reminderList: MutableMap<PrayCodeType, PrayerItem>): Parcelable {

    companion object {

        /**
         * Six entries, kept in the insertion order of the LinkedHashMap that mutableMapOf creates,
         * each holding a default PrayerItem.
         */
        val EMPTY = ReminderViewEntity(
            mutableMapOf(
                PrayCodeType.FAJR to PrayerItem(),
                PrayCodeType.SUNRISE to PrayerItem(),
                PrayCodeType.ASR to PrayerItem(),
                PrayCodeType.DHUHR to PrayerItem(),
                PrayCodeType.MAGHRIB to PrayerItem(),
                PrayCodeType.ISHA to PrayerItem(),
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ReminderViewEntity> =
            object : Parcelable.Creator<ReminderViewEntity> {
                override fun createFromParcel(parcel: Parcel): ReminderViewEntity {
                    val reminderListSize = parcel.readInt()
                    val readReminderList: MutableMap<PrayCodeType, PrayerItem> = mutableMapOf()
                    // A count of zero yields an empty map; a repeated key would overwrite the
                    // earlier entry.
                    for(i in 0 until  reminderListSize){
                        readReminderList.put(
                            PrayCodeType.CREATOR.createFromParcel(parcel),
                            parcelableCreator<PrayerItem>().createFromParcel(parcel)
                        )
                    }
                    return ReminderViewEntity(
                        readReminderList
                    )

                }

                override fun newArray(size: Int): Array<ReminderViewEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reminderList.size)
        reminderList.forEach { entry ->
            entry.key.writeToParcel(parcel, flags);
            entry.value.writeToParcel(parcel, flags);
        }
    }
}
