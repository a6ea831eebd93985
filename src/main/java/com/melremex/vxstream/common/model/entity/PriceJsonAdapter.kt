/*
 * Converts Price to and from a JSON object with the names amount and currency; both are nullable
 * and neither rejects JSON null. fromJson records which names appeared in a bit mask. It calls the
 * Price constructor directly when both are present, and otherwise uses a cached constructor that
 * applies defaults for the missing ones. toJson always names both fields in the same order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    /**
     * The position of each name is its selectName index in fromJson and the mask bit that index
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
	  "currency")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currency")
    @Volatile
    private var constructorRef: Constructor<Price>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(')') }

    override fun fromJson(reader: JsonReader): Price {
        var amount: Double? = null
        var currency: String? = null
        // Every bit starts set; reading amount clears bit 0 and reading currency clears bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, so both names appeared; {"amount":5} leaves bit 1
        // set and goes to the mask constructor, which takes currency's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Price(
		  		amount = amount,
		  		currency = currency
            )
        }
        // Looked up once and stored in constructorRef; the Int and marker parameters are the mask
        // and the placeholder used by Kotlin's default-argument constructor.
        val localConstructor: Constructor<Price> = this.constructorRef ?:
            Price::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(amount, currency, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        // Callers that may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
