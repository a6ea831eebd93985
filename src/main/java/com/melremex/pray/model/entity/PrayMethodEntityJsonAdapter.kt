/*
 * Converts PrayMethodEntity to and from a JSON object with the keys code, title and isSelected,
 * using one adapter per value that is fetched from Moshi once. fromJson records which keys it has
 * read in a bitmask. When all three were read it calls the plain constructor. Otherwise it calls a
 * reflected defaults constructor that fills in the missing values.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [PrayMethodEntity].
 *
 * Reads and writes the format { "code": ..., "title": ..., "isSelected": ... }.
 * Fields missing from the JSON fall back to the entity's default values.
 */
class PrayMethodEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PrayMethodEntity>() {

    /**
     * The key order fixes the indices that selectName returns: 0 for code, 1 for title and 2 for
     * isSelected. The mask bits in fromJson follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * Filled the first time an object is missing a key, so the reflective lookup runs once per
     * adapter. It is volatile so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PrayMethodEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PrayMethodEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayMethodEntity {
        var code: String? = null
        var title: Int? = null
        // Starts as false so that a missing key still leaves a non-null value for the primitive
        // boolean parameter of the defaults constructor.
        var isSelected: Boolean? = false
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null here raises a data exception that names isSelected instead of
                    // being stored.
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 4.inv()
                }
                // Unknown name: skip it together with its value.
                -1 -> {
                    // selectName returned -1 and left the name unconsumed, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen. A repeated key
        // clears the same bit again, and its last value wins.
        if (mask0 == -8) {
            return PrayMethodEntity(code = code, title = title, isSelected = isSelected as Boolean)
        }
        // Some fields were missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<PrayMethodEntity> = this.constructorRef
            ?: PrayMethodEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits that are still set select the defaults. For example, JSON holding only code gives a
        // mask of -2, so title and isSelected take their defaults.
        return localConstructor.newInstance(code, title, isSelected, mask0, null)
    }

    /**
     * A null value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PrayMethodEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code");       nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title");      nullableIntAdapter.toJson(writer, value_.title)
        writer.name("isSelected"); booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
