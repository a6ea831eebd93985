/*
 * Carries one in-app message for display, along with list position, divider and read flags, and
 * writes it to a Parcel field by field. writeToParcel and createFromParcel must keep the same
 * order: an int id, eight strings, the read flag, the expiration string, a presence marker
 * followed by the position type when present, and then two flags. Booleans are stored as 1 or 0,
 * and any nonzero int reads back as true.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable

import com.melremex.vxstream.common.model.RecyclerViewPositionType

data class InAppMessageViewEntity(
    val id: Int,
    val createdDate: String,
    val title: String,
    val description: String,
    val buttonText: String,
    val bigImage: String,
    val status: String,
    val smallImage: String,
    val routeUrl: String,
    var isRead: Boolean,
    val expirationDate: String,
    val recyclerViewPositionType:RecyclerViewPositionType? = RecyclerViewPositionType.MIDDLE,
    val dividerVisibility: Boolean = false,
    val detailisRead: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(this@InAppMessageViewEntity.createdDate)
            writeString(title)
            writeString(this@InAppMessageViewEntity.description)
            writeString(buttonText)
            writeString(bigImage)
            writeString(this@InAppMessageViewEntity.status)
            writeString(smallImage)
            writeString(routeUrl)
            writeInt(if (isRead) 1 else 0)
            writeString(expirationDate)
            // The 0/1 marker tells the reader whether position data follows: null writes only 0,
            // while MIDDLE writes 1 and then whatever RecyclerViewPositionType.writeToParcel
            // writes.
            if (recyclerViewPositionType == null) {
                writeInt(0)
            }else{
                writeInt(1)
                recyclerViewPositionType.writeToParcel(parcel,flags)
            }
          writeInt(if (dividerVisibility) 1 else 0)
          writeInt(if (detailisRead) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InAppMessageViewEntity> {
        override fun createFromParcel(parcel: Parcel): InAppMessageViewEntity {
            with(parcel){
                // Each read consumes the next value in the order writeToParcel wrote it. The
                // string reads assert non-null, so a null string in the parcel throws
                // NullPointerException.
                return InAppMessageViewEntity(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    if (readInt() == 0) {
                        null
                    }else{
                        // Reached only when the marker was 1, so the position type's data is read
                        // directly after the marker.
                        RecyclerViewPositionType.CREATOR.createFromParcel(parcel)
                    },
                    readInt() != 0,
                    readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<InAppMessageViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
