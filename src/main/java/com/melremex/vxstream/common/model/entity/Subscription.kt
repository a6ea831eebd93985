/*
 * Holds one subscription's product, payment gateway, status and expiry data, with every field
 * nullable and defaulting to null, so Moshi can build it from partial JSON. It can also be passed
 * between Android components as a Parcelable: it is written and read back field by field in one
 * fixed order, with the expiry date sent as a Serializable.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Subscription(
    val subscriptionCode: String? = null,
    val productCode: String? = null,
    val productTitle: String? = null,
    val paymentGatewayCode: String? = null,
    val paymentGatewayTitle: String? = null,
    val subscriptionExtIdentifier: String? = null,
    val subscriptionStatus: String? = null,
    val expiryDate: Date? = null,
    val expiryDateLabel: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            // Reads the nine values in exactly the order writeToParcel writes them. Adding,
            // removing or reordering a field in one method but not the other shifts every later
            // value into the wrong property.
            override fun createFromParcel(parcel: Parcel) =
                Subscription(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)

        }

        /**
         * A shared instance with every field null, for places that need a non-null Subscription
         * when there is no data.
         */
        val EMPTY: Subscription = Subscription()
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(this@Subscription.subscriptionCode)
            writeString(this@Subscription.productCode)
            writeString(this@Subscription.productTitle)
            writeString(this@Subscription.paymentGatewayCode)
            writeString(this@Subscription.paymentGatewayTitle)
            writeString(this@Subscription.subscriptionExtIdentifier)
            writeString(this@Subscription.subscriptionStatus)
            writeSerializable(this@Subscription.expiryDate)
            writeString(this@Subscription.expiryDateLabel)
        }
    }
}
