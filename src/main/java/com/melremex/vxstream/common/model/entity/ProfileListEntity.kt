/*
 * Holds a profile list payload: whether a profile can be added, the add action and the profiles.
 * It moves through Android Parcels with hand-written code. writeToParcel and createFromParcel must
 * agree on one layout: for each field in declaration order, an int presence flag, followed by the
 * value only when the flag is 1.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ProfileListEntity(
  @Json(name = "addable")
  val addable: Boolean? = null,
  @Json(name = "addAction")
  val addAction: PlayAction? = null,
  @Json(name = "userProfileList")
  val userProfileList: List<Profile>? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (addable == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The Boolean is stored as int 1 or 0, and the reader turns any non-zero value into true.
      dest.writeInt(if(addable) 1 else 0)
    }
    if (addAction  == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Written inline without a class name, so the reader must call PlayAction's creator
      // directly.
      addAction.writeToParcel(dest, flags)
    }
    if (userProfileList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The count comes before the items so the reader can size its list and knows how many
      // Profiles to read. An empty list writes flag 1 and count 0, which keeps it distinct from
      // null.
      dest.writeInt(userProfileList.size)
      for (item in userProfileList) item.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProfileListEntity> =
      object : Parcelable.Creator<ProfileListEntity> {
      override fun createFromParcel(parcel: Parcel): ProfileListEntity {
        var tempAddable: Boolean? = null
        if (parcel.readInt() != 0) {
          tempAddable = parcel.readInt() != 0
        }

        var tempAddAction: PlayAction? = null
        if (parcel.readInt() != 0) {
          tempAddAction = parcelableCreator<PlayAction>().createFromParcel(parcel)
        }

        var tempUserProfileList: ArrayList<Profile>? = null
        if (parcel.readInt() != 0) {
          val userProfileListSize = parcel.readInt()
          tempUserProfileList = ArrayList<Profile>(userProfileListSize)
          for (i in 0 until userProfileListSize) {
            tempUserProfileList.add(parcelableCreator<Profile>().createFromParcel(parcel))
          }
        }

        return ProfileListEntity(tempAddable, tempAddAction, tempUserProfileList)
      }

      override fun newArray(size: Int): Array<ProfileListEntity?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Shared instance with all three fields null.
     */
    val EMPTY = ProfileListEntity()
  }
}
