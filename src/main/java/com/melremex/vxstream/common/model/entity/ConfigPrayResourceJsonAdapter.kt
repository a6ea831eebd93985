/*
 * Converts a ConfigPrayResource to and from a JSON object of three strings and one boolean.
 * fromJson reads the keys in any order, matching each one to its when branch by its index in
 * options. Each field is held in a nullable local until endObject, and only then is the object
 * built. All four keys are required and none may be null. A String adapter and a primitive boolean
 * adapter, both obtained once from the Moshi instance, do the value conversion. toJson writes the
 * keys in the same order in which options lists them.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for ConfigPrayResource.
 *
 * @property stringAdapter The JSON adapter for the String properties calendarType, calendarStart
 * and calendarEnd.
 * @property booleanAdapter The JSON adapter for Boolean property mosqueEnabled.
 */
class ConfigPrayResourceJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigPrayResource>() {
    /**
     * The indices 0 to 3 returned by selectName follow this list, so the when branches must be
     * kept in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "calendarType",
            "calendarStart",
            "calendarEnd",
            "mosqueEnabled")

    /**
     * calendarType, calendarStart and calendarEnd are all read and written through this one
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "calendarType")

    /**
     * javaPrimitiveType asks Moshi for the adapter of the primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mosqueEnabled")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfigPrayResource").append(')') }

    /**
     * A JSON null for any key fails at once through unexpectedNull. A key that is absent only
     * fails after endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): ConfigPrayResource {
        var calendarType: String? = null
        var calendarStart: String? = null
        var calendarEnd: String? = null
        var mosqueEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calendarType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("calendarType", "calendarType", reader)
                1 -> calendarStart = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("calendarStart", "calendarStart", reader)
                2 -> calendarEnd = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("calendarEnd", "calendarEnd", reader)
                3 -> mosqueEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mosqueEnabled", "mosqueEnabled", reader)
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first absent key is the one reported. For
        // example, {"calendarStart":"a","calendarEnd":"b","mosqueEnabled":true} fails on
        // calendarType.
        return ConfigPrayResource(
                calendarType = calendarType ?: throw Util.missingProperty("calendarType",
                        "calendarType", reader),
                calendarStart = calendarStart ?: throw Util.missingProperty("calendarStart",
                        "calendarStart", reader),
                calendarEnd = calendarEnd ?: throw Util.missingProperty("calendarEnd",
                        "calendarEnd", reader),
                mosqueEnabled = mosqueEnabled ?: throw Util.missingProperty("mosqueEnabled",
                        "mosqueEnabled", reader)
        )
    }

    override
    /**
     * A null value throws before anything is written. Wrapping the adapter in nullSafe writes a
     * JSON null instead.
     */
    fun toJson(writer: JsonWriter, value_: ConfigPrayResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendarType")
        stringAdapter.toJson(writer, value_.calendarType)
        writer.name("calendarStart")
        stringAdapter.toJson(writer, value_.calendarStart)
        writer.name("calendarEnd")
        stringAdapter.toJson(writer, value_.calendarEnd)
        writer.name("mosqueEnabled")
        booleanAdapter.toJson(writer, value_.mosqueEnabled)
        writer.endObject()
    }
}
