/*
 * Holds a payment gateway's code, title, image link and current-gateway flag; it is read from JSON
 * through a Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same order: three strings, then the flag's presence
 * marker and its value.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentGateway(
    val pgwCode: String? = null,
    val pgwTitle: String? = null,
    val imageURL: String? = null,
    val isCurrentPaymentGateway: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pgwCode)
        parcel.writeString(pgwTitle)
        parcel.writeString(imageURL)
        // A leading 0 marks a null flag; otherwise 1 is followed by the flag value.
        if (isCurrentPaymentGateway == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCurrentPaymentGateway) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Uses every default, so the strings are null and isCurrentPaymentGateway is false.
         */
        val EMPTY: PaymentGateway = PaymentGateway()

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentGateway> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentGateway> {
        /**
         * The first readInt is the presence marker, and the second, made only when the marker is
         * non-zero, is the flag itself; a parcel holding 1 then 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): PaymentGateway {
            return PaymentGateway(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentGateway?> {
            return arrayOfNulls(size)
        }
    }
}
