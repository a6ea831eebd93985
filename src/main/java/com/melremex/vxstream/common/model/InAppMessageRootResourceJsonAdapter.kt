/*
 * Converts InAppMessageRootResource to and from a JSON object through Moshi. Reading matches each
 * key by index against two names and skips unknown keys. The message list is decoded through a
 * parameterized list adapter whose element type is InAppMessageEntity. Writing emits both keys in
 * a fixed order.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [InAppMessageRootResource].
 *
 * Uses [JsonReader.Options] to intern property names and avoid string allocations
 * during JSON deserialization.
 */
internal class InAppMessageRootResourceJsonAdapter(moshi: Moshi) :
        JsonAdapter<InAppMessageRootResource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "unreadCount")

    /**
     * The list type is built with Types.newParameterizedType because List<InAppMessageEntity> has
     * no class literal; a JSON null yields null rather than an empty list.
     */
    private val nullableListOfInAppMessageEntityAdapter:
            JsonAdapter<List<InAppMessageEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InAppMessageEntity::class.java),
            emptySet(), "messages")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadCount")

    override fun fromJson(reader: JsonReader): InAppMessageRootResource {
        var messages: List<InAppMessageEntity>? = null
        var unreadCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is messages and 1 is unreadCount, in the same order as options; a key that
            // appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> messages = nullableListOfInAppMessageEntityAdapter.fromJson(reader)
                1 -> unreadCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InAppMessageRootResource(
            messages = messages,
            unreadCount = unreadCount
        )
    }

    /**
     * A null root throws. A null messages or unreadCount is handed to its delegate, and the
     * writer's serializeNulls setting decides whether that key is written.
     */
    override fun toJson(writer: JsonWriter, value_: InAppMessageRootResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        nullableListOfInAppMessageEntityAdapter.toJson(writer, value_.messages)

        writer.name("unreadCount")
        nullableIntAdapter.toJson(writer, value_.unreadCount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppMessageRootResource)"
}
