/*
 * Holds one purchasable product as read from JSON and passes it between Android components as a
 * Parcelable whose wire format is written by hand. `writeToParcel` writes the fields in
 * declaration order, and `Creator.createFromParcel` reads them back in that same order and
 * rebuilds the object through the constructor. The two methods share no state: they agree only on
 * field order and on the int presence flags, so any change to one must be mirrored in the other.
 * The companion object exposes an all-null `EMPTY` value and the `CREATOR` the framework needs for
 * unparcelling.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * With generated adapters, any JSON key that is absent falls back to its constructor default,
 * which is null for every property here.
 */
@JsonClass(generateAdapter = true)
data class Package(
    val productCode: String? = null,
    val productTitle: String? = null,
    val regularFrequency: String? = null,
    val regularPrice: Double? = null,
    val promotionPrice: Double? = null,
    val listPrice: Double? = null,
    val trialFrequency: String? = null,
    val trialFrequencyInterval: Int? = null,
    val trialPrice: Double? = null,
    val currencyCode: String? = null,
    val productPaymentGateways: List<ProductPaymentGateways>? = null,
    val productFeatures: List<Property>? = null,
    val productAction: ProductAction? = null,
    val isCurrentProduct: Boolean? = null,
    val subscriptionCode: String? = null,
    val subscriptionExtIdentifier: String? = null,
    val expiryDate: Date? = null,
    val expiryDateLabel: String? = null,
    val alternateCurrencyCode: String? = null,
    val alternateRegularPrice: Double? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because `writeString` accepts null and `readString`
        // returns it.
        parcel.writeString(productCode)
        parcel.writeString(productTitle)
        parcel.writeString(regularFrequency)
        if (regularPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(regularPrice)
        }
        if (promotionPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(promotionPrice)
        }
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        }
        parcel.writeString(trialFrequency)
        if (trialFrequencyInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A trial interval of 3 is written as the two ints 1 then 3, and null as the single
            // int 0.
            parcel.writeInt(trialFrequencyInterval)
        }
        if (trialPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(trialPrice)
        }
        parcel.writeString(currencyCode)
        if (productPaymentGateways == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count must come before the elements, since the reader uses it to know
            // how many element bodies to consume; two gateways give 1, 2, then both bodies one
            // after another.
            parcel.writeInt(productPaymentGateways.size)
            for (gateways in productPaymentGateways) {
                gateways.writeToParcel(parcel, flags)
            }
        }
        if (productFeatures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productFeatures.size)
            for (property in productFeatures) {
                property.writeToParcel(parcel, flags)
            }
        }
        if (productAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The action is written inline with no class name, so the reader must rebuild it with
            // `ProductAction.CREATOR` and cannot discover its type from the parcel.
            productAction.writeToParcel(parcel, flags)
        }
        if (isCurrentProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes up to two ints: null is written as 0, true as 1 then 1, and false as
            // 1 then 0.
            parcel.writeInt(if (isCurrentProduct) 1 else 0)
        }
        parcel.writeString(subscriptionCode)
        parcel.writeString(subscriptionExtIdentifier)
        // The serializable write records null by itself, so the date has no separate presence
        // flag.
        parcel.writeSerializable(expiryDate)
        parcel.writeString(expiryDateLabel)
        parcel.writeString(alternateCurrencyCode)
        if (alternateRegularPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(alternateRegularPrice)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Each read must consume exactly what the matching write produced, because a single skipped or
     * extra read shifts every later field.
     */
    class Creator : Parcelable.Creator<Package> {

        override fun createFromParcel(parcel: Parcel): Package {
            val productCode = parcel.readString()
            val productTitle = parcel.readString()
            val regularFrequency = parcel.readString()
            // The flag is read first, and when it is 0 the double is never read, matching the
            // write side.
            val regularPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val promotionPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val listPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val trialFrequency = parcel.readString()
            val trialFrequencyInterval = if (parcel.readInt() == 0) null else parcel.readInt()
            val trialPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val currencyCode = parcel.readString()
            val productPaymentGateways: MutableList<ProductPaymentGateways>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<ProductPaymentGateways>(size).let {
                        for (i in 0 until size)
                            // Each element is rebuilt from the same parcel position, so the
                            // element type's own reader must consume exactly what its
                            // `writeToParcel` wrote.
                            it.add(parcelableCreator<ProductPaymentGateways>().createFromParcel(parcel))
                        it
                    }
                }
            val productFeatures: MutableList<Property>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A size of 0 yields an empty list rather than null, since the presence flag
                    // was already 1.
                    val size = parcel.readInt()
                    ArrayList<Property>(size).let {
                        for (i in 0 until size)
                            it.add(Property.CREATOR.createFromParcel(parcel))
                        it
                    }
                }
            val productAction =
                if (parcel.readInt() == 0) null else ProductAction.CREATOR.createFromParcel(
                    parcel
                )
            val isCurrentProduct =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val subscriptionCode = parcel.readString()
            val subscriptionExtIdentifier = parcel.readString()
            // The nullable cast lets a date written as null come back as null.
            val expiryDate = parcel.readSerializable() as Date?
            val expiryDateLabel = parcel.readString()
            val alternateCurrencyCode = parcel.readString()
            val alternateRegularPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Arguments are positional, so they must stay in the constructor's declaration order.
            return Package(
                productCode,
                productTitle,
                regularFrequency,
                regularPrice,
                promotionPrice,
                listPrice,
                trialFrequency,
                trialFrequencyInterval,
                trialPrice,
                currencyCode,
                productPaymentGateways,
                productFeatures,
                productAction,
                isCurrentProduct,
                subscriptionCode,
                subscriptionExtIdentifier,
                expiryDate,
                expiryDateLabel,
                alternateCurrencyCode,
                alternateRegularPrice
            )
        }

        /**
         * The framework calls this to allocate typed arrays, and each slot starts out null.
         */
        override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Because `Package` is a data class, any instance whose fields are all null equals
         * `EMPTY`.
         */
        val EMPTY = Package()

        @JvmField
        val CREATOR: Parcelable.Creator<Package> = Creator()
    }
}
