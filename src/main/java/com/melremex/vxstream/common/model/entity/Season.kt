/*
 * Carries season data both to JSON through Moshi and to a Parcel through hand-written code. Each
 * nullable number, and the episode list, is written as a 0/1 presence int followed by the value,
 * strings go straight through writeString, and booleans become ints. createFromParcel reads the
 * fields back in declaration order, relying on Kotlin evaluating constructor arguments from left
 * to right.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.SeasonState
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Season(
    val id: Long? = null,
    val seriesId: Long? = null,
    val titleKey: String? = null,
    val title: String? = null,
    val seasonIndex: Int? = null,
    val videos: List<Episode>? = null,
    val isRealData: Boolean = false,
    val isTrailer: Boolean = false,
    @Transient
    @SeasonState
    val seasonState: Int = 1,
): Parcelable {

    companion object {

        val EMPTY = Season()

        @JvmField
        val CREATOR: Parcelable.Creator<Season> =
            object : Parcelable.Creator<Season> {
                override fun createFromParcel(parcel: Parcel): Season {
                    return Season(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else ArrayList<Episode>().apply {
                            (0 until parcel.readInt()).forEach { add(parcelableCreator<Episode>().createFromParcel(parcel)) }
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Season?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (seriesId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seriesId!!)
        }
        parcel.writeString(titleKey)
        parcel.writeString(title)
        if (seasonIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasonIndex!!)
        }
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the episodes so the reader knows how many to read back.
            parcel.writeInt(videos.size)
            videos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isRealData) 1 else 0)
        parcel.writeInt(if (isTrailer) 1 else 0)
        // Written as a plain int with no presence flag, since it is never null; the reader takes
        // the int as it is.
        parcel.writeInt(seasonState)
    }
}
