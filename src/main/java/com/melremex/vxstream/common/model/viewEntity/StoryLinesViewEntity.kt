/*
 * Holds a cast list, storyline and director and makes them Parcelable, so they can be passed
 * between Android components. writeToParcel and the private Parcel constructor must write and read
 * the fields in the same order.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

import com.melremex.vxstream.common.model.entity.Cast

data class StoryLinesViewEntity(
    val cast: List<Cast>? = null,
    val storyline: String? = null,
    val director: String? = null,
) : Parcelable {
    companion object {
        val EMPTY = StoryLinesViewEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<StoryLinesViewEntity> =
            object : Parcelable.Creator<StoryLinesViewEntity> {
                override fun createFromParcel(parcel: Parcel): StoryLinesViewEntity {
                    return StoryLinesViewEntity(parcel)
                }

                override fun newArray(size: Int): Array<StoryLinesViewEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    private constructor(parcel: Parcel) : this(
        cast = if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) {
                Cast.CREATOR.createFromParcel(parcel)
            }
        },
        storyline = parcel.readString(),
        director = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the nullable property be smart-cast after the null check.
        val cast = cast
        if (cast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cast.size)
            cast.map {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(storyline)
        parcel.writeString(director)
    }

    override fun describeContents(): Int {
        return 0
    }
}
