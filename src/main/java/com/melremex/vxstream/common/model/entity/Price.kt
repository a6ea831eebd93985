/*
 * Holds an optional amount and currency, read from JSON under those names and passed between
 * Android components through a Parcel.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "currency") val currency: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A Parcel has no null double, so a 0 or 1 flag records presence; amount 9.5 writes 1,
            // 9.5, then the currency.
            if (amount == null) {
                writeInt(0)
            } else
            {
                writeInt(1)
                writeDouble(amount)
            }
            writeString(currency)
        }
    }

    companion object CREATOR : Parcelable.Creator<Price> {

        /**
         * Must read in the same order writeToParcel wrote: flag, optional double, string.
         */
        override fun createFromParcel(parcel: Parcel): Price = with(parcel) {
            Price(
                if (readInt() == 0) null else readDouble(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
