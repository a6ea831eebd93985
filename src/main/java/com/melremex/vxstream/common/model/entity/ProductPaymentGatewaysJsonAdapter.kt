/*
 * Converts ProductPaymentGateways to and from a JSON object with Moshi. fromJson matches keys
 * against the options list and hands each value to a nullable adapter. It also clears one mask bit
 * per field it reads. toJson writes both keys every time, nulls included. If both fields were
 * read, the primary constructor is called directly. Otherwise a constructor that applies default
 * values is found by reflection and cached in constructorRef, so absent fields get their declared
 * defaults.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProductPaymentGatewaysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPaymentGateways>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extProductId",
            "paymentGateway")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "extProductId")

    private val nullablePaymentGatewayAdapter: JsonAdapter<PaymentGateway?> =
            moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")

    @Volatile
    private var constructorRef: Constructor<ProductPaymentGateways>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ProductPaymentGateways").append(')') }

    override fun fromJson(reader: JsonReader): ProductPaymentGateways {
        var extProductId: String? = null
        var paymentGateway: PaymentGateway? = null
        // Every bit starts set. Reading field 0 or field 1 clears that bit, so reading both leaves
        // 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is extProductId, 1 is paymentGateway, and
            // -1 is any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    extProductId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    paymentGateway = this.nullablePaymentGatewayAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only extProductId leaves mask0 at 0xfffffffe, so the reflective
        // path runs and paymentGateway takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ProductPaymentGateways(extProductId, paymentGateway)
        } else {
            // The lookup runs only while the cache is empty. Set bits in mask0 tell this
            // constructor which parameters take defaults, and the marker argument is passed as
            // null.
            val localConstructor: Constructor<ProductPaymentGateways> = this.constructorRef ?:
                    ProductPaymentGateways::class.java.getDeclaredConstructor(String::class.java,
                    PaymentGateway::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                extProductId,
                paymentGateway,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductPaymentGateways?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extProductId")
        this.nullableStringAdapter.toJson(writer, value_.extProductId)
        writer.name("paymentGateway")
        this.nullablePaymentGatewayAdapter.toJson(writer, value_.paymentGateway)
        writer.endObject()
    }
}
