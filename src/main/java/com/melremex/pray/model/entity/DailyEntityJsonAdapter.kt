/*
 * Turns a JSON object into a DailyEntity and back by matching each of six keys to a delegate
 * adapter obtained from Moshi at construction. Reading walks the object key by key, keeping each
 * value in a local until the object ends, and then builds the entity. Writing emits the six keys
 * in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DailyEntity>() {
    /**
     * The order of keys here sets the indices that selectName returns in fromJson, so reordering
     * this list must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "temperatureMin",
            "temperatureMax", "weatherIcon", "humidity", "rainChance")

    /**
     * Shared by both string fields, time and weatherIcon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "time")

    private val nullableTemperatureMinEntityAdapter: JsonAdapter<TemperatureMinEntity?> =
            moshi.adapter(TemperatureMinEntity::class.java, emptySet(), "temperatureMin")

    private val nullableTemperatureMaxEntityAdapter: JsonAdapter<TemperatureMaxEntity?> =
            moshi.adapter(TemperatureMaxEntity::class.java, emptySet(), "temperatureMax")

    /**
     * Uses the boxed Int type so a JSON null maps to null. It is also reused for rainChance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "humidity")

    override fun toString(): String = "GeneratedJsonAdapter(DailyEntity)"

    override fun fromJson(reader: JsonReader): DailyEntity {
        reader.beginObject()

        var time: String? = null
        var temperatureMin: TemperatureMinEntity? = null
        var temperatureMax: TemperatureMaxEntity? = null
        var weatherIcon: String? = null
        var humidity: Int? = null
        var rainChance: Int? = null

        // A key repeated in the input is read again and the later value wins. A key never seen
        // leaves its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = nullableStringAdapter.fromJson(reader)
                1 -> temperatureMin = nullableTemperatureMinEntityAdapter.fromJson(reader)
                2 -> temperatureMax = nullableTemperatureMaxEntityAdapter.fromJson(reader)
                3 -> weatherIcon = nullableStringAdapter.fromJson(reader)
                4 -> humidity = nullableIntAdapter.fromJson(reader)
                5 -> rainChance = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No field is required, so an empty object {} yields an entity with all six fields null.
        return DailyEntity(
                time = time,
                temperatureMin = temperatureMin,
                temperatureMax = temperatureMax,
                weatherIcon = weatherIcon,
                humidity = humidity,
                rainChance = rainChance
        )
    }

    /**
     * Calls name for every key, then hands the value, null or not, to the same delegate used when
     * reading it.
     */
    override fun toJson(writer: JsonWriter, value_: DailyEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("temperatureMin")
        nullableTemperatureMinEntityAdapter.toJson(writer, value_.temperatureMin)
        writer.name("temperatureMax")
        nullableTemperatureMaxEntityAdapter.toJson(writer, value_.temperatureMax)
        writer.name("weatherIcon")
        nullableStringAdapter.toJson(writer, value_.weatherIcon)
        writer.name("humidity")
        nullableIntAdapter.toJson(writer, value_.humidity)
        writer.name("rainChance")
        nullableIntAdapter.toJson(writer, value_.rainChance)
        writer.endObject()
    }
}
