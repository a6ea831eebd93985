/*
 * Holds the home screen data, a nullable list of carousels and a nullable breakdown, and moves it
 * through an Android Parcel. writeToParcel writes the carousel list as a presence flag, a count
 * and each item, then the breakdown. The private constructor, reached through CREATOR, reads the
 * same fields in the same order via readCarousels, so both sides must change together.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel

data class Home(val carousels: List<Carousel>? = null, val breakdown: Breakdown? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
        readCarousels(parcel),
        parcel.readParcelable(Home::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val carousels = this.carousels
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (carousels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(carousels.size)
            for (carousel in carousels) {
                parcel.writeParcelable(carousel, flags)
            }
        }
        parcel.writeParcelable(breakdown, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Both fields are null, so this parcels as a single 0 followed by a null breakdown.
         */
        val EMPTY = Home()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                return Home(parcel)
            }

            override fun newArray(size: Int): Array<Home?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun readCarousels(parcel: Parcel): List<Carousel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Carousel?>(size)
            for (i in 0 until size) {
                // Items are read as nullable, so the list is typed Carousel? and cast on return.
                // Two carousels read back from 1, 2, item, item.
                list.add(parcel.readParcelable(Home::class.java.classLoader))
            }
            return list as List<Carousel>
        }
    }
}
