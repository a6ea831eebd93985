/*
 * Reads and writes WidgetPrayerTimeAndWeatherResource as a JSON object with the keys temperature,
 * temperatureFeel and weatherImage. fromJson walks the object once, matches each key against the
 * options table and hands its value to a nullable Double or String adapter taken from the Moshi
 * instance. toJson writes the same three keys in a fixed order with the same adapters.
 */
package com.melremex.pray.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetPrayerTimeAndWeatherResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetPrayerTimeAndWeatherResource>() {
    /**
     * The order of the keys here sets the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("temperature", "temperatureFeel", "weatherImage")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "temperature")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "weatherImage")

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("WidgetPrayerTimeAndWeatherResource")
            append(')')
        }


    override fun fromJson(reader: JsonReader): WidgetPrayerTimeAndWeatherResource {
        // Keys that are absent from the input leave these values null, and the resource's nullable
        // fields accept that.
        var temperature: Double? = null
        var temperatureFeel: Double? = null
        var weatherImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> temperature = nullableDoubleAdapter.fromJson(reader)
                1 -> temperatureFeel = nullableDoubleAdapter.fromJson(reader)
                2 -> weatherImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so the reader stays
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WidgetPrayerTimeAndWeatherResource(
                temperature = temperature,
                temperatureFeel = temperatureFeel,
                weatherImage = weatherImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetPrayerTimeAndWeatherResource?) {
        if (value_ == null) {
            // A null resource is rejected here rather than written; only a nullSafe wrapper
            // handles it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temperature")
        nullableDoubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureFeel")
        nullableDoubleAdapter.toJson(writer, value_.temperatureFeel)
        writer.name("weatherImage")
        nullableStringAdapter.toJson(writer, value_.weatherImage)
        writer.endObject()
    }
}
