/*
 * Carries an action's type and display texts, all optional strings, parsed from JSON by
 * UserActionJsonAdapter and parceled for Android. writeToParcel writes the four strings in
 * declaration order and Creator reads them back in that same order, so adding or reordering a
 * field needs matching changes in both.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAction(
    val actionType: String? = null,
    val actionText: String? = null,
    val actionDescription: String? = null,
    val actionTitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionText)
        parcel.writeString(actionDescription)
        parcel.writeString(actionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction {
            return UserAction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Data-class equality makes any UserAction with four null fields equal to this one.
         */
        val EMPTY = UserAction()

        @JvmField
        val CREATOR: Parcelable.Creator<UserAction> = Creator()
    }
}
