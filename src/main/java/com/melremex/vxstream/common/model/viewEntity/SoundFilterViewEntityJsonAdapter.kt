/*
 * Converts SoundFilterViewEntity to and from a JSON object with the keys label, soundPath, index
 * and selected. fromJson gathers fields into locals and uses a bit mask to record whether the
 * defaultable selected field appeared. If selected is present, it calls the constructor directly.
 * If not, it uses the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all four keys every time.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "unused",
  "MemberVisibilityCanBePrivate",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType"
)
public class SoundFilterViewEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SoundFilterViewEntity>() {
  /**
   * The volatile field lets a constructor cached by one thread be seen by others. A race between
   * threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SoundFilterViewEntity>? = null

  /**
   * The positions in this list are the cases selectName returns in fromJson, from 0 for label to 3
   * for selected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "soundPath", "index",
      "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "selected")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SoundFilterViewEntity").append(')')
      }

  override fun fromJson(reader: JsonReader): SoundFilterViewEntity {
    var label: Int? = null
    var soundPath: Int? = null
    var index: Int? = null
    var selected: Boolean = false
    // Bit 3 is cleared once "selected" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws instead of being stored, and a key that appears twice
        // keeps its last value.
        0 -> label = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> soundPath = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soundPath",
            "soundPath", reader)
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        3 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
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
    // A value of -9, with only bit 3 cleared, means selected was read, so the plain constructor is
    // enough. For example, {"label":1,"soundPath":2,"index":3} leaves mask0 at -1 and takes the
    // reflective path below.
    if (mask0 == (1 shl 3).inv()) {
      return SoundFilterViewEntity(
          label = label ?: throw Util.missingProperty("label", "label", reader),
          soundPath = soundPath ?: throw Util.missingProperty("soundPath", "soundPath", reader),
          index = index ?: throw Util.missingProperty("index", "index", reader),
          selected = selected
      )
    }
    // "selected" is missing, so the synthetic defaults constructor fills it in
    val localConstructor: Constructor<SoundFilterViewEntity> = this.constructorRef
        ?: SoundFilterViewEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing label, soundPath or index still throws. The mask argument keeps bit 3 set, so the
    // constructor gives selected its default of false.
    return localConstructor.newInstance(
        label ?: throw Util.missingProperty("label", "label", reader),
        soundPath ?: throw Util.missingProperty("soundPath", "soundPath", reader),
        index ?: throw Util.missingProperty("index", "index", reader),
        selected,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SoundFilterViewEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and selected is included even when it is false.
    writer.beginObject()
    writer.name("label")
    intAdapter.toJson(writer, value_.label)
    writer.name("soundPath")
    intAdapter.toJson(writer, value_.soundPath)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
