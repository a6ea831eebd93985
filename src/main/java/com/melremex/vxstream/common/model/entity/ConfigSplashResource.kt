/*
 * Holds splash-screen settings that Moshi reads from JSON through the @Json names and that Android
 * passes between components as a Parcelable. writeToParcel and CREATOR must write and read the
 * fields in the same order: version, duration, type, source.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

 @JsonClass(generateAdapter = true)
 data class ConfigSplashResource(
    @Json(name = "version") val version: Int?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "source") val source: String?,
): Parcelable {
     companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<ConfigSplashResource> = object : Parcelable.Creator<ConfigSplashResource> {
             override fun createFromParcel(parcel: Parcel): ConfigSplashResource {
                 return ConfigSplashResource(
                     if (parcel.readInt() == 0) null else parcel.readInt(),
                     if (parcel.readInt() == 0) null else parcel.readInt(),
                     parcel.readString(),
                     parcel.readString(),
                 )
             }

             override fun newArray(size: Int): Array<ConfigSplashResource?> {
                 return arrayOfNulls(size)
             }
         }
         /**
          * Placeholder instance with zero numbers and empty strings rather than nulls.
          */
         val EMPTY = ConfigSplashResource(0, 0, "", "",)
     }
     override fun describeContents(): Int {
         return 0
     }

     override fun writeToParcel(parcel: Parcel, p1: Int) {

         if (version == null) parcel.writeInt(0) else {
             parcel.writeInt(1);parcel.writeInt(version)
         }
         if (duration == null) parcel.writeInt(0) else {
             parcel.writeInt(1);parcel.writeInt(duration)
         }
         parcel.writeString(type)
         parcel.writeString(source)
     }
}
