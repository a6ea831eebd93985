/*
 * Reads and writes Response<T> as a JSON object with the names message, data and meta, and decodes
 * data with the Moshi adapter for T's actual type. fromJson leaves code at its default and toJson
 * does not write it. When every field is present, reading calls the plain constructor. Otherwise
 * it calls the defaults constructor, which is found by reflection and cached, and passes a bit
 * mask of the absent fields.
 */
package com.melremex.vxstream.common.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melremex.vxstream.common.model.entity.Meta
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Moshi adapter for Response<T> that reads [Response.data] with the adapter of the given type argument.
 * **/
class ResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<T>>() {

    init {
        // Response has a single type parameter, so exactly one type argument is needed; otherwise
        // construction fails with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * Option indexes 0, 1 and 2 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "meta")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Built from types[0], so data is parsed as the real T, e.g. List<Package>, rather than as
     * Any.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "data")

    private val nullableMetaAdapter: JsonAdapter<Meta?> =
            moshi.adapter(Meta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<Response<T>>? = null

    override fun fromJson(reader: JsonReader): Response<T> {
        var message: String? = null
        var data: T? = null
        var meta: Meta? = null

        reader.beginObject()

        // A set bit means the matching constructor parameter takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Bits 1, 2 and 3 stand for message, data and meta; bit 0, for code, is never
                // cleared.
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    meta = nullableMetaAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff1 means bits 1 to 3 were all cleared, so every field was read and only code
        // needs its default; e.g. a body with only data leaves 0xfffffffb and takes the else
        // branch.
        return if (mask == 0xfffffff1.toInt()) {
            Response(message = message, data = data, meta = meta)
        } else {
            // Parameter types match the defaults constructor: boxed Int for code, Any for the
            // erased T, then the int mask and the marker.
            val localConstructor: Constructor<Response<T>> = this.constructorRef ?: (Response::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Any::class.java,
                    Meta::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Response<T>>).apply { this@ResponseJsonAdapter.constructorRef = this }
            val messageArg1 = message
            val dataArg2 = data
            // code and the marker are passed as null; the mask tells the constructor which
            // arguments to replace with their defaults.
            localConstructor.newInstance(null, messageArg1, dataArg2, meta, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Response<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value_.meta)

        writer.endObject()
    }


    override fun toString(): String {
        return buildString(capacity = 30) {
            append("GeneratedJsonAdapter(Response)")
        }
    }
}
