/*
 * Converts PrayerMethod objects to and from JSON objects with the keys code and title, and reads
 * and writes both as nullable strings. fromJson records in a bitmask which keys appeared. It then
 * picks either the plain two-argument constructor or a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes both fields in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<PrayerMethod>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PrayerMethod").append(')') }

  override fun fromJson(reader: JsonReader): PrayerMethod {
    var code: String? = null
    var title: String? = null
    // Bit 0 stands for code and bit 1 for title. A set bit means the key was not seen, so starting
    // at -1 marks every field as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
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
    // This equals 0xfffffffc only when both low bits were cleared, meaning both keys appeared,
    // even if their values were JSON null. For {"code":"a"} the mask ends at 0xfffffffe, so the
    // else branch runs and the constructor fills title from its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PrayerMethod(
          code = code,
          title = title
      )
    } else {
      val localConstructor: Constructor<PrayerMethod> = this.constructorRef ?:
          PrayerMethod::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
          code,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrayerMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
