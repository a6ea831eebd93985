/*
 * Converts CheckOutCancelRequest to and from JSON with Moshi. fromJson reads the keys in any order
 * through one shared nullable String adapter and records in a bit mask which keys appeared. It
 * then calls the primary constructor, or the Kotlin defaults constructor, which is looked up by
 * reflection and cached in constructorRef. toJson writes the three properties in a fixed order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckOutCancelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckOutCancelRequest>() {
    /**
     * The indices selectName returns follow this order, so branches 0, 1 and 2 in fromJson depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionExtIdentifier",
            "productCode", "paymentGatewayCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subscriptionExtIdentifier")

    @Volatile
    private var constructorRef: Constructor<CheckOutCancelRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CheckOutCancelRequest").append(')') }

    override fun fromJson(reader: JsonReader): CheckOutCancelRequest {
        var subscriptionExtIdentifier: String? = null
        var productCode: String? = null
        var paymentGatewayCode: String? = null
        // Starts with every bit set. A bit still set at the end marks a parameter whose key never
        // appeared, so it takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                subscriptionExtIdentifier = nullableStringAdapter.fromJson(reader)
                // Clears bit 0. An explicit JSON null also clears it, so that null is passed as a
                // value, not as a default.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                productCode = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                paymentGatewayCode = nullableStringAdapter.fromJson(reader)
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
        // -1 with its low three bits cleared is -8, which happens only when all three keys were
        // read.
        if (mask0 == -8) {
            return CheckOutCancelRequest(
                subscriptionExtIdentifier = subscriptionExtIdentifier,
                productCode = productCode,
                paymentGatewayCode = paymentGatewayCode
            )
        }
        // Some fields were absent: use the synthetic defaults constructor with the bit mask
        val localConstructor: Constructor<CheckOutCancelRequest> = this.constructorRef
            ?: CheckOutCancelRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // If only productCode arrives, mask0 is -3 (bits 0 and 2 still set), so the other two
        // parameters take their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            subscriptionExtIdentifier,
            productCode,
            paymentGatewayCode,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckOutCancelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null. Moshi drops a null property unless
        // the writer's serializeNulls is on.
        writer.name("subscriptionExtIdentifier")
        nullableStringAdapter.toJson(writer, value_.subscriptionExtIdentifier)
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        writer.name("paymentGatewayCode")
        nullableStringAdapter.toJson(writer, value_.paymentGatewayCode)
        writer.endObject()
    }
}
