/*
 * Reads and writes Meta as JSON through Moshi adapters for its Boolean and Int fields. While
 * reading, a bitmask records which keys appeared. If both appeared, Meta is built directly.
 * Otherwise a reflected constructor receives the mask and fills each absent field from its
 * declared default.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "totalCount")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalCount")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')')
    }

  override fun fromJson(reader: JsonReader): Meta {
    var hasMore: Boolean? = null
    var totalCount: Int? = null
    // All bits start set; reading hasMore clears bit 0 and reading totalCount clears bit 1, so
    // reading both gives 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasMore = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return Meta(
          hasMore = hasMore,
          totalCount = totalCount
      )
    }
    // Kotlin's default-argument constructor treats a set mask bit as "use the default". If only
    // hasMore is read, the mask is 0xfffffffe, so totalCount takes its default. The lookup is
    // cached, and concurrent first calls may each repeat it.
    val localConstructor = constructorRef
      ?: Meta::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        hasMore,
        totalCount,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, in the same order, even when their values are null.
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
