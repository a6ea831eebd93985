/*
 * Converts PrayMosques to and from JSON objects with Moshi, handing each field to a typed adapter
 * built once from the Moshi instance. Reading matches keys against a fixed options table and
 * collects values into locals. It also tracks in a bitmask which of address and isSelected
 * appeared, and that mask decides between the primary constructor and a reflective constructor
 * that applies defaults, cached across calls. Writing emits all six keys in a fixed order,
 * including address when it is null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayMosquesJsonAdapter(moshi: Moshi) : JsonAdapter<PrayMosques>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "latitude",
        "longitude", "address", "isSelected")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    /**
     * Looked up lazily on the first read that lacks a defaulted field; volatile so other threads
     * see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrayMosques>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PrayMosques").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayMosques {
        var id: String? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var isSelected: Boolean? = false
        // Starts with all bits set; bit 0x10 stands for address and 0x20 for isSelected, and a set
        // bit tells the synthetic constructor to use the declared default for that parameter.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("latitude", "latitude", reader)
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("longitude", "longitude", reader)
                }
                4 -> {
                    // An explicit JSON null is accepted here, unlike for the other fields, and
                    // still counts as present.
                    address = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit marks address as supplied, so a JSON null overrides the
                    // class default instead of being replaced by it.
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask1 = mask1 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were present, so the primary constructor can be called directly
        if (mask1 == -49) {
            // Starting from -1 and clearing 0x10 and 0x20 gives -1 - 16 - 32 = -49, so this branch
            // runs only when both address and isSelected appeared.
            return PrayMosques(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude",
                    reader),
                address = address,
                isSelected = isSelected as Boolean
            )
        } else {
            // The synthetic constructor takes the six fields plus the mask int and a marker
            // parameter passed as null; reflection resolves it once and stores it in
            // constructorRef.
            val localConstructor: Constructor<PrayMosques> = this.constructorRef ?:
                PrayMosques::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required fields still throw here; isSelected is passed as false when absent,
            // but its set mask bit makes the constructor substitute the default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                address,
                isSelected,
                mask1,
                null
            )
        }
    }



    override fun toJson(writer: JsonWriter, value_: PrayMosques?) {
        if (value_ == null) {
            // Only non-null values are written; callers that need null output wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
