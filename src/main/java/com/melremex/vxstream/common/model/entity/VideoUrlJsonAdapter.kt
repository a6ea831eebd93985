/*
 * Converts VideoUrl objects to and from JSON objects whose keys are "videoUrl" and "adTagUrl".
 * fromJson records which keys appeared in a bit mask and uses it to choose between the plain
 * constructor and Kotlin's default-argument constructor. That constructor is found by reflection
 * once and cached for later calls. toJson always writes both keys, nulls included.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoUrlJsonAdapter(moshi: Moshi) : JsonAdapter<VideoUrl>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoUrl",
        "adTagUrl"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")
    @Volatile
    private var constructorRef: Constructor<VideoUrl>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("VideoUrl")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): VideoUrl? {
        reader.beginObject()
        var videoUrl: String? = null;
        var adTagUrl: String? = null;
        // All bits start set, and each key that is seen clears its bit. A key present with a JSON
        // null still clears the bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    adTagUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1 and 0x2 cleared gives -4, which happens only when both keys were
        // present. Example: only "videoUrl" gives -2, so the default path is taken.
        if (mask == -4) {
            return VideoUrl(
                videoUrl = videoUrl,
                adTagUrl = adTagUrl
            )
        }
        // The synthetic constructor takes the mask as an extra argument, and each set bit makes
        // that parameter use its declared default of null.
        val localConstructor: Constructor<VideoUrl> = this.constructorRef ?: VideoUrl::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
        return localConstructor.newInstance(
            videoUrl, adTagUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoUrl?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("adTagUrl")
        nullableStringAdapter.toJson(writer, value.adTagUrl)
        writer.endObject()
    }
}
