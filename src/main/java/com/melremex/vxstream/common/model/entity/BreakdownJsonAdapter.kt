/*
 * Moshi adapter that turns a JSON object into a Breakdown and back. fromJson matches each key
 * against a fixed options table and decodes its value with a delegate adapter for that type. It
 * also clears one bit in mask0 for each property seen. The mask then decides between calling the
 * Breakdown constructor directly and calling its defaults-aware constructor by reflection, which
 * is cached in constructorRef. toJson writes the same eighteen names in table order through the
 * same delegates, so apart from that cached constructor the adapter keeps no state between calls.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Breakdown>() {
    /**
     * Order matters: selectName returns the position of the matched name in this table, and that
     * position is the case number in fromJson's when block. Adding or reordering a name means
     * changing the cases and their mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "titleKey", "title", "index", "code", "contentType", "videoType", "orientationType",
        "breakdownType", "genreId", "seriesId", "fragmentResource", "seriesResources",
        "sortType", "itemCount", "viewAll", "contentResources", "videoResources")

    /**
     * Each delegate serves every property of its type; this one handles id, genreId and seriesId.
     * The name given to moshi.adapter is just that of the first property using it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "titleKey")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    private val nullableEpisodeAdapter: JsonAdapter<Episode?> =
        moshi.adapter(Episode::class.java, emptySet(), "fragmentResource")

    private val nullableSeriesAdapter: JsonAdapter<Series?> =
        moshi.adapter(Series::class.java, emptySet(), "seriesResources")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "viewAll")

    /**
     * A parameterized List<Series> type makes each element decode through the Series adapter,
     * while the list itself may still be null.
     */
    private val nullableListOfSeriesAdapter: JsonAdapter<List<Series>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Series::class.java),
            emptySet(), "contentResources")

    private val nullableListOfEpisodeAdapter: JsonAdapter<List<Episode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Episode::class.java),
            emptySet(), "videoResources")

    /**
     * Reflective constructor cached after first use. Volatile makes a value stored by one thread
     * visible to others; two threads racing here may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<Breakdown>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Breakdown)"

    override fun fromJson(reader: JsonReader): Breakdown {
        var id: Long? = null
        var titleKey: String? = null
        var title: String? = null
        var index: Int? = null
        var code: String? = null
        var contentType: String? = null
        var videoType: String? = null
        var orientationType: String? = null
        var breakdownType: String? = null
        var genreId: Long? = null
        var seriesId: Long? = null
        var fragmentResource: Episode? = null
        var seriesResources: Series? = null
        var sortType: String? = null
        var itemCount: Int? = null
        var viewAll: Boolean? = null
        var contentResources: List<Series>? = null
        var videoResources: List<Episode>? = null
        // All bits start set, and each matched key clears its bit, so a bit still set at the end
        // means that property was absent and its Kotlin default applies. A key present with a JSON
        // null value still clears its bit, so an explicit null overrides the default. Bit 16
        // (65536) is never cleared because it belongs to a constructor parameter with no JSON
        // name, which is why contentResources uses bit 17 and videoResources bit 18.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and the later value wins; its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    titleKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    videoType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    orientationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    breakdownType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    genreId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    seriesId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    fragmentResource = nullableEpisodeAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    seriesResources = nullableSeriesAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    sortType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    viewAll = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    contentResources = nullableListOfSeriesAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                17 -> {
                    videoResources = nullableListOfEpisodeAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff90000 has bits 0–15, 17 and 18 clear, which happens only when all 18 names
        // appeared, so the direct call leaves just the unnamed parameter to its default. Example:
        // JSON with only id and title gives -1 & ~1 & ~4 = 0xfffffffa, which takes the reflective
        // branch below.
        if (mask0 == 0xfff90000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Breakdown(
                id = id,
                titleKey = titleKey,
                title = title,
                index = index,
                code = code,
                contentType = contentType,
                videoType = videoType,
                orientationType = orientationType,
                breakdownType = breakdownType,
                genreId = genreId,
                seriesId = seriesId,
                fragmentResource = fragmentResource,
                seriesResources = seriesResources,
                sortType = sortType,
                itemCount = itemCount,
                viewAll = viewAll,
                contentResources = contentResources,
                videoResources = videoResources
            )
        } else {
            // The parameter list is the 19 Breakdown properties in declaration order, including
            // the extra Boolean in seventeenth place, followed by the Int mask and the marker
            // type. These types must match exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<Breakdown> = this.constructorRef ?:
            Breakdown::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Episode::class.java,
                Series::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Every parameter whose mask bit is still set receives its declared default instead of
            // the value passed. The null in seventeenth place fills the unnamed Boolean, whose bit
            // 16 is always set, and the final null fills the marker slot. An empty object {}
            // leaves mask0 at -1, so every property gets its default.
            return localConstructor.newInstance(
                id,
                titleKey,
                title,
                index,
                code,
                contentType,
                videoType,
                orientationType,
                breakdownType,
                genreId,
                seriesId,
                fragmentResource,
                seriesResources,
                sortType,
                itemCount,
                viewAll,
                null,
                contentResources,
                videoResources,
                mask0,
                null)
        }
    }

    /**
     * Writes all 18 names in options order, each value through its delegate, so nested Episode and
     * Series objects and lists go through their own adapters; the parameter with no JSON name is
     * not written. Null property values go through the writer's null handling, so whether those
     * names appear depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Breakdown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("titleKey")
        nullableStringAdapter.toJson(writer, value_.titleKey)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("videoType")
        nullableStringAdapter.toJson(writer, value_.videoType)
        writer.name("orientationType")
        nullableStringAdapter.toJson(writer, value_.orientationType)
        writer.name("breakdownType")
        nullableStringAdapter.toJson(writer, value_.breakdownType)
        writer.name("genreId")
        nullableLongAdapter.toJson(writer, value_.genreId)
        writer.name("seriesId")
        nullableLongAdapter.toJson(writer, value_.seriesId)
        writer.name("fragmentResource")
        nullableEpisodeAdapter.toJson(writer, value_.fragmentResource)
        writer.name("seriesResources")
        nullableSeriesAdapter.toJson(writer, value_.seriesResources)
        writer.name("sortType")
        nullableStringAdapter.toJson(writer, value_.sortType)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.name("viewAll")
        nullableBooleanAdapter.toJson(writer, value_.viewAll)
        writer.name("contentResources")
        nullableListOfSeriesAdapter.toJson(writer, value_.contentResources)
        writer.name("videoResources")
        nullableListOfEpisodeAdapter.toJson(writer, value_.videoResources)
        writer.endObject()
    }
}
