/*
 * Holds the per-user play, cast and quality actions and the favourite flag for a TV channel. It is
 * read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: playAction,
 * castAction, qualityAction, favoriteFlag. Each field starts with a presence int, so changing one
 * side alone would make later fields read from the wrong position.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TvChannelUserResource(
    @Json(name = "playAction")
    val playAction: PlayAction? = null,
    @Json(name = "castAction")
    val castAction: PlayAction? = null,
    @Json(name = "qualityAction")
    val qualityAction: PlayAction? = null,
    @Json(name = "favoriteFlag")
    var favoriteFlag: Boolean? = null,
) : Parcelable {
    // Each nullable value is preceded by a presence marker (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PlayAction>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PlayAction>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PlayAction>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    /**
     * For favoriteFlag = false the parcel gets 1 then 0, and the constructor reads the 1 as
     * present and the 0 as false; a null flag writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (playAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested PlayAction is written inline here and read back by its creator in the
            // constructor, so both depend on PlayAction's own layout.
            playAction.writeToParcel(parcel, flags)
        }
        if (castAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            castAction.writeToParcel(parcel, flags)
        }
        if (qualityAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qualityAction.writeToParcel(parcel, flags)
        }
        // favoriteFlag is a var, so it is copied to a local to allow the smart cast to Boolean
        // below.
        val favoriteFlag = this.favoriteFlag
        if (favoriteFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvChannelUserResource> {
        override fun createFromParcel(parcel: Parcel): TvChannelUserResource {
            return TvChannelUserResource(parcel)
        }

        override fun newArray(size: Int): Array<TvChannelUserResource?> {
            return arrayOfNulls(size)
        }
    }
}
