/*
 * Converts Genre to and from JSON with Moshi, using a Long adapter for id and one String adapter
 * shared by the three text fields. fromJson tracks the names it sees in a bit mask. It then calls
 * either the plain constructor or the cached synthetic defaults constructor. toJson writes a name
 * for all four fields in declaration order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenreJsonAdapter(moshi: Moshi) : JsonAdapter<Genre>() {
  /**
   * Positions 0 to 3 are the selectName results that the when branches below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "titleKey", "code", "title")

  /**
   * javaObjectType requests the boxed java.lang.Long so that a null id can be held.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleKey")

  @Volatile
  private var constructorRef: Constructor<Genre>? = null

  /**
   * 27 is the length of "GeneratedJsonAdapter(Genre)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Genre").append(')') }

  override fun fromJson(reader: JsonReader): Genre {
    var id: Long? = null
    var titleKey: String? = null
    var code: String? = null
    var title: String? = null
    // All bits start set, and names 0 to 3 clear bits 0 to 3. For example, {"id": 5, "title": "x"}
    // clears bits 0 and 3, leaving 0xfffffff6.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          titleKey = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four names appeared, so no parameter needs its default.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Genre(
          id = id,
          titleKey = titleKey,
          code = code,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Genre::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask tell the constructor which parameters take their defaults; the
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          titleKey,
          code,
          title,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Genre?) {
    // Null input throws here; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("titleKey")
    nullableStringAdapter.toJson(writer, value_.titleKey)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
