/*
 * Country carries country data for JSON via the Moshi annotation and for Parcel transport, writing
 * its fields by hand and reading them back through CREATOR in the same order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    val id: Long? = null,
    val englishName: String? = null,
    val arabicName: String? = null,
    val countryName: String? = null,
    val active: Boolean? = null,
    val isoCode: String? = null,
    val countryPhoneCode: String? = null,
    var selected: Boolean? = null,
    val flagUrl: String? = null

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Nullable Long and Boolean fields are prefixed with an int flag, 0 for null and 1 for
     * present, since Parcel has no nullable primitive writes. For example, active = false writes 1
     * then 0, while null writes just 0. Strings need no flag because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)

        parcel.writeString(englishName)
        parcel.writeString(arabicName)
        parcel.writeString(countryName)

        active?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(isoCode)
        parcel.writeString(countryPhoneCode)

        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(flagUrl)
    }

    companion object {

        /**
         * A single all-null instance, shared by every caller.
         */
        val EMPTY = Country()

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {

            override fun createFromParcel(parcel: Parcel): Country {

                // Named arguments are evaluated in source order, so the reads below run in exactly
                // the order writeToParcel wrote them. Reordering either side shifts every later
                // value.
                return Country(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),

                    englishName = parcel.readString(),
                    arabicName = parcel.readString(),
                    countryName = parcel.readString(),

                    active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    isoCode = parcel.readString(),
                    countryPhoneCode = parcel.readString(),

                    selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    flagUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
