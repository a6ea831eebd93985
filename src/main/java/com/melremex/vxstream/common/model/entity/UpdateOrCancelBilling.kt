/*
 * Carries an optional payment action type string, is given a Moshi adapter through @JsonClass, and
 * is a Parcelable whose parcel holds only that one nullable string.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOrCancelBilling(
    val paymentActionType: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentActionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * A shared instance whose paymentActionType is null; being a data class, it equals any
         * other default-constructed instance.
         */
        val EMPTY: UpdateOrCancelBilling = UpdateOrCancelBilling()

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateOrCancelBilling> = object : Parcelable.Creator<UpdateOrCancelBilling> {
            override fun createFromParcel(parcel: Parcel): UpdateOrCancelBilling {
                return UpdateOrCancelBilling(parcel)
            }

            override fun newArray(size: Int): Array<UpdateOrCancelBilling?> {
                return arrayOfNulls(size)
            }
        }
    }
}
