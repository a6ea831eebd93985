/*
 * Converts Notification to and from JSON objects with Moshi. fromJson reads known keys through
 * per-type delegate adapters and records in a bitmask which of the six fields appeared. It then
 * builds the result with the primary constructor when all six were present, or otherwise with
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and caches in
 * constructorRef. toJson writes all six fields in declaration order and rejects a null value.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * Key order here fixes the indices returned by selectName, which the when branches in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "imageUrl", "title", "description", "date", "video")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableEpisodeAdapter: JsonAdapter<Episode?> =
        moshi.adapter(Episode::class.java, emptySet(), "video")

    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("Notification").append(')') }

    override fun fromJson(reader: JsonReader): Notification {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var description: String? = null
        var date: Long? = null
        var video: Episode? = null
        // All bits start set; each key read clears its own bit, so a bit still set means that
        // parameter was absent and must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit; a repeated
                    // key overwrites the earlier value.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    video = nullableEpisodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Only the low six bits cleared means every key appeared. Example: with just id and title,
        // mask0 is 0xfffffffa and the else branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return Notification(
                id = id,
                imageUrl = imageUrl,
                title = title,
                description = description,
                date = date,
                video = video
            )
        } else {
            // The synthetic constructor takes the six values, the mask telling it which to replace
            // with defaults, and a marker argument; here every default is null.
            val localConstructor: Constructor<Notification> = this.constructorRef ?:
            Notification::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                Episode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                imageUrl,
                title,
                description,
                date,
                video,
                mask0,
                null
            )
        }
    }

    /**
     * Each name is always written; null values go through the nullable adapters, so whether they
     * appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Notification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("video")
        nullableEpisodeAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
