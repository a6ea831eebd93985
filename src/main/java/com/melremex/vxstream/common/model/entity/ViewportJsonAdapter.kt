/*
 * Reads and writes Viewport as a JSON object with "southwest" and "northeast" keys, passing each
 * value to the Location adapter from the given Moshi. On reading, the keys that appear are tracked
 * in a bit mask. When both keys appear, the primary constructor is used. Otherwise a cached
 * reflective default-argument constructor fills the missing corners.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewportJsonAdapter(moshi: Moshi) : JsonAdapter<Viewport>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "southwest",
        "northeast"
    )
    /**
     * A single adapter serves both corners, since both are nullable Location values.
     */
    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "southwest")
    @Volatile
    private var constructorRef: Constructor<Viewport>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("Viewport")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Viewport? {
        reader.beginObject()
        var southwest: Location? = null;
        var northeast: Location? = null;
        // Starts at -1 (every bit set). Reading southwest clears 0x1 and reading northeast clears
        // 0x2, whatever value they hold.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    southwest = nullableLocationAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    northeast = nullableLocationAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared leaves -4. Any other value, such as -3 when only northeast appeared,
        // falls through to the default-argument constructor.
        if (mask == -4) {
            return Viewport(
                southwest = southwest,
                northeast = northeast
            )
        }
        val localConstructor: Constructor<Viewport> = this.constructorRef ?: Viewport::class.java.getDeclaredConstructor(
            Location::class.java, Location::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Writing the reference again on every call is harmless, because it always holds the same
        // constructor.
        this.constructorRef = localConstructor
        // The trailing null fills the marker parameter that sets the synthetic constructor apart
        // from the primary one.
        return localConstructor.newInstance(
            southwest, northeast, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Viewport?) {
        if (value == null) {
            // Null input throws here; callers needing null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("southwest")
        nullableLocationAdapter.toJson(writer, value.southwest)
        writer.name("northeast")
        nullableLocationAdapter.toJson(writer, value.northeast)
        writer.endObject()
    }
}
