/*
 * Reads and writes PrayMethodEntity as a JSON object with the keys "code", "title" and
 * "isSelected". Each key that is read clears one bit of a mask. If any key is missing,
 * construction goes through the cached reflective defaults constructor, so the data class defaults
 * apply: null for the strings and false for isSelected. Unlike the string keys, isSelected uses a
 * non-null Boolean adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayMethodEntityJsonAdapter(
    moshi: Moshi,
): JsonAdapter<PrayMethodEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<PrayMethodEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PrayMethodEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayMethodEntity? {
        var code: String? = null
        var title: String? = null
        // This is only a placeholder when the key is absent; the defaults constructor ignores it
        // because bit 2 stays set.
        var isSelected: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null for isSelected fails with the error built by
                    // Util.unexpectedNull instead of falling back to false.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected",
                        reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key was read, so isSelected holds a non-null
        // value here. For example, {"code":"x"} gives a mask of 0xfffffffe, so the reflective path
        // defaults title to null and isSelected to false.
        if (mask == 0xfffffff8.toInt()) {
            return PrayMethodEntity(
                code = code,
                title = title,
                isSelected = isSelected!!,
            )
        } else {
            val localConstructor: Constructor<PrayMethodEntity> = this.constructorRef ?:
            PrayMethodEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(code, title,
                isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrayMethodEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
