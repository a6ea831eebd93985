/*
 * Converts Season objects to and from JSON objects with Moshi. Reading matches each key against a
 * prebuilt options table, hands the value to one of five typed adapters built from the Moshi
 * instance, and records in a bit mask which keys appeared. When every key appeared, the primary
 * constructor is called directly. Otherwise a defaults constructor found by reflection is called
 * with the mask, so absent properties get their declared defaults. Writing emits all eight keys in
 * a fixed order through the same adapters.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "seriesId", "titleKey", "title", "seasonIndex", "videos", "isRealData",
            "isTrailer")

    /**
     * Shared by id and seriesId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "titleKey")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "seasonIndex")
    private val nullableListOfEpisodeAdapter: JsonAdapter<List<Episode>?> = moshi.adapter<List<Episode>?>(Types.newParameterizedType(List::class.java, Episode::class.java), emptySet(), "videos")
    /**
     * Used for isRealData and isTrailer; a null result from it is turned into an error in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isRealData")

    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(Season)")
            .toString()

    /**
     * Cached after the first read with missing keys, so the reflective lookup is not repeated;
     * volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Season>? = null

    override fun fromJson(reader: JsonReader): Season {
        var id: Long? = null
        var seriesId: Long? = null
        var titleKey: String? = null
        var title: String? = null
        var seasonIndex: Int? = null
        var videos: List<Episode>? = null
        var isRealData: Boolean? = false
        var isTrailer: Boolean? = false
        // Starts with all bits set; each key read clears its bit (id is bit 0, isTrailer bit 7),
        // so bits still set mark absent properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    seriesId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    titleKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    seasonIndex = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    videos = this.nullableListOfEpisodeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // A JSON null here raises an error naming the key and reader path instead of
                    // falling back to the default.
                    isRealData = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRealData",
                            "isRealData", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isTrailer = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrailer",
                            "isTrailer", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so every key was present; the !! holds
        // because both flags start false and are only overwritten with non-null values.
        if (mask0 == -256) {
            return Season(
                id = id,
                seriesId = seriesId,
                titleKey = titleKey,
                title = title,
                seasonIndex = seasonIndex,
                videos = videos,
                isRealData = isRealData!!,
                isTrailer = isTrailer!!
            )
        } else {
            // Example: JSON lacking only "title" leaves mask0 at -248 (-256 plus 8), so title gets
            // its declared default and the other properties take the values read.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Synthetic defaults constructor: the nine properties, then the mask and the marker
                constructorRef = Season::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                        List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef!!.newInstance(id, seriesId, titleKey, title, seasonIndex, videos, isRealData, isTrailer, 0,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Season?) {
        // Null Season values are rejected; wrap this adapter with nullSafe to write them.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)

        writer.name("seriesId")
        this.nullableLongAdapter.toJson(writer, value_.seriesId)

        writer.name("titleKey")
        this.nullableStringAdapter.toJson(writer, value_.titleKey)

        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("seasonIndex")
        this.nullableIntAdapter.toJson(writer, value_.seasonIndex)

        writer.name("videos")
        this.nullableListOfEpisodeAdapter.toJson(writer, value_.videos)

        writer.name("isRealData")
        this.booleanAdapter.toJson(writer, value_.isRealData)

        writer.name("isTrailer")
        this.booleanAdapter.toJson(writer, value_.isTrailer)

        writer.endObject()
    }}
