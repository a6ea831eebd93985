/*
 * Converts Gateway to and from JSON with Moshi, handing each field to a per-type adapter obtained
 * from the Moshi instance at construction. fromJson records which names appeared in a bit mask.
 * When every name appeared it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached. toJson writes a name for each of the seven
 * fields in declaration order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GatewayJsonAdapter(moshi: Moshi) : JsonAdapter<Gateway>() {
  /**
   * The index of each name here is the selectName result handled in fromJson, so this order must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gatewayCode",
      "title", "gatewayPackage", "imageUrl", "price", "gatewayFlow", "payAction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gatewayCode")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "payAction")

  @Volatile
  private var constructorRef: Constructor<Gateway>? = null

  /**
   * The capacity of 29 is the length of "GeneratedJsonAdapter(Gateway)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Gateway").append(')') }

  override fun fromJson(reader: JsonReader): Gateway {
    var gatewayCode: String? = null
    var title: String? = null
    var gatewayPackage: String? = null
    var imageUrl: String? = null
    var price: Price? = null
    var gatewayFlow: String? = null
    var payAction: PlayAction? = null
    // Starts with all bits set, and the branch for name index i clears bit i, so a name present in
    // the JSON counts as given even when its value is null or the name repeats.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gatewayCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          gatewayPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          gatewayFlow = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          payAction = nullablePlayActionAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning all seven names were seen. For
    // example, JSON with only title and price leaves mask 0xffffffed, so the reflective branch
    // runs.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Gateway(
          gatewayCode = gatewayCode,
          title = title,
          gatewayPackage = gatewayPackage,
          imageUrl = imageUrl,
          price = price,
          gatewayFlow = gatewayFlow,
          payAction = payAction
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Gateway::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java,
          String::class.java, Price::class.java, String::class.java,
          PlayAction::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask makes the synthetic constructor use that parameter's default
      // instead of the passed null; the trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          gatewayCode,
          title,
          gatewayPackage,
          imageUrl,
          price,
          gatewayFlow,
          payAction,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Gateway?) {
    // A null Gateway is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gatewayCode")
    nullableStringAdapter.toJson(writer, value_.gatewayCode)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("gatewayPackage")
    nullableStringAdapter.toJson(writer, value_.gatewayPackage)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("gatewayFlow")
    nullableStringAdapter.toJson(writer, value_.gatewayFlow)
    writer.name("payAction")
    nullablePlayActionAdapter.toJson(writer, value_.payAction)
    writer.endObject()
  }
}
