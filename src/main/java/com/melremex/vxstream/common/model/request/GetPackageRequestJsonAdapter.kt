/*
 * Converts GetPackageRequest to and from a JSON object whose only recognized key is
 * "promotionCode". fromJson walks the object, skips unknown keys, and clears a mask bit when
 * promotionCode appears. toJson writes that key on every call. When the key was read, the
 * constructor is called directly; otherwise a reflective constructor taking the mask is looked up
 * once and cached in constructorRef.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPackageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPackageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotionCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promotionCode")

  @Volatile
  private var constructorRef: Constructor<GetPackageRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetPackageRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetPackageRequest {
    var promotionCode: String? = null
    // All bits start set; bit 0 still set at the end means promotionCode never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          promotionCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001u).inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this holds when promotionCode was present, even
    // with a JSON null value.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetPackageRequest(
          promotionCode = promotionCode
      )
    }
    // Bit 0 stays set in the mask, which tells the Kotlin default-argument constructor to use
    // promotionCode's default value; the trailing null fills its marker parameter.
    val localConstructor: Constructor<GetPackageRequest> = this.constructorRef ?:
        GetPackageRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        promotionCode,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPackageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionCode")
    this.nullableStringAdapter.toJson(writer, value_.promotionCode)
    writer.endObject()
  }
}
