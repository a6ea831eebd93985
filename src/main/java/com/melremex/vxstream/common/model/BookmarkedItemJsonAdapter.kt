/*
 * Converts BookmarkedItem to and from JSON with Moshi, delegating strings and ints to adapters
 * taken from the given Moshi instance. Reading walks the object's names, matching each by index
 * against a fixed option list, and builds the item only after endObject, so every required int is
 * checked at that point. Writing emits the four fields in a fixed order.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkedItemJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkedItem>() {
    /**
     * Indexes 0 to 3 here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("parentSurahName", "suraId", "verseId", "verseNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "parentSurahName")

    /**
     * One int adapter serves all three int fields, and "suraId" only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "suraId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookmarkedItem").append(')') }

    override fun fromJson(reader: JsonReader): BookmarkedItem {
        var parentSurahName: String? = null
        // Nullable locals let a missing field be told apart from one that is present.
        var suraId: Int? = null
        var verseId: Int? = null
        var verseNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parentSurahName = nullableStringAdapter.fromJson(reader)
                // A JSON null for an int field fails at once, whereas a missing field fails only
                // after the object ends.
                1 -> suraId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suraId",
                        "suraId", reader)
                2 -> verseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verseId",
                        "verseId", reader)
                3 -> verseNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verseNo",
                        "verseNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"suraId":2,"verseId":5,"verseNo":5,"x":1} gives parentSurahName null and
        // skips "x", while leaving out verseNo throws missingProperty.
        return BookmarkedItem(
            parentSurahName = parentSurahName,
            suraId = suraId ?: throw Util.missingProperty("suraId", "suraId", reader),
            verseId = verseId ?: throw Util.missingProperty("verseId", "verseId", reader),
            verseNo = verseNo ?: throw Util.missingProperty("verseNo", "verseNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkedItem?) {
        if (value_ == null) {
            // Only a null item is rejected here, and the message points to nullSafe for writing
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentSurahName")
        nullableStringAdapter.toJson(writer, value_.parentSurahName)
        writer.name("suraId")
        intAdapter.toJson(writer, value_.suraId)
        writer.name("verseId")
        intAdapter.toJson(writer, value_.verseId)
        writer.name("verseNo")
        intAdapter.toJson(writer, value_.verseNo)
        writer.endObject()
    }
}
