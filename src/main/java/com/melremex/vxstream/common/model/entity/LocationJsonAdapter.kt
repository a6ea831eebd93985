/*
 * Converts Location to and from a JSON object without reflection. fromJson walks the object's
 * keys, maps each one to an index through the options table and hands every value to one shared
 * Double? adapter, then builds Location through its primary constructor. toJson writes lat and
 * then lng through the same adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {

    /**
     * The position in this list is the index that selectName returns: 0 for lat, 1 for lng.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")


    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // lat
                    lat = nullableDoubleAdapter.fromJson(reader)
                }
                1 -> {
                    // lng
                    lng = nullableDoubleAdapter.fromJson(reader)
                }
                -1 -> {

                    // Keys outside the options table are dropped together with their values, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, and a repeated key keeps the last value read.
        return Location(
            lat = lat,
            lng = lng
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
