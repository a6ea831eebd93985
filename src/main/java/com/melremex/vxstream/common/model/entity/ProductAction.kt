/*
 * Pairs an optional action type and text, mapped to JSON under the property names and passed
 * between Android components through a Parcel.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAction(
    val actionType: String? = null,
    val actionText: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(actionType)
            writeString(actionText)
        }
    }

    companion object {
        /**
         * Shared instance with both fields null, for callers that need a non-null ProductAction
         * with no content.
         */
        val EMPTY: ProductAction = ProductAction()

        @JvmField
        val CREATOR: Parcelable.Creator<ProductAction> = object : Parcelable.Creator<ProductAction> {

            // Reads the two strings in the order writeToParcel wrote them: type first, then text.
            override fun createFromParcel(parcel: Parcel): ProductAction {
                return parcel.run {
                    ProductAction(
                        readString(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ProductAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
