/*
 * Reads and writes WidgetImageCarouselResource as a JSON object with the keys id, imageUrl and
 * routeUrl. fromJson fills locals that start null and skips unknown keys together with their
 * values. It always constructs the object directly, so a missing key leaves its field null. toJson
 * writes the three keys in a fixed order.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetImageCarouselResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetImageCarouselResource>() {

    /**
     * Indexes 0 to 2 match the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "imageUrl",
            "routeUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Serves both imageUrl and routeUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("WidgetImageCarouselResource").append(')')
        }

    override fun fromJson(reader: JsonReader): WidgetImageCarouselResource {
        var id: Int? = null
        var imageUrl: String? = null
        var routeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id that cannot be read as an int without loss, such as 1.5, makes the reader
                // throw rather than round.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> routeUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WidgetImageCarouselResource(
            id = id,
            imageUrl = imageUrl,
            routeUrl = routeUrl,
        )
    }

    /**
     * Each of the three keys is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetImageCarouselResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("routeUrl")
        nullableStringAdapter.toJson(writer, value_.routeUrl)
        writer.endObject()
    }
}
