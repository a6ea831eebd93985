/*
 * Reads and writes VideoLiveUrl as a JSON object with keys url, hasDrm and dvrDuration, each
 * through a nullable adapter fetched once from the Moshi instance. fromJson uses a bit mask to
 * record which keys appeared. When all three appeared it builds the object through the plain
 * constructor; otherwise it uses the defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes the three keys in the same order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLiveUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoLiveUrl>() {
    /**
     * The position of each name here is the index selectName returns, and it picks the mask bit:
     * url is index 0 and bit 1, hasDrm is 1 and bit 2, dvrDuration is 2 and bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "hasDrm", "dvrDuration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasDrm")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "dvrDuration")

    /**
     * Looked up on the first reflective call and reused after that; volatile makes the stored
     * reference visible to other threads, and two threads racing here may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLiveUrl>? = null

    override fun toString(): String {
        // The capacity 34 is the exact length of GeneratedJsonAdapter(VideoLiveUrl).
        val result = buildString(34) {
            append("GeneratedJsonAdapter(").append("VideoLiveUrl").append(')') }
        return result
    }

    override fun fromJson(reader: JsonReader): VideoLiveUrl {

        var url: String? = null

        var hasDrm: Boolean? = null

        var dvrDuration: Long? = null


        // Starts with every bit set; each key read clears its bit even when its value is JSON
        // null, and a repeated key overwrites the value without changing the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    hasDrm = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    dvrDuration = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low three bits cleared means every key arrived; with just url present the mask
        // is 0xfffffffe, so the reflective branch runs and bits 2 and 4 tell it which arguments
        // take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val readUrl = url
            val readHasDrm = hasDrm

            return VideoLiveUrl(
                url = readUrl,
                hasDrm = readHasDrm,
                dvrDuration = dvrDuration
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the values read
            // and the mask of missing ones.
            val localConstructor: Constructor<VideoLiveUrl> = this.constructorRef ?:
            VideoLiveUrl::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                hasDrm,
                dvrDuration,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoLiveUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("hasDrm")
        nullableBooleanAdapter.toJson(writer, value_.hasDrm)

        writer.name("dvrDuration")
        nullableLongAdapter.toJson(writer, value_.dvrDuration)

        writer.endObject()
    }
}
