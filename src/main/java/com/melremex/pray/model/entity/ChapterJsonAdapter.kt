/*
 * Reads and writes Chapter as a JSON object keyed "id" and "title", following the ChapterEntity
 * adapter field for field.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi Generated JSON Adapter for Entity class [Chapter]
 * */


class ChapterJsonAdapter(moshi: Moshi) : JsonAdapter<Chapter>(){
    private val options: JsonReader.Options =
        JsonReader.Options.of("id","title")

    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * The capacity 29 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 7 for
     * "Chapter" and 1 for ')'.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Chapter").append(')')
    }

    /**
     * Keys may arrive in any order, and a missing key leaves its property null. A repeated key
     * overwrites the earlier value, so {"id":1,"id":2} yields id 2.
     */
    override fun fromJson(reader: JsonReader): Chapter {
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                0-> id = nullableIntAdapter.fromJson(reader)
                1-> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Chapter(id = id, title = title )
    }

    /**
     * A null value is rejected rather than written as JSON null. The nullSafe() wrapper named in
     * the message is what handles null.
     */
    override fun toJson(writer: JsonWriter, value: Chapter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
