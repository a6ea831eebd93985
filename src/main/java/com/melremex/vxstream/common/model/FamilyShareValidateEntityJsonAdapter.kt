/*
 * Reads and writes FamilyShareValidateEntity as JSON with the keys joinAction, actionText and
 * message. Values go through a PlayAction adapter and a String adapter. fromJson records in a bit
 * mask which keys were seen. When all three keys arrived, it calls the constructor directly.
 * Otherwise it calls the Kotlin defaults constructor through reflection, so absent keys get their
 * declared defaults. That constructor is looked up once and cached.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melremex.vxstream.common.model.entity.PlayAction

import java.lang.reflect.Constructor

/**
 * JsonAdapter for Moshi Code Generation for [FamilyShareValidateEntity].
 */
public class FamilyShareValidateEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<FamilyShareValidateEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("joinAction", "actionText", "message")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "joinAction")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actionText")

  /**
   * Filled on the first parse that needs defaults; volatile makes a stored value visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<FamilyShareValidateEntity>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FamilyShareValidateEntity").append(')') }

  public override fun fromJson(reader: JsonReader): FamilyShareValidateEntity {
    var joinAction: PlayAction? = null
    var actionText: String? = null
    var message: String? = null
    // Starts with all bits set, and bit i is cleared when parameter i is read. Example: if only
    // actionText is read, the mask is 0xfffffffd, so bits 0 and 2 stay set and those two
    // parameters take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          joinAction = nullablePlayActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          actionText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    // The mask equals 0xfffffff8 only when bits 0, 1 and 2 were all cleared, meaning every key was
    // present, even if its value was JSON null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FamilyShareValidateEntity(
          joinAction = joinAction,
          actionText = actionText,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FamilyShareValidateEntity> = this.constructorRef ?:
          FamilyShareValidateEntity::class.java.getDeclaredConstructor(PlayAction::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the synthetic signature: the three values, then the mask telling
      // which ones to replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          joinAction,
          actionText,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FamilyShareValidateEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("joinAction")
    nullablePlayActionAdapter.toJson(writer, value_.joinAction)
    writer.name("actionText")
    nullableStringAdapter.toJson(writer, value_.actionText)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
