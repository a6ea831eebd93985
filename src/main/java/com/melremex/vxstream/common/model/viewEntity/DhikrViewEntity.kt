/*
 * Holds one dhikr's texts and a tap counter split into a partial count and completed loops, and
 * passes it between Android components through a Parcel in one fixed field order. The totalCount
 * getter combines the two counters, which stay mutable although the class is a data class.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DhikrViewEntity(
    val id: String,
    val originalText: String?,
    val meaningText: String?,
    val text: String,
    var count: Int = 0,
    var loopCount: Int = 0,
    val isSelected: Boolean = false
) : Parcelable {
    // One loop is a full round of 33 counts
    val totalCount: Int
        get() = (loopCount * 33) + count

    /**
     * Zeroes both counters so totalCount reads 0 and leaves every other field untouched; before
     * the reset, loopCount 2 and count 5 give totalCount 2 * 33 + 5 = 71.
     */
    fun resetTotalCount() {
        loopCount = 0
        count = 0
    }

    /**
     * The write order must match createFromParcel exactly: four strings, then count and loopCount,
     * then isSelected as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(originalText)
        parcel.writeString(meaningText)
        parcel.writeString(text)
        parcel.writeInt(count)
        parcel.writeInt(loopCount)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0
    /**
     * Compares all seven constructor fields. Because count and loopCount are mutable, equality and
     * hash change as the entity is counted, so it can be lost in a hash-based set or map after a
     * tap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DhikrViewEntity

        if (id != other.id) return false
        if (originalText != other.originalText) return false
        if (meaningText != other.meaningText) return false
        if (text != other.text) return false
        if (count != other.count) return false
        if (loopCount != other.loopCount) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31; null strings add 0 and isSelected adds
     * 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (originalText?.hashCode() ?: 0)
        result = 31 * result + (meaningText?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + count
        result = 31 * result + loopCount
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<DhikrViewEntity> {
        /**
         * id and text are read with !!, so a null in either slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DhikrViewEntity {
            return DhikrViewEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DhikrViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
