/*
 * Converts ProfileListEntity to and from a JSON object with the keys addable, addAction and
 * userProfileList, handing each value to a Moshi adapter. fromJson reads keys in any order, skips
 * unknown ones and clears one mask bit for each key it sees. If all three keys were present, it
 * calls the constructor directly. Otherwise it calls the Kotlin defaults constructor through
 * reflection, cached in constructorRef, so missing fields take their declared defaults. toJson
 * writes the three names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileListEntityJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<ProfileListEntity>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addable", "addAction",
      "userProfileList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "addable")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> = moshi.adapter(PlayAction::class.java,
      emptySet(), "addAction")

  /**
   * Built from the parameterized type List<Profile>, so list elements are read and written by
   * whichever Profile adapter Moshi supplies.
   */
  private val nullableListOfProfileAdapter: JsonAdapter<List<Profile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java), emptySet(),
      "userProfileList")

  /**
   * Volatile, so a constructor cached by one thread is seen by others; concurrent first calls may
   * each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileListEntity>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ProfileListEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ProfileListEntity {
    var addable: Boolean? = null
    var addAction: PlayAction? = null
    var userProfileList: List<Profile>? = null
    // Bits 0 to 2 start set and are cleared as addable, addAction and userProfileList are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          addAction = nullablePlayActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userProfileList = nullableListOfProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all three keys leaves 0xfffffff8. Example: a body with only addable clears bit 0,
    // leaving 0xfffffffe, so the defaults constructor fills addAction and userProfileList with
    // null. An explicit JSON null still clears its bit.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProfileListEntity(
          addable = addable,
          addAction = addAction,
          userProfileList = userProfileList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          ProfileListEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,PlayAction::class.java,
          List::class.java,Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The three field values go first and the mask after them; set bits make the constructor
      // ignore the passed value and use the default.
      localConstructor.newInstance(
          addable, addAction, userProfileList,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Rejects a null entity rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileListEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addable")
    nullableBooleanAdapter.toJson(writer, value_.addable)
    writer.name("addAction")
    nullablePlayActionAdapter.toJson(writer, value_.addAction)
    writer.name("userProfileList")
    nullableListOfProfileAdapter.toJson(writer, value_.userProfileList)
    writer.endObject()
  }
}
