/*
 * Turns InviteEntiity into a JSON object and back, using hilalPlayUrl, textSubTitle, textTitle and
 * userReferenceCode as keys. All four values go through the same nullable string adapter. fromJson
 * builds a bitmask of the keys it found. With every key found it calls the constructor directly;
 * otherwise it calls a reflective constructor that fills absent properties with their defaults.
 * toJson writes the four names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteEntiityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteEntiity>() {
  /**
   * selectName returns positions in this list, and fromJson branches on those positions.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("hilalPlayUrl", "textSubTitle", "textTitle", "userReferenceCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hilalPlayUrl")

  /**
   * Filled lazily by the first partial read; two threads racing there may each look it up once
   * before storing it.
   */
  @Volatile
  private var constructorRef: Constructor<InviteEntiity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InviteEntiity").append(')') }

  override fun fromJson(reader: JsonReader): InviteEntiity {
    var hilalPlayUrl: String? = null
    var textSubTitle: String? = null
    var textTitle: String? = null
    var userReferenceCode: String? = null
    // Each key read clears one bit of this all-ones start value; a key with a null value counts as
    // read and keeps its null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hilalPlayUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          textSubTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          textTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          userReferenceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and then its whole value are skipped, keeping the reader positioned
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is reached only when all four low bits were cleared. Example: a body holding just
    // textTitle leaves 0xfffffffb, so the other three fall back to defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every parameter was read, so no defaults are needed
      return InviteEntiity(hilalPlayUrl, textSubTitle, textTitle, userReferenceCode)
    }
    val localConstructor: Constructor<InviteEntiity> = this.constructorRef ?:
        InviteEntiity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells this constructor which parameters to default through its set bits; the final
    // null fills the marker argument.
    return localConstructor.newInstance(hilalPlayUrl, textSubTitle, textTitle, userReferenceCode,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: InviteEntiity?) {
    // Passing null throws; use nullSafe() on the adapter to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hilalPlayUrl")
    nullableStringAdapter.toJson(writer, value_.hilalPlayUrl)
    writer.name("textSubTitle")
    nullableStringAdapter.toJson(writer, value_.textSubTitle)
    writer.name("textTitle")
    nullableStringAdapter.toJson(writer, value_.textTitle)
    writer.name("userReferenceCode")
    nullableStringAdapter.toJson(writer, value_.userReferenceCode)
    writer.endObject()
  }
}
