/*
 * Reads and writes ConfigEntity as a JSON object keyed by eleven property names. fromJson matches
 * each name against options, keeps the value in a local, skips unknown names and builds the entity
 * once the object ends. toJson writes all eleven names in one fixed order. The adapter for each
 * value type is taken from the Moshi instance once, at construction, and every field of that type
 * shares it.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for ConfigEntity.
 *
 * @property nullableStringAdapter The JSON adapter for String? property APPSFLYER_ENABLED.
 * @property stringAdapter The JSON adapter for String property AVOD_ENABLED.
 * @property nullableListOfStringAdapter The JSON adapter for List<String>? property BITMOVIN_ANALYTICS_ENABLED.
 * @property nullableBooleanAdapter The JSON adapter for Boolean? property multiProfileEnabled.
 * @property nullableMapOfStringStringAdapter The JSON adapter for Map<String, String>? property overrideAppLinks.
 */
class ConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigEntity>() {
    /**
     * The index of each name here is the number selectName returns, so this order must match the
     * branches in fromJson; reordering or inserting a name without renumbering those branches puts
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "APPSFLYER_ENABLED",
            "AVOD_ENABLED",
            "BITMOVIN_ANALYTICS_ENABLED",
            "LIVE_TV_ENABLED",
            "NEW_RELIC_ENABLED",
            "PRAY_CALENDAR",
            "PRAY_CALENDAR_END",
            "PRAY_CALENDAR_START",
            "PRAY_MOSQUE_ENABLED",
            "multiProfileEnabled",
            "overrideAppLinks")

    /**
     * Shared by the seven nullable String properties, so a JSON null for any of them is stored as
     * null rather than raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "APPSFLYER_ENABLED")

    /**
     * Used only for AVOD_ENABLED, the one property that fromJson refuses to leave null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AVOD_ENABLED")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "BITMOVIN_ANALYTICS_ENABLED")

    /**
     * javaObjectType asks for the boxed Boolean type, which is what lets the property hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "multiProfileEnabled")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "overrideAppLinks")

    /**
     * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ConfigEntity").append(')') }

    /**
     * Every local starts as null, so after the loop a null means the key was absent or carried
     * JSON null; if a key repeats in the input, its last value wins.
     */
    override fun fromJson(reader: JsonReader): ConfigEntity {
        var APPSFLYER_ENABLED: String? = null
        var AVOD_ENABLED: String? = null
        var BITMOVIN_ANALYTICS_ENABLED: List<String>? = null
        var LIVE_TV_ENABLED: String? = null
        var NEW_RELIC_ENABLED: String? = null
        var PRAY_CALENDAR: String? = null
        var PRAY_CALENDAR_END: String? = null
        var PRAY_CALENDAR_START: String? = null
        var PRAY_MOSQUE_ENABLED: String? = null
        var multiProfileEnabled: Boolean? = null
        var overrideAppLinks: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> APPSFLYER_ENABLED = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for AVOD_ENABLED fails at once, and the error names the
                // property and the reader's current path.
                1 -> AVOD_ENABLED = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AVOD_ENABLED", "AVOD_ENABLED", reader)
                2 -> BITMOVIN_ANALYTICS_ENABLED = nullableListOfStringAdapter.fromJson(reader)
                3 -> LIVE_TV_ENABLED = nullableStringAdapter.fromJson(reader)
                4 -> NEW_RELIC_ENABLED = nullableStringAdapter.fromJson(reader)
                5 -> PRAY_CALENDAR = nullableStringAdapter.fromJson(reader)
                6 -> PRAY_CALENDAR_END = nullableStringAdapter.fromJson(reader)
                7 -> PRAY_CALENDAR_START = nullableStringAdapter.fromJson(reader)
                8 -> PRAY_MOSQUE_ENABLED = nullableStringAdapter.fromJson(reader)
                9 -> multiProfileEnabled = nullableBooleanAdapter.fromJson(reader)
                10 -> overrideAppLinks = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // A name missing from options gives -1, and both the name and its whole value,
                    // nested or not, are consumed so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only AVOD_ENABLED is checked after the loop: if its key never appeared, missingProperty
        // is thrown, while the other ten properties pass through as null when absent.
        return ConfigEntity(
                APPSFLYER_ENABLED = APPSFLYER_ENABLED,
                AVOD_ENABLED = AVOD_ENABLED ?: throw Util.missingProperty("AVOD_ENABLED",
                        "AVOD_ENABLED", reader),
                BITMOVIN_ANALYTICS_ENABLED = BITMOVIN_ANALYTICS_ENABLED,
                LIVE_TV_ENABLED = LIVE_TV_ENABLED,
                NEW_RELIC_ENABLED = NEW_RELIC_ENABLED,
                PRAY_CALENDAR = PRAY_CALENDAR,
                PRAY_CALENDAR_END = PRAY_CALENDAR_END,
                PRAY_CALENDAR_START = PRAY_CALENDAR_START,
                PRAY_MOSQUE_ENABLED = PRAY_MOSQUE_ENABLED,
                multiProfileEnabled = multiProfileEnabled,
                overrideAppLinks = overrideAppLinks
        )
    }

    /**
     * A null entity is refused rather than written as JSON null; a caller that needs null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConfigEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order; whether the null-valued properties actually appear
        // in the output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("APPSFLYER_ENABLED")
        nullableStringAdapter.toJson(writer, value_.APPSFLYER_ENABLED)
        writer.name("AVOD_ENABLED")
        stringAdapter.toJson(writer, value_.AVOD_ENABLED)
        writer.name("BITMOVIN_ANALYTICS_ENABLED")
        nullableListOfStringAdapter.toJson(writer, value_.BITMOVIN_ANALYTICS_ENABLED)
        writer.name("LIVE_TV_ENABLED")
        nullableStringAdapter.toJson(writer, value_.LIVE_TV_ENABLED)
        writer.name("NEW_RELIC_ENABLED")
        nullableStringAdapter.toJson(writer, value_.NEW_RELIC_ENABLED)
        writer.name("PRAY_CALENDAR")
        nullableStringAdapter.toJson(writer, value_.PRAY_CALENDAR)
        writer.name("PRAY_CALENDAR_END")
        nullableStringAdapter.toJson(writer, value_.PRAY_CALENDAR_END)
        writer.name("PRAY_CALENDAR_START")
        nullableStringAdapter.toJson(writer, value_.PRAY_CALENDAR_START)
        writer.name("PRAY_MOSQUE_ENABLED")
        nullableStringAdapter.toJson(writer, value_.PRAY_MOSQUE_ENABLED)
        writer.name("multiProfileEnabled")
        nullableBooleanAdapter.toJson(writer, value_.multiProfileEnabled)
        writer.name("overrideAppLinks")
        nullableMapOfStringStringAdapter.toJson(writer, value_.overrideAppLinks)
        writer.endObject()
    }
}
