/*
 * Holds a user's account data, read from JSON through Moshi and passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must stay in step: fields go in
 * constructor order, and each nullable non-string value is preceded by an int flag, 1 when present
 * and 0 when null. EMPTY, with every field null, is what getUserType treats as a signed-out user.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.validation.Validation
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class User(
    val userCode: String? = null,
    val fullName: String? = null,
    var email: String? = null,
    val countryCode: String? = null,
    val msisdn: String? = null,
    val otpRequired: Boolean? = null,
    val emailVerifyAction: PlayAction? = null,
    val userAction: UserAction? = null,
    val userWarningAction: UserAction? = null,
    val contentGroupId: Long? = null,
    val userId: Long? = null,
    val subscription: Subscription? = null,
    val userProfiles: List<Profile>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userCode)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(countryCode)
        parcel.writeString(msisdn)
        // The flag comes first, then the Boolean as an int, so the reader can tell null from
        // false: false writes 1 then 0, while null writes only 0.
        parcel.writeInt(if (otpRequired != null) 1 else 0)
        if (otpRequired != null) {
            parcel.writeInt(if (otpRequired) 1 else 0)
        }
        parcel.writeInt(if (emailVerifyAction != null) 1 else 0)
        if (emailVerifyAction != null) {
            // Nested objects write their fields inline after the flag, so their layout must match
            // the creator that reads this slot in createFromParcel.
            emailVerifyAction.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (userAction != null) 1 else 0)
        if (userAction != null) {
            userAction.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (userWarningAction != null) 1 else 0)
        if (userWarningAction != null) {
            userWarningAction.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (contentGroupId != null) 1 else 0)
        if (contentGroupId != null) {
            parcel.writeLong(contentGroupId)
        }
        parcel.writeInt(if (userId != null) 1 else 0)
        if (userId != null) {
            parcel.writeLong(userId)
        }
        parcel.writeInt(if (subscription != null) 1 else 0)
        if (subscription != null) {
            subscription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (userProfiles != null) 1 else 0)
        if (userProfiles != null) {
            // The size goes before the elements so the reader knows how many Profile entries
            // follow. An empty list writes flag 1 and then size 0, and it reads back as an empty
            // list, not null.
            parcel.writeInt(userProfiles.size)
            userProfiles.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are read by position in the order writeToParcel wrote them. Each let reads
            // the presence flag and reads the following value only when the flag is non-zero.
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readInt().let { if (it != 0) parcelableCreator<PlayAction>().createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) UserAction.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) UserAction.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readInt().let { if (it != 0) Subscription.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) mutableListOf<Profile>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Profile>().createFromParcel(parcel)) } } else null }
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Data-class equality compares fields, so any User whose fields are all null equals EMPTY,
         * not just this instance.
         */
        val EMPTY  = User()
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

/**
 * Only EMPTY gives "Anonymous". Otherwise the subscription check goes through validation and never
 * reads this user's subscription field.
 */
fun User.getUserType(validation: Validation): String {
  return if (this == User.EMPTY) {
    "Anonymous"
  } else if(validation.checkHasActiveSubscription()) {
    "Subscribed"
  } else {
    "Registered"
  }
}
