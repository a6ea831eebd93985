package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The six prayer times of a day, in the order of the day. [code] is the prayer's code in the API
 * (PrayerTime.code), and the lower-case name that the reminder views are named after.
 */
enum class PrayCodeType(val code: String) : Parcelable {
    FAJR("fajr"),
    SUNRISE("sunrise"),
    DHUHR("dhuhr"),
    ASR("asr"),
    MAGHRIB("maghrib"),
    ISHA("isha");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayCodeType> = object : Parcelable.Creator<PrayCodeType> {
            override fun createFromParcel(parcel: Parcel): PrayCodeType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PrayCodeType?> = arrayOfNulls(size)
        }
    }
}
