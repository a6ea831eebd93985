/*
 * Reads and writes Property as a JSON object with a single "text" field, using a nullable string
 * adapter taken from the given Moshi instance. fromJson skips unknown names; when "text" never
 * appears, it builds Property through the constructor that applies defaults, found by reflection
 * and cached in constructorRef. toJson always writes "text", even when it is null, and rejects a
 * null Property.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {
    /**
     * In selectName, index 0 means "text"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    @Volatile
    private var constructorRef: Constructor<Property>? = null

    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Property").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Property? {
        var text: String? = null
        // Bit 0 is cleared once "text" has been read; otherwise the default constructor is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // still bypasses the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"a"} leaves mask0 at 0xfffffffe, so the plain constructor is called; {}
        // keeps -1, and its set bit 0 tells the reflective constructor to apply the default for
        // text.
        if (mask0 == 0xfffffffe.toInt()) {
            return Property(text)
        } else {
            val localConstructor: Constructor<Property> = this.constructorRef ?:
            Property::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(text,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
