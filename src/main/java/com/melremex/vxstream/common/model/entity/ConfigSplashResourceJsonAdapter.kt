/*
 * Converts ConfigSplashResource to and from a JSON object with the keys version, duration, type
 * and source, using one nullable Int adapter and one nullable String adapter from Moshi. fromJson
 * always ends in the primary constructor. Every property is nullable and has no default here, so a
 * missing key simply leaves null, and no mask or reflective constructor is needed. toJson writes
 * the four keys in the options order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigSplashResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigSplashResource>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "duration",
        "type",
        "source",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ConfigSplashResource {
        var version: Int? = null
        var duration: Int? = null
        var type: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> version = nullableIntAdapter.fromJson(reader)
                1 -> duration = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigSplashResource(
            version = version,
            duration = duration,
            type = type,
            source = source,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigSplashResource?) {
        // Rejects a null value; wrapping this adapter with nullSafe() handles null before this
        // point is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConfigSplashResource)"
}
