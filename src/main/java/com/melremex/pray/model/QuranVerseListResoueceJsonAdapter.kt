/*
 * Converts QuranVerseListResouece objects to and from JSON objects with Moshi. Delegate adapters
 * for each property type are resolved once from the supplied Moshi instance and reused on every
 * call. fromJson fills nullable locals in whatever order keys arrive and builds the object at the
 * end, while toJson writes all five keys in a fixed order.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melremex.pray.model.entity.HeaderInfo
import com.melremex.pray.model.entity.RecitationEntity
import com.melremex.pray.model.entity.VersesItemEntity

class QuranVerseListResoueceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuranVerseListResouece>() {
    /**
     * Order here must match the branches in fromJson: selectName returns 0 for headerInfo through
     * 4 for audioUrl, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "recitation", "imageUrl", "items",
        "audioUrl")

    private val nullableHeaderInfoAdapter: JsonAdapter<HeaderInfo?> =
        moshi.adapter(HeaderInfo::class.java, emptySet(), "headerInfo")

    private val nullableRecitationEntityAdapter: JsonAdapter<RecitationEntity?> =
        moshi.adapter(RecitationEntity::class.java, emptySet(), "recitation")

    /**
     * This one adapter also serves audioUrl; the name argument only labels the lookup in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableListOfVersesItemEntityAdapter: JsonAdapter<List<VersesItemEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VersesItemEntity::class.java),
            emptySet(), "items")

    /**
     * Capacity 44 is the exact label length: 21 prefix characters, 22 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QuranVerseListResouece").append(')')
    }

    /**
     * Every property is optional: an absent key leaves its local null, and a repeated key keeps
     * the last value read.
     */
    override fun fromJson(reader: JsonReader): QuranVerseListResouece? {
        var headerInfo: HeaderInfo? = null
        var recitation: RecitationEntity? = null
        var imageUrl: String? = null
        var items: List<VersesItemEntity>? = null
        var audioUrl: String? = null
        // beginObject requires a JSON object, so a bare JSON null fails here instead of producing
        // a null result.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value, however nested, are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> headerInfo = nullableHeaderInfoAdapter.fromJson(reader)
                1 -> recitation = nullableRecitationEntityAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> items = nullableListOfVersesItemEntityAdapter.fromJson(reader)
                4 -> audioUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QuranVerseListResouece(
            headerInfo = headerInfo,
            recitation = recitation,
            imageUrl = imageUrl,
            items = items,
            audioUrl = audioUrl,
        )
    }

    /**
     * Null properties are allowed, but the object itself must not be null; whether null properties
     * appear as explicit nulls depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: QuranVerseListResouece?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerInfo")
        nullableHeaderInfoAdapter.toJson(writer, value.headerInfo)
        writer.name("recitation")
        nullableRecitationEntityAdapter.toJson(writer, value.recitation)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("items")
        nullableListOfVersesItemEntityAdapter.toJson(writer, value.items)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.endObject()
    }
}
