/*
 * Converts SoundFilterViewEntity to and from JSON objects with Moshi. Reading stores each known
 * field in a nullable local and skips unknown names. It throws on an explicit null or on a missing
 * required field. A bitmask records whether selected appeared: if it did, the primary constructor
 * is called; if not, a cached default-argument constructor fills selected with false. Writing
 * always emits all four fields.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SoundFilterViewEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoundFilterViewEntity>() {
  /**
   * The order of these names must match the when branches in fromJson: 0 is label, 1 soundPath, 2
   * index and 3 selected. selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "soundPath",
      "index", "selected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "soundPath")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  /**
   * Caches the reflective constructor lookup so it is not repeated on every read. It is volatile
   * so that a value stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<SoundFilterViewEntity>? = null

  public override fun fromJson(reader: JsonReader): SoundFilterViewEntity {
    var label: String? = null
    var soundPath: Int? = null
    var index: Int? = null
    var selected: Boolean? = false
    // Each set bit marks a parameter that should still take its default. Only bit 3 (value 8, for
    // selected) is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> soundPath = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soundPath",
            "soundPath", reader)
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        3 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          // Clearing bit 3 turns -1 into 0xfffffff7, which is -9. The check after the loop then
          // knows that selected was supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff7.toInt()) {
      // Every defaulted property was present, so the constructor can be called directly.
      return SoundFilterViewEntity(
          label = label ?: throw Util.missingProperty("label", "label", reader),
          soundPath = soundPath ?: throw Util.missingProperty("soundPath", "soundPath", reader),
          index = index ?: throw Util.missingProperty("index", "index", reader),
          selected = selected as Boolean
      )
    }
    // Example: {"label":"a","soundPath":5,"index":2} leaves mask0 at -1, so this default-argument
    // path runs and selected ends up false.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // This class is moshi-kotlin compatible so it should have a constructor we can call directly.
        localConstructor =
            SoundFilterViewEntity::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply {
            constructorRef = this
          }
    }
    // The value passed for selected is ignored while bit 3 of mask0 is set. The trailing null
    // fills the constructor's marker parameter.
    return localConstructor.newInstance(
        label ?: throw Util.missingProperty("label", "label", reader),
        soundPath ?: throw Util.missingProperty("soundPath", "soundPath", reader),
        index ?: throw Util.missingProperty("index", "index", reader),
        selected,
        mask0,
        null
    )
  }

  /**
   * Writes the fields in a fixed order and includes selected even when it is false. A null value
   * throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SoundFilterViewEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("soundPath")
    intAdapter.toJson(writer, value_.soundPath)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SoundFilterViewEntity").append(')')
    }
}
