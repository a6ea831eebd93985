/*
 * Parses and writes CurrentEntity as a JSON object with seven keys. fromJson matches each key
 * against the options table, stores the decoded value in a local and builds the entity once the
 * object closes, so absent keys stay null. toJson writes all seven keys in a fixed order. The
 * nested temperature, temperature feel and wind objects go to adapters that Moshi resolves for
 * those entity types when this adapter is constructed.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi Generated JSON Adapter for Entity class [CurrentEntity]
 * */


class CurrentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEntity>(){
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it: "temperature" is 0 and "localtime" is 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("temperature", "temperatureFeel", "weatherIcon", "humidity", "rainChance", "wind", "localtime")


    private val nullableTemperatureEntityAdapter =
        moshi.adapter<TemperatureEntity?>(TemperatureEntity::class.java, emptySet(), "temperature")
    private val nullableTemperatureFeelEntityAdapter =
        moshi.adapter<TemperatureFeelEntity?>(TemperatureFeelEntity::class.java, emptySet(), "temperatureFeel")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "weatherIcon")
    /**
     * This one Int adapter serves both humidity and rainChance, just as the String adapter above
     * serves both weatherIcon and localtime.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "humidity")
    private val nullableWindEntityAdapter =
        moshi.adapter<WindEntity?>(WindEntity::class.java, emptySet(), "wind")

    /**
     * The capacity 35 matches the output length: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "CurrentEntity" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CurrentEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentEntity {
        var temperature: TemperatureEntity? = null
        var temperatureFeel: TemperatureFeelEntity? = null
        var weatherIcon: String? = null
        var humidity: Int? = null
        var rainChance: Int? = null
        var wind: WindEntity? = null
        var localtime: String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)){
                -1->{
                    // selectName leaves an unknown key unread, so both the name and its value are
                    // skipped before the loop checks for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0-> temperature = nullableTemperatureEntityAdapter.fromJson(reader)
                1-> temperatureFeel = nullableTemperatureFeelEntityAdapter.fromJson(reader)
                2-> weatherIcon = nullableStringAdapter.fromJson(reader)
                3-> humidity = nullableIntAdapter.fromJson(reader)
                4-> rainChance = nullableIntAdapter.fromJson(reader)
                5-> wind = nullableWindEntityAdapter.fromJson(reader)
                6-> localtime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CurrentEntity(temperature = temperature, temperatureFeel = temperatureFeel, weatherIcon = weatherIcon, humidity = humidity, rainChance = rainChance, wind = wind, localtime = localtime)
    }

    override fun toJson(writer: JsonWriter, value: CurrentEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named before its value is written, so whether null properties appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("temperature")
        nullableTemperatureEntityAdapter.toJson(writer, value.temperature)
        writer.name("temperatureFeel")
        nullableTemperatureFeelEntityAdapter.toJson(writer, value.temperatureFeel)
        writer.name("weatherIcon")
        nullableStringAdapter.toJson(writer, value.weatherIcon)
        writer.name("humidity")
        nullableIntAdapter.toJson(writer, value.humidity)
        writer.name("rainChance")
        nullableIntAdapter.toJson(writer, value.rainChance)
        writer.name("wind")
        nullableWindEntityAdapter.toJson(writer, value.wind)
        writer.name("localtime")
        nullableStringAdapter.toJson(writer, value.localtime)
        writer.endObject()
    }
}
