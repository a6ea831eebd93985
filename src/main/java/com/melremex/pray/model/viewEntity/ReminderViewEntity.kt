/*
 * Maps each prayer code to its reminder item, so it can be turned into JSON through a generated
 * Moshi adapter and written to a Parcel by hand. writeToParcel writes the entry count, then each
 * key followed by its item. CREATOR reads the parcel back in that same order, so the two sides
 * must change together.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.PrayCodeType
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ReminderViewEntity(
    val reminderList: MutableMap<PrayCodeType, PrayerItem>
) : Parcelable {

    companion object {
        /**
         * Holds six prayer codes in insertion order, each with a default PrayerItem.
         */
        val EMPTY:ReminderViewEntity = ReminderViewEntity(mutableMapOf(PrayCodeType.FAJR to PrayerItem(), PrayCodeType.SUNRISE to PrayerItem(), PrayCodeType.ASR to PrayerItem(), PrayCodeType.DHUHR to PrayerItem(), PrayCodeType.MAGHRIB to PrayerItem(), PrayCodeType.ISHA to PrayerItem()))

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReminderViewEntity> {
            override fun createFromParcel(parcel: Parcel): ReminderViewEntity { // 1. Read the size of the map
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val readReminderList = LinkedHashMap<PrayCodeType?, PrayerItem>(size) // 2. Create an empty map instance
                repeat(size) {
                    // readParcelable may return null, hence the nullable key type and the
                    // unchecked cast below.
                    val key = parcel.readParcelable<PrayCodeType>(ReminderViewEntity::class.java.classLoader)
                    val value = parcelableCreator<PrayerItem>().createFromParcel(parcel)
                    readReminderList[key] = value
                }

                @Suppress("UNCHECKED_CAST")
                return ReminderViewEntity(readReminderList as MutableMap<PrayCodeType, PrayerItem>)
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
        // 1. Write the number of entries to restore them in order
        parcel.writeInt(reminderList.size)

        // 2. Iterate and write Key followed by Value
        reminderList.forEach { (key, value) ->
            parcel.writeParcelable(key, flags)
            // The item is written with no class header, so the reader must call PrayerItem's
            // creator directly rather than readParcelable.
            value.writeToParcel(parcel, flags)
        }
    }
}
