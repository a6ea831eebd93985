/*
 * Converts PrayerItem to and from a six-key JSON object, and hands each value to an adapter taken
 * from the Moshi instance. fromJson records in a bit mask which keys it read. When all six were
 * read, it calls the primary constructor. Otherwise it calls a cached reflective constructor that
 * fills the unread properties with PrayerItem's own defaults. toJson writes every key in a fixed
 * order.
 */
package com.melremex.pray.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import java.lang.reflect.Constructor

class PrayerItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrayerItem>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descText", "switchParent",
      "switchInTime", "inTimeSound", "beforeTimeValue", "beforeTimeSound")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descText")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "switchParent")

  private val soundFilterViewEntityAdapter: JsonAdapter<SoundFilterViewEntity> =
      moshi.adapter(SoundFilterViewEntity::class.java, emptySet(), "inTimeSound")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "beforeTimeValue")

  /**
   * Set by the first fromJson that lacks a key. It is volatile so other threads see the stored
   * reference, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrayerItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PrayerItem)"

  override fun fromJson(reader: JsonReader): PrayerItem {
    var descText: String? = null
    // These false starting values only fill the primitive slots. When a switch key is absent, its
    // bit stays set and PrayerItem's default is used instead.
    var switchParent: Boolean? = false
    var switchInTime: Boolean? = false
    var inTimeSound: SoundFilterViewEntity? = null
    var beforeTimeValue: Int? = null
    var beforeTimeSound: SoundFilterViewEntity? = null
    // A bit is cleared once its property was read; properties whose bit stays set take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted here and still clears the bit, so null replaces any
          // default descText.
          descText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for a non-null property fails with an error that names the property; it
          // does not fall back to a default.
          switchParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switchParent", "switchParent", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          switchInTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switchInTime", "switchInTime", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          inTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inTimeSound", "inTimeSound", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          beforeTimeValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          beforeTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beforeTimeSound", "beforeTimeSound", reader)
          mask0 = mask0 and 0x20.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All six properties were read.
    if (mask0 == -64) {
      // -64 is -1 with its six low bits cleared. For example, a body holding only descText leaves
      // mask0 at -2, so it takes the reflective branch below.
      return PrayerItem(
          descText = descText,
          switchParent = switchParent as Boolean,
          switchInTime = switchInTime as Boolean,
          inTimeSound = inTimeSound as SoundFilterViewEntity,
          beforeTimeValue = beforeTimeValue,
          beforeTimeSound = beforeTimeSound as SoundFilterViewEntity
      )
    } else {
      // Asks for the six property types plus an int mask and the marker class, which is the
      // signature Kotlin gives a constructor that has default arguments.
      val localConstructor: Constructor<PrayerItem> = this.constructorRef
          ?: PrayerItem::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              SoundFilterViewEntity::class.java, Int::class.javaObjectType,
              SoundFilterViewEntity::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, so the placeholder
      // nulls and falses for unread properties are ignored.
      return localConstructor.newInstance(
          descText,
          switchParent,
          switchInTime,
          inTimeSound,
          beforeTimeValue,
          beforeTimeSound,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys in options order, so output read back by fromJson clears all six bits and takes
   * the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: PrayerItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descText")
    nullableStringAdapter.toJson(writer, value_.descText)
    writer.name("switchParent")
    booleanAdapter.toJson(writer, value_.switchParent)
    writer.name("switchInTime")
    booleanAdapter.toJson(writer, value_.switchInTime)
    writer.name("inTimeSound")
    soundFilterViewEntityAdapter.toJson(writer, value_.inTimeSound)
    writer.name("beforeTimeValue")
    nullableIntAdapter.toJson(writer, value_.beforeTimeValue)
    writer.name("beforeTimeSound")
    soundFilterViewEntityAdapter.toJson(writer, value_.beforeTimeSound)
    writer.endObject()
  }
}
