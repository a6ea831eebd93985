/*
 * Holds one settings row (optional Int title and subtitle, an optional observable Boolean switch,
 * a user-code flag and a profile) and flattens it into a Parcel so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: title, subTitle, switchProperty, isUserCode, profile.
 */
package com.melremex.vxstream.mobile.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.mobile.util.ObservableProperty

data class AppSetting(
    val title: Int? = null,
    val subTitle: Int? = null,
    val switchProperty: ObservableProperty<Boolean>? = null,
    val isUserCode: Boolean? = false,
    val profile: Profile? = null,
) : Parcelable {
    companion object {
        /**
         * One shared default instance where every field is null except isUserCode, which is false.
         */
        val EMPTY = AppSetting()
        @JvmField val CREATOR: Parcelable.Creator<AppSetting> = object : Parcelable.Creator<AppSetting> {
            // Constructor arguments are evaluated left to right, so each read consumes the next
            // value in the order writeToParcel wrote it. A nullable field reads its presence flag
            // first and reads the value only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel) = AppSetting(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(AppSetting::class.java.classLoader) as ObservableProperty<Boolean>?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(AppSetting::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<AppSetting?>(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable primitive is written as a flag followed by the value only when present.
        // For example, title 7 gives the ints 1, 7, and a null title gives a single 0.
        if (title == null) writeInt(0) else with(title) {
            writeInt(1)
            writeInt(this)
        }
        if (subTitle == null) writeInt(0) else with(subTitle) {
            writeInt(1)
            writeInt(this)
        }
        writeValue(switchProperty)
        if (isUserCode == null) writeInt(0) else with(isUserCode) {
            writeInt(1)
            // Stored as 1 or 0, and the reader maps any non-zero value back to true.
            writeInt(if (this) 1 else 0)
        }
        writeParcelable(profile, flags)
    }
}
