/*
 * Reads and writes SendAppRatingRequest JSON with a required liked boolean and an optional
 * reviewText string. fromJson fails when liked is null or missing. Because liked has no default,
 * the mask tracks only reviewText. When reviewText is absent, the object is built through a cached
 * reflective defaults constructor. toJson writes both keys in a fixed order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendAppRatingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendAppRatingRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "liked",
            "reviewText",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "liked")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reviewText")

    @Volatile
    private var constructorRef: Constructor<SendAppRatingRequest>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("SendAppRatingRequest").append(')')
        }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): SendAppRatingRequest {
        var liked: Boolean? = null
        var reviewText: String? = null
        @Suppress("LocalVariableName")
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the delegate throws a JsonDataException naming liked instead of
                    // storing null.
                    liked =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("liked", "liked", reader)
                }

                1 -> {
                    reviewText = nullableStringAdapter.fromJson(reader)
                    // Assigning 0xFFFFFFFD equals clearing bit 1 of -1, since no other branch
                    // changes the mask.
                    mask0 = 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when reviewText appeared. For {"liked":true} the mask stays -1, so the
        // defaults constructor runs and reviewText takes its default. In both branches a missing
        // liked throws missingProperty.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SendAppRatingRequest(
                liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
                reviewText = reviewText,
            )
        } else {
            // Cached after the first lookup; the parameters are liked, reviewText, the defaults
            // mask, and a marker passed as null.
            val localConstructor: Constructor<SendAppRatingRequest> =
                this.constructorRef ?:
                    SendAppRatingRequest::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                liked ?: throw Util.missingProperty("liked", "liked", reader),
                reviewText,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendAppRatingRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("reviewText")
        nullableStringAdapter.toJson(writer, value_.reviewText)
        writer.endObject()
    }
}
