/*
 * Wraps a string-keyed map of ChannelEntity values as a Parcelable. It writes the entry count,
 * then each key followed by that entity's own parcel data. It rebuilds an insertion-ordered
 * LinkedHashMap from them in the same order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ChannelListEntity(
        val channelMap: Map<String, ChannelEntity>
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                LinkedHashMap<String?, ChannelEntity>(size).apply {
                    repeat(size) {
                        // Key is read before the entity because writeToParcel emits the key first;
                        // swapping these two reads would misalign every following entry.
                        put(parcel.readString(), ChannelEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            } as Map<String, ChannelEntity>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelMap.size)
        channelMap.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChannelListEntity> {
        override fun createFromParcel(parcel: Parcel) = ChannelListEntity(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChannelListEntity>(size)
    }
}
