/*
 * Converts PrayerOfTime objects to and from JSON objects keyed code, date, title and value,
 * passing each field to a nullable String, Date or Int adapter taken from the Moshi instance.
 * fromJson tracks the keys it sees in a bitmask and uses it to pick either the direct constructor
 * or a cached reflective defaults constructor. toJson writes the four fields in declaration order
 * and throws on a null object.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PrayerOfTimeJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerOfTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "date", "title", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<PrayerOfTime>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PrayerOfTime").append(')') }

  override fun fromJson(reader: JsonReader): PrayerOfTime {
    var code: String? = null
    var date: Date? = null
    var title: Int? = null
    var value: String? = null
    // Bits 0 to 3 map to code, date, title and value in that order. Clearing a bit marks the key
    // as present, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          date = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is consumed along with its whole value, nested objects included, so
          // extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared. If only date and value arrive, the mask is
    // 0xfffffff5, so bits 0 and 2 stay set and the defaults constructor supplies code and title.
    if (mask0 == 0xfffffff0.toInt()) {
      return PrayerOfTime(
          code = code,
          date = date,
          title = title,
          value = value
      )
    } else {
      // The defaults constructor takes the four fields, the mask as a primitive int and a marker
      // argument passed as null. Storing the lookup in the volatile field lets later calls skip
      // reflection.
      val localConstructor: Constructor<PrayerOfTime> = this.constructorRef ?:
          PrayerOfTime::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          date,
          title,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrayerOfTime?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value.date)
    writer.name("title")
    nullableIntAdapter.toJson(writer, value.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
