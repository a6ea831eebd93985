/*
 * A purchase record for a restore request that can be turned into JSON through a Moshi-generated
 * adapter and passed through Android Parcels. Every field is nullable and defaults to null, so
 * EMPTY carries no data at all. writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order, because a Parcel holds only a flat sequence of values.
 */
package com.melremex.vxstream.common.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestorePurchase(
    val orderId: String? = null,
    val packageName: String? = null,
    val productId: String? = null,
    val purchaseTime: Long? = null,
    val purchaseState: Int? = null,
    val purchaseToken: String? = null,
    val autoRenewing: Boolean? = null,
    val acknowledged: Boolean? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written without a presence flag because Parcel.writeString records null
        // itself. The position of each write must match its read in createFromParcel.
        parcel.writeString(orderId)
        parcel.writeString(packageName)
        parcel.writeString(productId)
        val purchaseTime = this.purchaseTime
        if (purchaseTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(purchaseTime)
        }
        val purchaseState = this.purchaseState
        if (purchaseState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseState)
        }
        parcel.writeString(purchaseToken)
        val autoRenewing = this.autoRenewing
        if (autoRenewing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as an int, 1 for true. So autoRenewing = false writes the pair
            // 1, 0, while null writes only 0.
            parcel.writeInt(if (autoRenewing) 1 else 0)
        }
        val acknowledged = this.acknowledged
        if (acknowledged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acknowledged) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RestorePurchase> {
        override fun createFromParcel(parcel: Parcel): RestorePurchase {
            // The reads follow exactly the write order. A flag of 0 yields null and reads no value
            // after it. For example, the sequence 1, 42 for purchaseTime gives 42L.
            return RestorePurchase(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RestorePurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestorePurchase> = Creator()

        /**
         * All eight fields are null here, so EMPTY equals RestorePurchase().
         */
        val EMPTY: RestorePurchase = RestorePurchase()
    }
}
