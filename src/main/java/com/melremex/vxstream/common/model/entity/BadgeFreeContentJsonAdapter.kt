/*
 * Converts a BadgeFreeContent to and from a JSON object, using one nullable-string adapter for all
 * three of its string properties. fromJson records in a bitmask which keys appeared in the input.
 * When all three appeared, it calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor through reflection, so absent properties keep their declared defaults. That
 * constructor is looked up on first need and cached in constructorRef, and toJson writes all three
 * names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeFreeContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeFreeContent>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "text", "textColor")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * This is set after the first reflective lookup; two threads that race may both do the lookup,
     * and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<BadgeFreeContent>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BadgeFreeContent").append(')')
    }

    override fun fromJson(reader: JsonReader): BadgeFreeContent {
        var backgroundColor: String? = null
        var text: String? = null
        var textColor: String? = null
        // Each bit that is still set marks a property left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // backgroundColor
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is passed to
                    // the constructor instead of the property's default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // text
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // textColor
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were seen; for
        // example, input {"text":"x"} leaves mask0 at 0xfffffffd with bits 0 and 2 still set, so
        // the reflective path runs and backgroundColor and textColor take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BadgeFreeContent(
                backgroundColor = backgroundColor,
                text = text,
                textColor = textColor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BadgeFreeContent> = this.constructorRef
                ?: BadgeFreeContent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 becomes the constructor's defaults bitmask, and the trailing null fills the
            // marker parameter that only distinguishes this synthetic signature.
            localConstructor.newInstance(backgroundColor, text, textColor, mask0, /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BadgeFreeContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
