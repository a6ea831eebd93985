/*
 * Carries a map from prayer code to prayer item so it can be sent as a Parcel. writeToParcel and
 * the nested Creator must agree on one layout: an int count, then each key followed by its value.
 * createFromParcel reads back that many pairs in the same sequence. EMPTY supplies a starting map
 * with six entries.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.PrayCodeType
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ReminderViewEntity(
    val reminderList: MutableMap<PrayCodeType, PrayerItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Pairs go out in the map's own iteration order, and each key is written before its value
     * because createFromParcel reads them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reminderList.size)
        reminderList.forEach {
            it.key.writeToParcel(parcel, flags)
            it.value.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ReminderViewEntity> {
        override fun createFromParcel(parcel: Parcel): ReminderViewEntity {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were read, so a map parcelled as FAJR
            // then ASR comes back as FAJR then ASR; a count of zero yields an empty map.
            val reminderList = LinkedHashMap<PrayCodeType, PrayerItem>(size)
            repeat(size) {
                reminderList[PrayCodeType.CREATOR.createFromParcel(parcel)] =
                    parcelableCreator<PrayerItem>().createFromParcel(parcel)
            }
            return ReminderViewEntity(
                reminderList = reminderList
            )
        }

        override fun newArray(size: Int): Array<ReminderViewEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderViewEntity> = Creator()

        /**
         * EMPTY is a single shared instance holding a mutable map, so entries put through it are
         * seen by every caller that uses EMPTY.
         */
        val EMPTY =
            ReminderViewEntity(
                mutableMapOf(
                    PrayCodeType.FAJR to PrayerItem(),
                    PrayCodeType.SUNRISE to PrayerItem(),
                    PrayCodeType.ASR to PrayerItem(),
                    PrayCodeType.DHUHR to PrayerItem(),
                    PrayCodeType.MAGHRIB to PrayerItem(),
                    PrayCodeType.ISHA to PrayerItem(),
                )
            )
    }
}
