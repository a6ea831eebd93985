/*
 * Maps Force to and from a JSON object with the optional boolean keys androidUpdate and
 * androidTvUpdate. fromJson clears one mask bit for each key it reads. When both keys appeared, it
 * builds Force directly; otherwise it uses a cached reflective constructor that takes the mask, so
 * an absent key takes its default of null. toJson always writes both keys.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Force>() {
  private val options: JsonReader.Options = JsonReader.Options.of("androidUpdate",
      "androidTvUpdate")

  /**
   * Uses the boxed Boolean type so that a JSON null is read as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "androidUpdate")
  
  @Volatile
  private var constructorRef: Constructor<Force>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Force").append(')') }

  override fun fromJson(reader: JsonReader): Force? {
    var androidUpdate: Boolean? = null
    var androidTvUpdate: Boolean? = null
    // Bit 0 tracks androidUpdate and bit 1 tracks androidTvUpdate, and a bit still set means that
    // key was absent.
    var `mask$0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          androidUpdate = nullableBooleanAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 0b11111111_11111111_11111111_11111110.toInt()
        }
        1 -> {
          androidTvUpdate = nullableBooleanAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 0b11111111_11111111_11111111_11111101.toInt()
        }
        -1 -> reader.skipName().also {
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with only androidUpdate leaves ...11111101, not ...11111100, so the
    // reflective path runs and androidTvUpdate gets its default of null.
    return if (`mask$0` == 0b11111111_11111111_11111111_11111100.toInt()) {
      Force(
        androidUpdate = androidUpdate,
        androidTvUpdate = androidTvUpdate
       )
    } else {
      val localConstructor: Constructor<Force> = this.constructorRef ?:
          Force::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaObjectType,
          kotlin.Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          androidUpdate,
          androidTvUpdate,
          `mask$0`,
          null
       )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Force?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("androidUpdate")
    nullableBooleanAdapter.toJson(writer, value_.androidUpdate)
    writer.name("androidTvUpdate")
    nullableBooleanAdapter.toJson(writer, value_.androidTvUpdate)
    writer.endObject()
  }
}
