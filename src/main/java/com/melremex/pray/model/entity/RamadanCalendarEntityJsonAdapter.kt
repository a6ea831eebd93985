/*
 * Converts RamadanCalendarEntity to and from JSON with Moshi's streaming API, using one nested
 * adapter per property. fromJson records in a bit mask which keys appeared. If all of them did, it
 * calls the primary constructor; otherwise it calls a reflected default-argument constructor,
 * cached after first use.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RamadanCalendarEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RamadanCalendarEntity>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so reordering these keys
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "prayerDays", "prayerTimeLabels",
      "headerText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val nullableListOfNullablePrayerDayAdapter: JsonAdapter<List<PrayerDay?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrayerDay::class.java),
      emptySet(), "prayerDays")

  private val nullableListOfNullablePrayerTimeAdapter: JsonAdapter<List<PrayerTime?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrayerTime::class.java),
      emptySet(), "prayerTimes")

  /**
   * Uses the boxed Integer type so a JSON null can decode to a null headerText.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "headerText")

  /**
   * Filled with the reflected constructor the first time an object lacks some key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<RamadanCalendarEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RamadanCalendarEntity").append(')') }

  override fun fromJson(reader: JsonReader): RamadanCalendarEntity {
    var location: String? = null
    var prayerDays: List<PrayerDay?>? = null
    var prayerTimes: List<PrayerTime?>? = null
    var headerText: Int? = null
    // Starts with every bit set, and reading key n clears bit n, so any of the low four bits still
    // set marks an absent property. A key present with a JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          prayerDays = nullableListOfNullablePrayerDayAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          prayerTimes = nullableListOfNullablePrayerTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          headerText = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared gives 0xfffffff0, so the plain constructor suffices.
    if (mask0 == 0xfffffff0.toInt()) {
      return RamadanCalendarEntity(
        location = location,
        prayerDays = prayerDays,
        prayerTimes = prayerTimes,
        headerText = headerText
      )
    }
    // The synthetic constructor takes the four properties, the int mask and a marker. For example,
    // if only location was read, mask0 stays 0xfffffffe, and bits 1 to 3 make prayerDays,
    // prayerTimes and headerText take their defaults.
    val localConstructor: Constructor<RamadanCalendarEntity> = this.constructorRef ?:
        RamadanCalendarEntity::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        location,
        prayerDays,
        prayerTimes,
        headerText,
        mask0,
        null
    )
  }

  /**
   * Writes prayerTimes under the key prayerTimeLabels, the same key fromJson reads it from.
   */
  override fun toJson(writer: JsonWriter, value_: RamadanCalendarEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("prayerDays")
    nullableListOfNullablePrayerDayAdapter.toJson(writer, value_.prayerDays)
    writer.name("prayerTimeLabels")
    nullableListOfNullablePrayerTimeAdapter.toJson(writer, value_.prayerTimes)
    writer.name("headerText")
    nullableIntAdapter.toJson(writer, value_.headerText)
    writer.endObject()
  }
}
