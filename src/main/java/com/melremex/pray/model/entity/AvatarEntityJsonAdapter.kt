/*
 * Turns JSON objects into AvatarEntity values and back. fromJson matches each key against a fixed
 * options table, reads matched values through shared nullable Long and String adapters, skips
 * unknown keys, and records in a bit mask which of the three properties appeared. The mask then
 * picks either the plain constructor or a defaults constructor found by reflection, whose lookup
 * is cached in constructorRef across calls.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatarId", "avatarPath",
      "avatarGrupLogoText")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "avatarId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarPath")

  @Volatile
  private var constructorRef: Constructor<AvatarEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AvatarEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): AvatarEntity? {
    var avatarId: Long? = null
    var avatarPath: String? = null
    var avatarGrupLogoText: String? = null
    // Starts with every bit set; bits 0, 1 and 2 are cleared when avatarId, avatarPath and
    // avatarGrupLogoText are read, so a bit still set means that property was absent.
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
          avatarId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          avatarPath = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          avatarGrupLogoText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // If all three bits are cleared, the mask is 0xfffffff8. Otherwise, say only avatarPath came
    // in, the mask is 0xfffffffd and the defaults constructor fills avatarId and
    // avatarGrupLogoText with their defaults.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvatarEntity(
          avatarId = avatarId,
          avatarPath = avatarPath,
          avatarGrupLogoText = avatarGrupLogoText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AvatarEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the constructor-marker parameter.
      return localConstructor.newInstance(
          avatarId,
          avatarPath,
          avatarGrupLogoText,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvatarEntity?) {
    // Null is rejected here, so callers who want null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarId")
    nullableLongAdapter.toJson(writer, value_.avatarId)
    writer.name("avatarPath")
    nullableStringAdapter.toJson(writer, value_.avatarPath)
    writer.name("avatarGrupLogoText")
    nullableStringAdapter.toJson(writer, value_.avatarGrupLogoText)
    writer.endObject()
  }
}
