/*
 * Carries one verse row's texts, list position, audio time and display flags, and flattens them
 * into an Android Parcel and back. writeToParcel and the CREATOR companion must agree on field
 * order and encoding: strings go in directly, booleans as 1 or 0 ints, and the nullable audioTime
 * as a presence int.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

import com.melremex.vxstream.common.model.RecyclerViewPositionType

data class VerseItemViewEntity(
    val id: String,
    val arabicText: String,
    val meaningText: String,
    val transliterationText: String,
    val pathOnQuran: String,
    val recyclerViewPositionType: RecyclerViewPositionType?= RecyclerViewPositionType.MIDDLE,
    val audioTime: Double?,
    val isSlected: Boolean = false,
    val pageNo: Int,
    val transliterationVisibility: Boolean =true,
    val translationVisibility: Boolean = true,
    val suraId: Int,
    var isBookmarked: Boolean,
    val parentTranslitarationSurah: String,
    val verseNo: Int,

    ):Parcelable {

    /**
     * The order of writes here is the wire format, so adding or reordering a property means
     * changing createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(arabicText)
        parcel.writeString(meaningText)
        parcel.writeString(transliterationText)
        parcel.writeString(pathOnQuran)
        // The position type is itself Parcelable and may be null; it is read back using this
        // class's class loader.
        parcel.writeParcelable(recyclerViewPositionType, flags)
        // A null audioTime writes just 0, while a value such as 12.5 writes 1 then 12.5, so the
        // reader reads the double only after seeing a nonzero flag.
        if(audioTime==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeDouble(audioTime)
        }
        parcel.writeInt(if (isSlected) 1 else 0)
        parcel.writeInt(pageNo)
        parcel.writeInt(if (transliterationVisibility) 1 else 0)
        parcel.writeInt(if (translationVisibility) 1 else 0)
        parcel.writeInt(suraId)
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeString(parentTranslitarationSurah)
        parcel.writeInt(verseNo)    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<VerseItemViewEntity> {
        override fun createFromParcel(parcel: Parcel): VerseItemViewEntity {
            // Each !! throws if its string reads back as null, and any nonzero int read for a
            // boolean becomes true.
            return VerseItemViewEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(VerseItemViewEntity::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()         )
        }

        override fun newArray(size: Int): Array<VerseItemViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
