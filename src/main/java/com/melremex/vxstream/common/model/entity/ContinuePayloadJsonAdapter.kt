/*
 * Converts ContinuePayload to and from a flat JSON object with twenty keys. Each value goes
 * through one of four nullable adapters, for Long, String, Boolean and Int, which are fetched from
 * the Moshi instance at construction. fromJson records each key it meets in a bit mask. When every
 * key was seen, it calls the plain constructor. Otherwise it calls, through reflection, a
 * constructor that also takes the mask, so that parameters whose keys were not seen get their
 * declared defaults. toJson writes every property under the same names and in the same order as
 * the options table.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContinuePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ContinuePayload>() {

    /**
     * The order of keys here fixes the index that selectName returns, and index i matches bit 1
     * shl i in the fromJson mask. Adding or reordering a name therefore means updating the when
     * branches, the mask constants and the full-mask check together.
     */
    private val options = JsonReader.Options.of(
        "userProfileId",
        "userProfileName",
        "deviceUniqueId",
        "devicePlatform",
        "deviceOs",
        "deviceOsVersion",
        "deviceModel",
        "deviceBrand",
        "seriesId",
        "subscriptionId",
        "packageId",
        "contentGroupId",
        "isPublicContent",
        "videoId",
        "videoItemIndex",
        "videoQuality",
        "videoLength",
        "videoStreamPosition",
        "tvChannelId",
        "streamEventType"
    )

    /**
     * Each of these four adapters is shared by every property of its type, not only the property
     * named in the lookup, and each reads JSON null as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "userProfileId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "userProfileName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isPublicContent")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "videoItemIndex")

    /**
     * The reflective lookup of the defaults-taking constructor is cached here after its first use.
     * Volatile makes a stored reference visible to other threads; concurrent first calls may each
     * do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContinuePayload>? = null

    /**
     * Keys may arrive in any order and unknown keys are skipped. If a key is repeated, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContinuePayload {
        var userProfileId: Long? = null
        var userProfileName: String? = null
        var deviceUniqueId: String? = null
        var devicePlatform: String? = null
        var deviceOs: String? = null
        var deviceOsVersion: String? = null
        var deviceModel: String? = null
        var deviceBrand: String? = null
        var seriesId: Long? = null
        var subscriptionId: Long? = null
        var packageId: Long? = null
        var contentGroupId: Long? = null
        var isPublicContent: Boolean? = null
        var videoId: Long? = null
        var videoItemIndex: Int? = null
        var videoQuality: String? = null
        var videoLength: Long? = null
        var videoStreamPosition: Long? = null
        var tvChannelId: String? = null
        var streamEventType: String? = null

        // All 32 bits start set, and reading key i clears bit i, so a set bit among the low twenty
        // means that key never appeared and its parameter should take its default. A key present
        // with JSON null still clears its bit, which keeps an explicit null distinct from an
        // absent key.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            // selectName returns the index of the key in options, or -1 for a name not in the
            // table, in which case the name is left unconsumed.
            when (reader.selectName(options)) {

                0 -> {
                    userProfileId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    userProfileName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    deviceUniqueId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    devicePlatform = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    deviceOs = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    deviceOsVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    deviceBrand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    seriesId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    subscriptionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    packageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    contentGroupId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    isPublicContent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    videoId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    videoItemIndex = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    videoQuality = nullableStringAdapter.fromJson(reader)
                    // From here on the mask constants are written as negative numbers: -32769
                    // equals 32768.inv(), which clears bit 15 and continues the 1 shl i pattern.
                    mask = mask and -32769
                }

                16 -> {
                    videoLength = nullableLongAdapter.fromJson(reader)
                    mask = mask and -65537
                }

                17 -> {
                    videoStreamPosition = nullableLongAdapter.fromJson(reader)
                    mask = mask and -131073
                }

                18 -> {
                    tvChannelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -262145
                }

                19 -> {
                    streamEventType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -524289
                }

                -1 -> {
                    // The name must be skipped explicitly because selectName left it unread when
                    // it returned -1. The value is then skipped, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1048576 is -1 with its low 20 bits cleared, which is 0xFFF00000 as an Int. It is
        // reached only when all twenty keys appeared, and then the plain constructor is called
        // with no defaults involved.
        if (mask == -1048576) {
            return ContinuePayload(
                userProfileId = userProfileId,
                userProfileName = userProfileName,
                deviceUniqueId = deviceUniqueId,
                devicePlatform = devicePlatform,
                deviceOs = deviceOs,
                deviceOsVersion = deviceOsVersion,
                deviceModel = deviceModel,
                deviceBrand = deviceBrand,
                seriesId = seriesId,
                subscriptionId = subscriptionId,
                packageId = packageId,
                contentGroupId = contentGroupId,
                isPublicContent = isPublicContent,
                videoId = videoId,
                videoItemIndex = videoItemIndex,
                videoQuality = videoQuality,
                videoLength = videoLength,
                videoStreamPosition = videoStreamPosition,
                tvChannelId = tvChannelId,
                streamEventType = streamEventType
            )
        }

        // Reaching this point means at least one key was absent. For example, the input
        // {"videoId":5} clears only bit 13, giving a mask of -8193, so the constructor below
        // receives videoId = 5 and applies defaults to the other nineteen parameters.
        var ctor = constructorRef

        if (ctor == null) {
            // The Kotlin default-argument constructor takes the twenty parameters in declaration
            // order, then an Int bit mask, then a marker. These types must match the
            // ContinuePayload parameter list exactly, or the lookup throws NoSuchMethodException.
            ctor = ContinuePayload::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            constructorRef = ctor
        }

        // Values must follow the same order as the parameter types above. The trailing null fills
        // the marker slot, and values passed for masked parameters are replaced by their defaults.
        val args = arrayOf<Any?>(
            userProfileId,
            userProfileName,
            deviceUniqueId,
            devicePlatform,
            deviceOs,
            deviceOsVersion,
            deviceModel,
            deviceBrand,
            seriesId,
            subscriptionId,
            packageId,
            contentGroupId,
            isPublicContent,
            videoId,
            videoItemIndex,
            videoQuality,
            videoLength,
            videoStreamPosition,
            tvChannelId,
            streamEventType,
            mask,
            null
        )

        return ctor.newInstance(*args)
    }

    /**
     * Writes one object with all twenty keys in options order. A null payload throws rather than
     * writing JSON null, so callers that need null output wrap the adapter with nullSafe(). Null
     * properties go through the nullable adapters, and whether their keys appear then depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ContinuePayload?) {

        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("userProfileId")
        nullableLongAdapter.toJson(writer, value_.userProfileId)

        writer.name("userProfileName")
        nullableStringAdapter.toJson(writer, value_.userProfileName)

        writer.name("deviceUniqueId")
        nullableStringAdapter.toJson(writer, value_.deviceUniqueId)

        writer.name("devicePlatform")
        nullableStringAdapter.toJson(writer, value_.devicePlatform)

        writer.name("deviceOs")
        nullableStringAdapter.toJson(writer, value_.deviceOs)

        writer.name("deviceOsVersion")
        nullableStringAdapter.toJson(writer, value_.deviceOsVersion)

        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value_.deviceModel)

        writer.name("deviceBrand")
        nullableStringAdapter.toJson(writer, value_.deviceBrand)

        writer.name("seriesId")
        nullableLongAdapter.toJson(writer, value_.seriesId)

        writer.name("subscriptionId")
        nullableLongAdapter.toJson(writer, value_.subscriptionId)

        writer.name("packageId")
        nullableLongAdapter.toJson(writer, value_.packageId)

        writer.name("contentGroupId")
        nullableLongAdapter.toJson(writer, value_.contentGroupId)

        writer.name("isPublicContent")
        nullableBooleanAdapter.toJson(writer, value_.isPublicContent)

        writer.name("videoId")
        nullableLongAdapter.toJson(writer, value_.videoId)

        writer.name("videoItemIndex")
        nullableIntAdapter.toJson(writer, value_.videoItemIndex)

        writer.name("videoQuality")
        nullableStringAdapter.toJson(writer, value_.videoQuality)

        writer.name("videoLength")
        nullableLongAdapter.toJson(writer, value_.videoLength)

        writer.name("videoStreamPosition")
        nullableLongAdapter.toJson(writer, value_.videoStreamPosition)

        writer.name("tvChannelId")
        nullableStringAdapter.toJson(writer, value_.tvChannelId)

        writer.name("streamEventType")
        nullableStringAdapter.toJson(writer, value_.streamEventType)

        writer.endObject()
    }

    /**
     * Returns a fixed label, using a builder sized to the label's length.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(ContinuePayload)".length.let {
            StringBuilder(it).append("GeneratedJsonAdapter(ContinuePayload)")
        }.toString()
}
