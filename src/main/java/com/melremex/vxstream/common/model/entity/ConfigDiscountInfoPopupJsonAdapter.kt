/*
 * Converts ConfigDiscountInfoPopup to and from JSON objects keyed by its six property names.
 * fromJson reads the known keys through shared nullable Boolean and String adapters and records in
 * a bitmask which keys it saw. If all six were present it calls the primary constructor; otherwise
 * it uses a cached synthetic constructor that applies the Kotlin defaults to the missing ones.
 * toJson writes all six names in a fixed order and hands each value, null or not, to the matching
 * delegate adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigDiscountInfoPopupJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDiscountInfoPopup>() {

    @Volatile
    private var constructorRef: Constructor<ConfigDiscountInfoPopup>? = null
    /**
     * The order of these names fixes the indexes that selectName returns, and the when branches
     * below match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isEnable",
        "enTitle",
        "imageUrl",
        "arTitle",
        "enDescription",
        "arDescription")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isEnable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "enTitle")

    override fun toString(): String =
        "GeneratedJsonAdapter(ConfigDiscountInfoPopup)"

    override fun fromJson(reader: JsonReader): ConfigDiscountInfoPopup {
        var isEnable: Boolean? = null
        var enTitle: String? = null
        var imageUrl: String? = null
        var arTitle: String? = null
        var enDescription: String? = null
        var arDescription: String? = null
        // All bits start set, and each field read clears its own bit, from bit 0 for isEnable to
        // bit 5 for arDescription. Any bit still set marks a key that was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unrecognized name, and skipping both the name
                    // and its value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isEnable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    enTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    arTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    enDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    arDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, so every key was present. If only isEnable and
        // enTitle arrived, the mask is -4, and the defaults constructor fills in the other four
        // fields.
        if (mask == -64) {
            return ConfigDiscountInfoPopup(
                isEnable = isEnable,
                enTitle = enTitle,
                imageUrl = imageUrl,
                arTitle = arTitle,
                enDescription = enDescription,
                arDescription = arDescription
            )
        }

        // The synthetic defaults constructor takes the six values, then the mask as an int that
        // says which parameters get their defaults, then a marker argument that is passed as null.
        val constructorRef = this.constructorRef
            ?: ConfigDiscountInfoPopup::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@ConfigDiscountInfoPopupJsonAdapter.constructorRef = this
            }

        val localInstance = constructorRef.newInstance(
            isEnable,
            enTitle,
            imageUrl,
            arTitle,
            enDescription,
            arDescription,
            mask,
            null
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: ConfigDiscountInfoPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnable")
        nullableBooleanAdapter.toJson(writer, value_.isEnable)
        writer.name("enTitle")
        nullableStringAdapter.toJson(writer, value_.enTitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("arTitle")
        nullableStringAdapter.toJson(writer, value_.arTitle)
        writer.name("enDescription")
        nullableStringAdapter.toJson(writer, value_.enDescription)
        writer.name("arDescription")
        nullableStringAdapter.toJson(writer, value_.arDescription)
        writer.endObject()
    }
}
