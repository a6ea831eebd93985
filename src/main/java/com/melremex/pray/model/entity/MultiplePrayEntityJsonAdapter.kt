/*
 * Reads and writes MultiplePrayEntity as JSON, mapping the keys prayers and prayerMethod to the
 * prayerDays and prayerMethod fields. Reading tracks the keys it has seen in a bitmask. When both
 * keys appear, the public constructor is used. Otherwise a cached, reflected default-argument
 * constructor receives the mask, so missing fields take their declared defaults. Writing always
 * emits both keys in the same order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultiplePrayEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiplePrayEntity>() {
  /**
   * These are JSON key names, not property names: index 0 feeds prayerDays and index 1 feeds
   * prayerMethod.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prayers", "prayerMethod")

  /**
   * List<Prayers> is built as a parameterized type, so Moshi picks an adapter for the Prayers
   * element type rather than for a raw List.
   */
  private val prayersListAdapter: JsonAdapter<List<Prayers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Prayers::class.java), emptySet(),
      "prayerDays")

  private val prayerMethodAdapter: JsonAdapter<PrayerMethod?> =
      moshi.adapter(PrayerMethod::class.java, emptySet(), "prayerMethod")

  @Volatile
  private var constructorRef: Constructor<MultiplePrayEntity>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MultiplePrayEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): MultiplePrayEntity {
    var prayerDays: List<Prayers>? = null
    var prayerMethod: PrayerMethod? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prayerDays = prayersListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          prayerMethod = prayerMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys and their values are skipped, so extra fields do not make parsing
          // fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return MultiplePrayEntity(
          prayerDays = prayerDays,
          prayerMethod = prayerMethod
      )
    }
    val localConstructor = constructorRef
      ?: MultiplePrayEntity::class.java.getDeclaredConstructor(List::class.java,
          PrayerMethod::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // If the input has only prayers, the mask is 0xfffffffe; bit 1 is still set, which tells the
    // constructor to use prayerMethod's default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        prayerDays,
        prayerMethod,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MultiplePrayEntity?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prayers")
    prayersListAdapter.toJson(writer, value_.prayerDays)
    writer.name("prayerMethod")
    prayerMethodAdapter.toJson(writer, value_.prayerMethod)
    writer.endObject()
  }
}
