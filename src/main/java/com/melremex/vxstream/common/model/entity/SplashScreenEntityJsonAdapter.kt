/*
 * Converts a SplashScreenEntity to and from a JSON object of five keys. Only version is required.
 * duration, mobileSource, tvSource and type may be missing or null, and in both cases they end up
 * as null. fromJson collects the values into nullable locals in whatever order the keys arrive,
 * and builds the object after endObject. toJson writes all five keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for SplashScreenEntity.
 *
 * @property nullableLongAdapter The JSON adapter for Long? property duration.
 * @property nullableStringAdapter The JSON adapter for the String? properties mobileSource,
 * tvSource and type.
 * @property intAdapter The JSON adapter for Int property version.
 */
class SplashScreenEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SplashScreenEntity>() {
    /**
     * The indices 0 to 4 match the when branches in fromJson, so the two lists must be kept in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "duration",
            "mobileSource",
            "tvSource",
            "type",
            "version")

    /**
     * javaObjectType gives the boxed Long adapter. A JSON null for duration is therefore accepted
     * as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "duration")

    /**
     * mobileSource, tvSource and type share this nullable adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileSource")

    /**
     * version uses the primitive int adapter, so a null for it is turned into an error by the
     * throw below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "version")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SplashScreenEntity").append(')') }

    override fun fromJson(reader: JsonReader): SplashScreenEntity {
        var duration: Long? = null
        var mobileSource: String? = null
        var tvSource: String? = null
        var type: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For these four keys, an explicit null and an absent key both leave the local
                // null.
                0 -> duration = nullableLongAdapter.fromJson(reader)
                1 -> mobileSource = nullableStringAdapter.fromJson(reader)
                2 -> tvSource = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                // Unlike the other fields, version fails on an explicit null.
                4 -> version = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"version":3} gives SplashScreenEntity(null, null, null, null, 3), while
        // {"duration":5000} throws missingProperty for version.
        return SplashScreenEntity(
                duration = duration,
                mobileSource = mobileSource,
                tvSource = tvSource,
                type = type,
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override
    /**
     * Null fields are passed to the nullable adapters, which emit a JSON null. Whether the key
     * then appears in the output depends on the writer's serializeNulls setting.
     */
    fun toJson(writer: JsonWriter, value_: SplashScreenEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("mobileSource")
        nullableStringAdapter.toJson(writer, value_.mobileSource)
        writer.name("tvSource")
        nullableStringAdapter.toJson(writer, value_.tvSource)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
