/*
 * Maps Feature to and from a JSON object with the nullable string keys code, title and value.
 * fromJson records in a bit mask which keys appeared. When all three appeared, it builds Feature
 * directly. Otherwise it uses a constructor found by reflection that takes the mask, so absent
 * keys get their defaults.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Feature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<Feature>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Feature): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Feature").append(')') }

  override fun fromJson(reader: JsonReader): Feature? {
    var code: String? = null
    var title: String? = null
    var value_: String? = null
    // Starts with every bit set, and reading key i clears bit i. A key given as JSON null
    // therefore still counts as present and passes null instead of the default.
    var `mask$0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 0b11111111_11111111_11111111_11111110.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 0b11111111_11111111_11111111_11111101.toInt()
        }
        2 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 0b11111111_11111111_11111111_11111011.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits clear means every key was seen. Example: if only code and value are
    // given, the mask is ...11111010, so the reflective path runs with bit 1 set and title takes
    // its default.
    return if (`mask$0` == 0b11111111_11111111_11111111_11111000.toInt()) {
      Feature(
        code = code,
        title = title,
        value = value_
       )
    } else {
      // Found once and then cached, though concurrent first calls may each do the lookup.
      val localConstructor: Constructor<Feature> = this.constructorRef ?:
          Feature::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        code,
        title,
        value_,
        `mask$0`,
        null
       )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
