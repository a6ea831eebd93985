/*
 * Describes one payment gateway entry as a set of nullable fields that Moshi can read from JSON
 * and that can be passed through an Android Parcel. Parceling is written by hand: writeToParcel
 * emits the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so both sides must change together. Each of the two nested objects is preceded by an int
 * flag, 0 for null and 1 for present, because the nested write cannot carry a null by itself.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Gateway(
    @Json(name = "gatewayCode")
    val gatewayCode: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "gatewayPackage")
    val gatewayPackage: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "price")
    val price: Price? = null,
    @Json(name = "gatewayFlow")
    val gatewayFlow: String? = null,
    @Json(name = "payAction")
    val payAction: PlayAction? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gateway> = Creator()
    }

    class Creator : Parcelable.Creator<Gateway> {
        override fun createFromParcel(parcel: Parcel): Gateway {
            return Gateway(
                gatewayCode = parcel.readString(),
                title = parcel.readString(),
                gatewayPackage = parcel.readString(),
                imageUrl = parcel.readString(),
                // A leading int flag marks whether the nested object is present
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                gatewayFlow = parcel.readString(),
                payAction = if (parcel.readInt() != 0) parcelableCreator<PlayAction>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Gateway?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format, so reordering one without the matching read in
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(gatewayCode)
            writeString(title)
            writeString(gatewayPackage)
            writeString(imageUrl)
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price.writeToParcel(this, flags)
            }
            writeString(gatewayFlow)
            if (payAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                payAction.writeToParcel(this, flags)
            }
        }
    }
}
