/*
 * Moshi adapter that turns a JSON object with an optional nextRequestAfter number into a CWDelay
 * and back. fromJson records in mask0 whether the key appeared. When it did not, the object is
 * built through the defaults-aware constructor, which is looked up once by reflection and cached
 * in constructorRef. toJson writes the single property back.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CWDelayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CWDelay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nextRequestAfter")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "nextRequestAfter")

    @Volatile
    private var constructorRef: Constructor<CWDelay>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CWDelay)"

    override fun fromJson(reader: JsonReader): CWDelay {
        var nextRequestAfter: Long? = null
        // Bit 0 starts set and is cleared only when nextRequestAfter is present, even if its JSON
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextRequestAfter = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key appeared, so the value read is passed in directly. For {} mask0
        // stays -1, and the reflective constructor receives that mask and applies the declared
        // default of null to nextRequestAfter.
        return if (mask0 == 0xfffffffe.toInt()) {
            CWDelay(
                nextRequestAfter = nextRequestAfter
            )
        } else {
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<CWDelay> = this.constructorRef ?:
            CWDelay::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments are the property value, the mask telling which parameters take
            // defaults, and null for the marker slot.
            localConstructor.newInstance(nextRequestAfter, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CWDelay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextRequestAfter")
        nullableLongAdapter.toJson(writer, value_.nextRequestAfter)
        writer.endObject()
    }
}
