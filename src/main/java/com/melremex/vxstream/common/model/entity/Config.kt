/*
 * Holds the remote app configuration, parsed from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcelable. Serialization is split between writeToParcel
 * and the nested Creator. Both must handle fields in the same order and with the same layout,
 * since a Parcel carries no field names. Objects, maps and Booleans each get a presence int first,
 * while strings go straight through writeString. EMPTY gives a default instance with no
 * configuration loaded.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so JSON that omits a field still builds an instance
 * with that field null or false.
 */
@JsonClass(generateAdapter = true)
data class Config(
        val version: Version? = null,
        val force: Force? = null,
        val discountInfoPopup: ConfigDiscountInfoPopup? = null,
        val title: Map<String, String>? = null,
        val message: Map<String, String>? = null,
        val freeTrailText: Map<String, String>? = null,
        val isAndroidRecaptchaActive: Boolean? = false,
        val isTestRequestsActive: Boolean? = false,
        val splashScreen: SplashScreenEntity? = null,
        val imageResizeURL: String? = null,
        val imageDomain: String? = null,
        val isDeveloperSettingsAvailable: Boolean? = false,
        val NEW_RELIC_ENABLED: String? = null
) : Parcelable {

    companion object {
        /**
         * All fields are null except the three Boolean flags, which default to false rather than
         * null.
         */
        val EMPTY = Config()

        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Creator()
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; swapping any two arguments or
     * writes shifts every later read and corrupts the rest of the object.
     */
    class Creator : Parcelable.Creator<Config> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Config(
                if (parcel.readInt() == 0) null else parcelableCreator<Version>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Force>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ConfigDiscountInfoPopup.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // Inside the presence branch the next int is the entry count, then that many
                    // key/value string pairs; for example title {en=Hi} arrives as 1, 1, "en",
                    // "Hi".
                    parcel.readInt().let { size ->
                        LinkedHashMap<String?, String?>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readString())
                            }
                        }
                    } as Map<String, String>
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt().let { size ->
                        LinkedHashMap<String?, String?>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readString())
                            }
                        }
                    } as Map<String, String>
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt().let { size ->
                        LinkedHashMap<String?, String?>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readString())
                            }
                        }
                    } as Map<String, String>
                } else null,
                if (parcel.readInt() != 0) {
                    // Boolean layout is a presence int then a value int, so true arrives as 1, 1,
                    // false as 1, 0 and null as a single 0.
                    parcel.readInt() != 0
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null,
                if (parcel.readInt() == 0) null else parcelableCreator<SplashScreenEntity>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null,
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Config>(size)
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the flag before the nested object lets createFromParcel skip the nested creator
        // entirely when it reads 0.
        if (version != null) {
            parcel.writeInt(1)
            version?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (force != null) {
            parcel.writeInt(1)
            force?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (discountInfoPopup != null) {
            parcel.writeInt(1)
            discountInfoPopup?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (title != null) {
            parcel.writeInt(1)
            // Count precedes the pairs so the reader knows how many readString pairs to consume.
            parcel.writeInt(title.size)
            title.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (message != null) {
            parcel.writeInt(1)
            parcel.writeInt(message.size)
            message.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (freeTrailText != null) {
            parcel.writeInt(1)
            parcel.writeInt(freeTrailText.size)
            freeTrailText.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isAndroidRecaptchaActive != null) {
            parcel.writeInt(1)
            // The value int follows the flag only when non-null, matching the nested readInt in
            // Creator.
            parcel.writeInt(if (isAndroidRecaptchaActive!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isTestRequestsActive != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isTestRequestsActive!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (splashScreen != null) {
            parcel.writeInt(1)
            splashScreen?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageResizeURL)
        parcel.writeString(imageDomain)
        if (isDeveloperSettingsAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeveloperSettingsAvailable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Last field written, matched by the final readString in Creator; new fields must be
        // appended on both sides in the same position.
        parcel.writeString(NEW_RELIC_ENABLED)
    }

    override fun describeContents() = 0
}
