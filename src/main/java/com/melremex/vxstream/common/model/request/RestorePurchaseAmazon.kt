/*
 * An Amazon restore request holding a user id and a list of receipt ids, converted to JSON by
 * Moshi and to Parcels by writing and reading its two fields in the same order.
 */
package com.melremex.vxstream.common.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestorePurchaseAmazon(
    val userId: String? = null,
    val receiptIdList: List<String>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Parcel.writeStringList also accepts a null list, and createStringArrayList in the
        // Creator reads that back as null.
        parcel.writeStringList(receiptIdList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RestorePurchaseAmazon> {
        override fun createFromParcel(parcel: Parcel): RestorePurchaseAmazon {
            return RestorePurchaseAmazon(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RestorePurchaseAmazon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestorePurchaseAmazon> = Creator()

        /**
         * Through the constructor defaults, EMPTY has a null userId but an empty, non-null
         * receiptIdList.
         */
        val EMPTY : RestorePurchaseAmazon = RestorePurchaseAmazon()
    }
}
