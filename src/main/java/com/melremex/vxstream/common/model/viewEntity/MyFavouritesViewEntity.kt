/*
 * Holds one favourites section for display, sent between Android components by a hand-written
 * Parcelable that writes the item count, each item, then title, item type and section id, and
 * reads them back in that same order.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class MyFavouritesViewEntity(
    val favouriteItems: List<WidgetSubmoduleItemViewEntity>,
    val favouriteTitle: String?=null,
    val favouritesItemType: String,
    val sectionId:String
) : Parcelable  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many items to read before the strings; an empty
        // list writes only 0.
        parcel.writeInt(favouriteItems.size)
        for (element in favouriteItems) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeString(favouriteTitle)
        parcel.writeString(favouritesItemType)
        parcel.writeString(sectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFavouritesViewEntity> {
        override fun createFromParcel(parcel: Parcel): MyFavouritesViewEntity {
            val favouriteItemsSize = parcel.readInt()
            val favouriteItems = ArrayList<WidgetSubmoduleItemViewEntity>(favouriteItemsSize)
            repeat(favouriteItemsSize) {
                favouriteItems.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel))
            }
            // Title may come back null, but the other two strings are asserted non-null and throw
            // if null was read.
            return MyFavouritesViewEntity(
                favouriteItems,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyFavouritesViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
