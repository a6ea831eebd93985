/*
 * Converts InAppPurchaseRequest to and from a JSON object with six string keys. fromJson reads
 * names through a fixed options table, skips unknown keys and clears one mask bit per key it sees.
 * If all six keys appeared, the data class constructor is called directly. Otherwise a reflective
 * default-argument constructor is looked up once, cached in a volatile field and given the mask,
 * so absent keys take their defaults. toJson writes the six keys in a fixed order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InAppPurchaseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InAppPurchaseRequest>() {
  /**
   * Index order here matches the when branches below and bits 0x01 through 0x20, so reordering
   * names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseToken", "gatewayCode",
      "gatewayPackage", "promotionCode", "autoRenewPackage", "receiptId")

  /**
   * One nullable String adapter reads and writes all six fields, though it is requested with only
   * the first field's name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "purchaseToken")

  @Volatile
  private var constructorRef: Constructor<InAppPurchaseRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InAppPurchaseRequest").append(')') }

  override fun fromJson(reader: JsonReader): InAppPurchaseRequest {
    var purchaseToken: String? = null
    var gatewayCode: String? = null
    var gatewayPackage: String? = null
    var promotionCode: String? = null
    var autoRenewPackage: String? = null
    var receiptId: String? = null
    // Every bit starts set; each recognized key clears its own bit whatever its value, JSON null
    // included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are dropped, so extra fields don't make parsing fail.
          reader.skipValue()
        }
        0 -> {
          purchaseToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001u).inv().toInt()
        }
        1 -> {
          gatewayCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002u).inv().toInt()
        }
        2 -> {
          gatewayPackage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004u).inv().toInt()
        }
        3 -> {
          promotionCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008u).inv().toInt()
        }
        4 -> {
          autoRenewPackage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010u).inv().toInt()
        }
        5 -> {
          receiptId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020u).inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, so only an object holding all six keys takes the
    // direct path. If receiptId alone is missing, bit 0x20 stays set, the mask is 0xffffffe0, and
    // the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return InAppPurchaseRequest(
          purchaseToken = purchaseToken,
          gatewayCode = gatewayCode,
          gatewayPackage = gatewayPackage,
          promotionCode = promotionCode,
          autoRenewPackage = autoRenewPackage,
          receiptId = receiptId
      )
    }
    // Looked up on first need and reused afterwards; the Int parameter takes the mask, each set
    // bit making that property use its default, and the final null fills the marker parameter.
    val localConstructor: Constructor<InAppPurchaseRequest> = this.constructorRef ?:
        InAppPurchaseRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        purchaseToken,
        gatewayCode,
        gatewayPackage,
        promotionCode,
        autoRenewPackage,
        receiptId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InAppPurchaseRequest?) {
    // A null value throws here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order on every call, whatever their values.
    writer.name("purchaseToken")
    this.nullableStringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("gatewayCode")
    this.nullableStringAdapter.toJson(writer, value_.gatewayCode)
    writer.name("gatewayPackage")
    this.nullableStringAdapter.toJson(writer, value_.gatewayPackage)
    writer.name("promotionCode")
    this.nullableStringAdapter.toJson(writer, value_.promotionCode)
    writer.name("autoRenewPackage")
    this.nullableStringAdapter.toJson(writer, value_.autoRenewPackage)
    writer.name("receiptId")
    this.nullableStringAdapter.toJson(writer, value_.receiptId)
    writer.endObject()
  }
}
