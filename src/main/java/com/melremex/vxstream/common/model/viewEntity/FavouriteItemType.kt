/*
 * Lists the kinds of favourites items and makes the enum Parcelable by writing the constant's name
 * and reading it back through valueOf.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

enum class FavouriteItemType : Parcelable {
    MY_FAVOURITES_ITEM,
    MY_FAVOURITES_CATEGORIES_ITEM,
    MY_FAVOURITES_TITLE,
    CLIENT_PARENT_ITEM,
    MY_FAVOURITES_UNKNOWN_ITEM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<FavouriteItemType> {
        override fun createFromParcel(parcel: Parcel): FavouriteItemType {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, and a
            // null string fails the non-null assertion.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FavouriteItemType?> {
            return arrayOfNulls(size)
        }
    }
}
