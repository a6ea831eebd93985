/*
 * Converts WeatherResource objects to and from JSON with Moshi, using the keys isDay, bgColor,
 * current, hourly and daily. Delegate adapters for each property type are resolved once from the
 * supplied Moshi instance and reused on every call. fromJson collects values into nullable locals
 * in any key order and builds the object after the closing brace; toJson writes all five keys in a
 * fixed order.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melremex.pray.model.entity.CurrentEntity
import com.melremex.pray.model.entity.DailyEntity
import com.melremex.pray.model.entity.HourlyEntity

class WeatherResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherResource>() {
    /**
     * Positions 0 to 4 here are the case numbers matched in fromJson, so reordering this list
     * requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDay",
            "bgColor",
            "current",
            "hourly",
            "daily")

    /**
     * The boxed Boolean type is requested so JSON null can be read and written as a null value
     * instead of requiring true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDay")

    /**
     * Only bgColor is a String, so this adapter serves that one property; the name argument labels
     * the lookup in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bgColor")

    private val nullableCurrentEntityAdapter: JsonAdapter<CurrentEntity?> =
        moshi.adapter(CurrentEntity::class.java, emptySet(), "current")

    private val nullableListOfHourlyEntityAdapter: JsonAdapter<List<HourlyEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HourlyEntity::class.java),
            emptySet(), "hourly")

    private val nullableListOfDailyEntityAdapter: JsonAdapter<List<DailyEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DailyEntity::class.java),
            emptySet(), "daily")

    /**
     * Capacity 37 matches the label: 21 prefix characters, 15 for WeatherResource and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WeatherResource").append(')')
    }

    /**
     * A missing key leaves its property null, a duplicate key keeps the last value read, and
     * unknown keys are dropped.
     */
    override fun fromJson(reader: JsonReader): WeatherResource? {
        var isDay: Boolean? = null
        var bgColor: String? = null
        var current: CurrentEntity? = null
        var hourly: List<HourlyEntity>? = null
        var daily: List<DailyEntity>? = null
        // beginObject requires a JSON object, so a bare JSON null fails here rather than returning
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name pending, so the name is skipped before
                    // its value, which may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isDay = nullableBooleanAdapter.fromJson(reader)
                1 -> bgColor = nullableStringAdapter.fromJson(reader)
                2 -> current = nullableCurrentEntityAdapter.fromJson(reader)
                3 -> hourly = nullableListOfHourlyEntityAdapter.fromJson(reader)
                4 -> daily = nullableListOfDailyEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WeatherResource(
            isDay = isDay,
            bgColor = bgColor,
            current = current,
            hourly = hourly,
            daily = daily,
        )
    }

    /**
     * Throws on a null WeatherResource; callers that need null output must wrap this adapter with
     * nullSafe(). Null properties inside are passed to their delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value: WeatherResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDay")
        nullableBooleanAdapter.toJson(writer, value.isDay)
        writer.name("bgColor")
        nullableStringAdapter.toJson(writer, value.bgColor)
        writer.name("current")
        nullableCurrentEntityAdapter.toJson(writer, value.current)
        writer.name("hourly")
        nullableListOfHourlyEntityAdapter.toJson(writer, value.hourly)
        writer.name("daily")
        nullableListOfDailyEntityAdapter.toJson(writer, value.daily)
        writer.endObject()
    }
}
