/*
 * Converts JSON objects to AvatarListEntity values and back. Reading walks the object once. Known
 * keys are dispatched by their index in options, the avatar list is parsed by a List adapter
 * obtained from moshi, both strings share one nullable String adapter, and unknown keys are
 * skipped. A mask tracks which keys were seen and decides between the direct constructor and the
 * cached reflective defaults constructor. Writing always emits the three keys in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarListEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatarList", "groupLogoUrl",
      "groupTitle")

  /**
   * Built from a parameterized List type, so moshi returns a collection adapter that parses each
   * element with its AvatarEntity adapter.
   */
  private val nullableListOfAvatarEntityAdapter: JsonAdapter<List<AvatarEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvatarEntity::class.java),
      emptySet(), "avatarList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "groupLogoUrl")

  @Volatile
  private var constructorRef: Constructor<AvatarListEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AvatarListEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): AvatarListEntity? {
    var avatarList: List<AvatarEntity>? = null
    var groupLogoUrl: String? = null
    var groupTitle: String? = null
    // Bit 0 stands for avatarList, bit 1 for groupLogoUrl and bit 2 for groupTitle. A bit is
    // cleared once its key is read, even when the value is JSON null.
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
          avatarList = nullableListOfAvatarEntityAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          groupLogoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          groupTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // For example, a body with only groupTitle leaves 0xfffffffb, so bits 0 and 1 stay set and the
    // defaults constructor supplies avatarList and groupLogoUrl.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvatarListEntity(
          avatarList = avatarList,
          groupLogoUrl = groupLogoUrl,
          groupTitle = groupTitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AvatarListEntity::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          avatarList,
          groupLogoUrl,
          groupTitle,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvatarListEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarList")
    nullableListOfAvatarEntityAdapter.toJson(writer, value_.avatarList)
    writer.name("groupLogoUrl")
    nullableStringAdapter.toJson(writer, value_.groupLogoUrl)
    writer.name("groupTitle")
    nullableStringAdapter.toJson(writer, value_.groupTitle)
    writer.endObject()
  }
}
