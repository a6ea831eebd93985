/*
 * Reads and writes VideoEntity as a JSON object with the keys id, code, title, duration and
 * durationCW. fromJson collects values into locals that start null, so a missing key and an
 * explicit null both give null. It calls the constructor directly without tracking which keys
 * appeared. toJson writes the five keys in a fixed order.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoEntity>() {

    /**
     * The index of each name is what selectName returns in fromJson, so reordering these requires
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "code",
            "title",
            "duration",
            "durationCW")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by code and title, as both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "code")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "duration")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("VideoEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): VideoEntity {
        var id: Long? = null
        var code: String? = null
        var title: String? = null
        var duration: Double? = null
        var durationCW: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one in the input wins.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> duration = nullableDoubleAdapter.fromJson(reader)
                4 -> durationCW = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoEntity(
            id = id,
            code = code,
            title = title,
            duration = duration,
            durationCW = durationCW,
        )
    }

    /**
     * Every key is written even when its value is null; whether it then appears in the output
     * depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: VideoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("durationCW")
        nullableDoubleAdapter.toJson(writer, value_.durationCW)
        writer.endObject()
    }
}
