/*
 * Carries the app's remote configuration, decoded from JSON by a Moshi-generated adapter, and
 * moves it between Android components as a Parcelable. writeToParcel and CREATOR share one
 * hand-written layout: for each field in declaration order, an int presence flag, followed by the
 * value only when it is present. The extension functions at the end read the play and pray
 * sections and treat a missing section as off.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ConfigResource(
    @Json(name = "newRelicEnabled")
    val newRelicEnabled: Boolean? = false,
    @Json(name = "appsFlyerEnabled")
    val appsFlyerEnabled: Boolean? = false,
    @Json(name = "captchaEnabled")
    val captchaEnabled: Boolean? = false,
    @Json(name = "developerSettingsEnabled")
    val developerSettingsEnabled: Boolean? = false,
    @Json(name = "forceUpdate")
    val forceUpdate: ConfigForceUpdateResource? = null,
    @Json(name = "imageResize")
    val imageResize: ConfigImageResizeResource? = null,
    @Json(name = "play")
    val play: ConfigPlayResource? = null,
    @Json(name = "pray")
    val pray: ConfigPrayResource? = null,
    @Json(name = "splashScreen")
    val splashScreen: ConfigSplashResource? = null,
    @Json(name = "multiProfileEnabled")
    val multiProfileEnabled: Boolean? = false,
    @Json(name = "overrideAppLinks")
    val overrideAppLinks: Map<String,String>? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigResource> = object : Parcelable.Creator<ConfigResource> {
            // Fields are read strictly in the order writeToParcel writes them, and reading one out
            // of place shifts every later field. For example, a null captchaEnabled takes up only
            // its 0 flag, so the next int read is developerSettingsEnabled's flag.
            override fun createFromParcel(parcel: Parcel): ConfigResource {
                // Each nullable field is preceded by a presence flag (0 = null).
                return ConfigResource(
                    newRelicEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    appsFlyerEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    captchaEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    developerSettingsEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    forceUpdate = parcel.readInt().let { if (it == 0) null else parcelableCreator<ConfigForceUpdateResource>().createFromParcel(parcel) },
                    imageResize = parcel.readInt().let { if (it == 0) null else parcelableCreator<ConfigImageResizeResource>().createFromParcel(parcel) },
                    play = parcel.readInt().let { if (it == 0) null else ConfigPlayResource.CREATOR.createFromParcel(parcel) },
                    pray = parcel.readInt().let { if (it == 0) null else ConfigPrayResource.CREATOR.createFromParcel(parcel) },
                    splashScreen = parcel.readInt().let { if (it == 0) null else ConfigSplashResource.CREATOR.createFromParcel(parcel) },
                    multiProfileEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    overrideAppLinks = parcel.readInt().let {
                        // The layout is an entry count followed by key/value string pairs. A count
                        // of 0 gives an empty map rather than null, and if a key appeared twice,
                        // toMap would keep the later value.
                        if (it == 0) null else List(parcel.readInt()) { _ -> parcel.readString()!! to parcel.readString()!! }.toMap()
                    },
                )
            }
            override fun newArray(size: Int): Array<ConfigResource?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * The constructor defaults leave the nested sections null, but EMPTY fills every field
         * with a non-null value. Parceling it therefore writes a 1 flag for each of the eleven
         * fields.
         */
        val EMPTY = ConfigResource(
            newRelicEnabled = false,
            appsFlyerEnabled = false,
            captchaEnabled = false,
            developerSettingsEnabled = false,
            forceUpdate = ConfigForceUpdateResource.EMPTY,
            imageResize = ConfigImageResizeResource.EMPTY,
            play = ConfigPlayResource.EMPTY,
            pray = ConfigPrayResource.EMPTY,
            splashScreen = ConfigSplashResource.EMPTY,
            multiProfileEnabled = false,
            overrideAppLinks = emptyMap(),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each line writes 1 or 0 for presence and, only after a 1, the value itself. A Boolean
        // therefore takes one int when null and two otherwise; for example, true is written as 1
        // then 1.
        parcel.writeInt(newRelicEnabled?.let { 1 } ?: 0).let { if (newRelicEnabled != null) parcel.writeInt(if (newRelicEnabled) 1 else 0) }
        parcel.writeInt(appsFlyerEnabled?.let { 1 } ?: 0).let { if (appsFlyerEnabled != null) parcel.writeInt(if (appsFlyerEnabled) 1 else 0) }
        parcel.writeInt(captchaEnabled?.let { 1 } ?: 0).let { if (captchaEnabled != null) parcel.writeInt(if (captchaEnabled) 1 else 0) }
        parcel.writeInt(developerSettingsEnabled?.let { 1 } ?: 0).let { if (developerSettingsEnabled != null) parcel.writeInt(if (developerSettingsEnabled) 1 else 0) }
        parcel.writeInt(forceUpdate?.let { 1 } ?: 0).let { if (forceUpdate != null) forceUpdate.writeToParcel(parcel, flags) }
        parcel.writeInt(imageResize?.let { 1 } ?: 0).let { if (imageResize != null) imageResize.writeToParcel(parcel, flags) }
        parcel.writeInt(play?.let { 1 } ?: 0).let { if (play != null) play.writeToParcel(parcel, flags) }
        parcel.writeInt(pray?.let { 1 } ?: 0).let { if (pray != null) pray.writeToParcel(parcel, flags) }
        parcel.writeInt(splashScreen?.let { 1 } ?: 0).let { if (splashScreen != null) splashScreen.writeToParcel(parcel, flags) }
        parcel.writeInt(multiProfileEnabled?.let { 1 } ?: 0).let { if (multiProfileEnabled != null) parcel.writeInt(if (multiProfileEnabled) 1 else 0) }
        // Written as the flag, then the size, then each key followed by its value, matching the
        // reader's count-driven loop.
        parcel.writeInt(overrideAppLinks?.let { 1 } ?: 0).let {
            if (overrideAppLinks != null) {
                parcel.writeInt(overrideAppLinks.size)
                overrideAppLinks.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
            }
        }
    }
}

/**
 * Returns false when play is null or its avodEnabled is not true.
 */
fun ConfigResource.isAvod(): Boolean = play?.avodEnabled == true

/**
 * The label depends solely on isAvod, so a config with no play section reports SVOD.
 */
fun ConfigResource.getAvodOrSvodName(): String = if(isAvod()) "AVOD" else "SVOD"

/**
 * True only when play and its bitmovinAnalyticsEnabled value both exist and contain the given
 * condition. A missing value at either level yields false.
 */
fun ConfigResource.bitmovinAnalyticsEnabled(configUserCondition: String): Boolean {
    return this.play?.bitmovinAnalyticsEnabled?.contains(configUserCondition) == true
}

/**
 * The comparison is case-sensitive, and Kotlin's nullable equals returns false when pray is null,
 * so only the exact string RAMADAN matches. For example, "Ramadan" gives false.
 */
fun ConfigResource.isPrayCalenderRamadan(): Boolean {
    return pray?.calendarType.equals("RAMADAN")
}
