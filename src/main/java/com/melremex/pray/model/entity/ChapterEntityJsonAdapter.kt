/*
 * Converts between a JSON object with "id" and "title" keys and a ChapterEntity, handing each
 * value to a nullable Int or String adapter obtained once from the Moshi instance. Reading
 * collects the two values into locals before building the entity, and writing emits both keys in a
 * fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi Generated JSON Adapter for Entity class [ChapterEntity]
 * */


class ChapterEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterEntity>(){
    /**
     * The index of each name here is what selectName returns, so "id" is 0 and "title" is 1, and
     * reordering this list requires changing the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id","title")

    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChapterEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ChapterEntity {
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)){
                -1->{
                    // selectName does not consume an unknown key, so skipping both the name and
                    // its value leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0-> id = nullableIntAdapter.fromJson(reader)
                1-> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChapterEntity(id = id, title = title )
    }

    override fun toJson(writer: JsonWriter, value: ChapterEntity?) {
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
