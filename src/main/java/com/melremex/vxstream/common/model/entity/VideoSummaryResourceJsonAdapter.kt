/*
 * Converts VideoSummaryResource to and from a JSON object with nine keys named after its
 * properties. The four nullable adapters are fetched once and shared by properties of the same
 * type: the Long one serves id and lastSec, the Int one serves both indexes, and the String one
 * serves all four text fields. fromJson records in mask0 which keys were seen and then chooses
 * between the primary constructor and a cached reflective defaults constructor. toJson writes
 * every key in the declared order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSummaryResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoSummaryResource>() {
    /**
     * The index in this list is what selectName returns and fixes the mask bit: key n clears bit 2
     * to the power n, so mobileHorizontalThumbnailUrl at index 8 clears 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "videoType", "title",
        "videoIndex", "seasonIndex", "lastSec", "webThumbnailUrl", "mobileVerticalThumbnailUrl",
        "mobileHorizontalThumbnailUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * Moshi's enum handling matches JSON strings to VideoType constant names and throws
     * JsonDataException on a string that fits none.
     */
    private val nullableVideoTypeAdapter: JsonAdapter<VideoType?> =
        moshi.adapter(VideoType::class.java, emptySet(), "videoType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "videoIndex")

    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSummaryResource>? = null

    override fun toString(): String {
        // 42 is the exact length of GeneratedJsonAdapter(VideoSummaryResource).
        val result = buildString(42) {
            append("GeneratedJsonAdapter(").append("VideoSummaryResource").append(')') }
        return result
    }

    override fun fromJson(reader: JsonReader): VideoSummaryResource {

        var id: Long? = null

        var videoType: VideoType? = null

        var title: String? = null

        var videoIndex: Int? = null

        var seasonIndex: Int? = null

        var lastSec: Long? = null

        var webThumbnailUrl: String? = null

        var mobileVerticalThumbnailUrl: String? = null

        var mobileHorizontalThumbnailUrl: String? = null


        // All bits are set at the start; each matched key clears its own bit even when the JSON
        // value is null, and a key seen twice keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    videoType = nullableVideoTypeAdapter.fromJson(reader)

                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    videoIndex = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    seasonIndex = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    lastSec = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    webThumbnailUrl = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    mobileVerticalThumbnailUrl = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    mobileHorizontalThumbnailUrl = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (256.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject expects the whole object consumed, which the loop ensures by skipping unknown
        // names together with their values.
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, so this branch runs only when all nine
        // keys were present.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val readId = id
            val readVideoType = videoType
            val readTitle = title
            val readVideoIndex = videoIndex
            val readSeasonIndex = seasonIndex
            val readLastSec = lastSec
            val readWebThumbnailUrl = webThumbnailUrl
            val readMobileVerticalThumbnailUrl = mobileVerticalThumbnailUrl

            return VideoSummaryResource(
                id = readId,
                videoType = readVideoType,
                title = readTitle,
                videoIndex = readVideoIndex,
                seasonIndex = readSeasonIndex,
                lastSec = readLastSec,
                webThumbnailUrl = readWebThumbnailUrl,
                mobileVerticalThumbnailUrl = readMobileVerticalThumbnailUrl,
                mobileHorizontalThumbnailUrl = mobileHorizontalThumbnailUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the values read
            // and the mask of missing ones.
            val localConstructor: Constructor<VideoSummaryResource> = this.constructorRef ?:
            VideoSummaryResource::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                VideoType::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the parameter list looked up above: nine property values, then
            // the mask, then null for the marker. For input with only id and title the mask is -1
            // with bits 1 and 4 cleared, 0xfffffffa, so the other seven properties take their
            // declared default. Since every declared default is null, a missing key and an
            // explicit null produce the same object.
            return localConstructor.newInstance(
                id,
                videoType,
                title,
                videoIndex,
                seasonIndex,
                lastSec,
                webThumbnailUrl,
                mobileVerticalThumbnailUrl,
                mobileHorizontalThumbnailUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, null or not; whether a null pair reaches the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VideoSummaryResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("videoType")
        nullableVideoTypeAdapter.toJson(writer, value_.videoType)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("videoIndex")
        nullableIntAdapter.toJson(writer, value_.videoIndex)

        writer.name("seasonIndex")
        nullableIntAdapter.toJson(writer, value_.seasonIndex)

        writer.name("lastSec")
        nullableLongAdapter.toJson(writer, value_.lastSec)

        writer.name("webThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.webThumbnailUrl)

        writer.name("mobileVerticalThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.mobileVerticalThumbnailUrl)

        writer.name("mobileHorizontalThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.mobileHorizontalThumbnailUrl)

        writer.endObject()
    }
}
