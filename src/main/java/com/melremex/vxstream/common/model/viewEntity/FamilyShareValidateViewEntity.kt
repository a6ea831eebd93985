/*
 * Holds an optional join PlayAction, action text and a message, and moves them through a Parcel
 * using a hand-written writeToParcel and CREATOR that must agree on field order.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxstream.common.model.entity.PlayAction
import kotlinx.parcelize.parcelableCreator

data class FamilyShareValidateViewEntity(
    val joinAction: PlayAction?,
    val actionText: String?,
    val message: String?,
) : Parcelable {

    /**
     * A leading int marks whether joinAction follows: 0 means null and nothing more is written for
     * it, while 1 means its own fields come next, before the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (joinAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            joinAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionText)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyShareValidateViewEntity> {
        /**
         * Reads that flag first; on a non-zero value the creator from parcelableCreator consumes
         * joinAction's fields, leaving the read position at actionText.
         */
        override fun createFromParcel(parcel: Parcel): FamilyShareValidateViewEntity {
            return FamilyShareValidateViewEntity(
                if (parcel.readInt() == 0) null else parcelableCreator<PlayAction>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FamilyShareValidateViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
