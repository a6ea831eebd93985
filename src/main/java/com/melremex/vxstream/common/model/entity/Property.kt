/*
 * Wraps one optional text value in a data class that Moshi can serialise and Android can parcel by
 * hand.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Property(
  val text: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Only the string is written. createFromParcel reads it back with readString, so a null text
   * comes back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Property> = object : Parcelable.Creator<Property> {
      override fun createFromParcel(parcel: Parcel): Property {
        return Property(parcel.readString())
      }

      override fun newArray(size: Int): Array<Property?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Shared instance whose text is null.
     */
    val EMPTY = Property()
  }
}
