/*
 * Describes one entry of a channel's EPG list: id, title, storyline, a start Date and two optional
 * flags. Moshi annotations map it to JSON, and Parcelable carries it through Android Parcels. The
 * parcel order is id, title, storyline, then the Date as a Serializable, then a presence int and a
 * value int for each flag. Creator reads the fields back in that same order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class TvChannelEpgList(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "storyline")
    val storyline: String? = null,
    @Json(name = "broadcastStartTime")
    val broadcastStartTime: Date? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "isPlayable")
    val isPlayable: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(storyline)
        // Date is Serializable, so writeSerializable can carry it, and Creator casts
        // readSerializable back to Date?.
        parcel.writeSerializable(broadcastStartTime)
        // Nullable booleans are written with a presence flag first
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        if (isPlayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPlayable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TvChannelEpgList> {
        override fun createFromParcel(parcel: Parcel): TvChannelEpgList {
            // Kotlin evaluates arguments left to right, so the reads below happen in the write
            // order. Each flag reads its presence int and only then its value int.
            return TvChannelEpgList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TvChannelEpgList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvChannelEpgList> = TvChannelEpgList.Creator()

        /**
         * Every field is null here, taken from the constructor defaults.
         */
        val EMPTY = TvChannelEpgList()
    }
}
