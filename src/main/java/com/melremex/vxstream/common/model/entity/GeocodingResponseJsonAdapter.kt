/*
 * Reads and writes GeocodingResponse as a JSON object with returnCode, sites and returnDesc. The
 * string and list-of-SitesItem values go to adapters taken from the given Moshi. fromJson tracks
 * which keys appeared in a bitmask. If all three keys appeared it calls the plain constructor;
 * otherwise it uses a reflective one that applies the declared defaults for the missing keys.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeocodingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeocodingResponse>() {
  /**
   * The order here sets the index selectName returns, so it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "sites",
      "returnDesc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "returnCode")

  private val nullableListOfNullableSitesItemAdapter: JsonAdapter<List<SitesItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SitesItem::class.java), emptySet(), "sites")

  /**
   * Looked up on the first call that lacks a key, then reused; concurrent first calls may each
   * look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<GeocodingResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GeocodingResponse").append(')') }

  override fun fromJson(reader: JsonReader): GeocodingResponse {
    var returnCode: String? = null
    var sites: List<SitesItem>? = null
    var returnDesc: String? = null
    // Every bit starts set and reading a key clears its bit, so a key sent as explicit null still
    // clears it and passes null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          returnCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          sites = nullableListOfNullableSitesItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          returnDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys read leaves only the low three bits clear. Example: input with only "sites"
    // gives 0xfffffffd, so bits 0 and 2 stay set and the fallback defaults returnCode and
    // returnDesc.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every parameter was read, so no defaults are needed
      return GeocodingResponse(returnCode, sites, returnDesc)
    }
    val localConstructor: Constructor<GeocodingResponse> = this.constructorRef ?:
        GeocodingResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask goes in as the extra int argument, where each set bit means that parameter uses its
    // default; the trailing null fills the marker slot.
    return localConstructor.newInstance(returnCode, sites, returnDesc, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GeocodingResponse?) {
    // A null value is rejected here; callers needing null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnCode")
    nullableStringAdapter.toJson(writer, value_.returnCode)
    writer.name("sites")
    nullableListOfNullableSitesItemAdapter.toJson(writer, value_.sites)
    writer.name("returnDesc")
    nullableStringAdapter.toJson(writer, value_.returnDesc)
    writer.endObject()
  }
}
