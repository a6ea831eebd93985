/*
 * Converts ConfigForceUpdateResource to and from a JSON object with two required keys. fromJson
 * collects minVersion and minOsVersion into nullable locals and skips unknown keys. It then fails
 * if either key is missing, and an explicit null for minOsVersion fails at once. toJson writes
 * both keys in the order listed in options.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for ConfigForceUpdateResource.
 *
 * @property longAdapter The JSON adapter for Long property minVersion.
 * @property stringAdapter The JSON adapter for String property minOsVersion.
 */
class ConfigForceUpdateResourceJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfigForceUpdateResource>() {
    /**
     * Index 0 and 1 here are the values matched by the branches of fromJson, so the two lists must
     * stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "minVersion",
            "minOsVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "minVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "minOsVersion")

    /**
     * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConfigForceUpdateResource").append(')') }

    override fun fromJson(reader: JsonReader): ConfigForceUpdateResource {
        // A null local after the loop means the key never appeared; a repeated key keeps its last
        // value.
        var minVersion: Long? = null
        var minOsVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minVersion = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("minVersion", "minVersion", reader)
                // A JSON null for minOsVersion stops parsing here, with an error that names the
                // property and the reader path.
                1 -> minOsVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("minOsVersion", "minOsVersion", reader)
                -1 -> {
                    // Unrecognized names and their full values are discarded so parsing continues
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent from the object, missingProperty is thrown instead of building
        // an instance with a default value.
        return ConfigForceUpdateResource(
                minVersion = minVersion ?: throw Util.missingProperty("minVersion",
                        "minVersion", reader),
                minOsVersion = minOsVersion ?: throw Util.missingProperty("minOsVersion",
                        "minOsVersion", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: ConfigForceUpdateResource?) {
        // Null is refused; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersion")
        longAdapter.toJson(writer, value_.minVersion)
        writer.name("minOsVersion")
        stringAdapter.toJson(writer, value_.minOsVersion)
        writer.endObject()
    }
}
