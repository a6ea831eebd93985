/*
 * Converts SubscriptionPlanPromoCodeRequest to and from a JSON object with one optional field,
 * promoCode. fromJson records in a one-bit mask whether the field appeared. If it did, the plain
 * constructor is called; otherwise a reflected, cached constructor lets the class apply its
 * default.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionPlanPromoCodeRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionPlanPromoCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promoCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "promoCode")

    @Volatile
    private var constructorRef: Constructor<SubscriptionPlanPromoCodeRequest>? = null

    /**
     * 54 is the exact output length: 21 + 32 + 1.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SubscriptionPlanPromoCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionPlanPromoCodeRequest {
        // Bit 0 is cleared once promoCode is read, even for a JSON null.
        var mask0 = -1
        var promoCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when promoCode appeared, whether its value was a string or null.
        if (mask0 == 0xfffffffe.toInt()) {
            return SubscriptionPlanPromoCodeRequest(
                    promoCode = promoCode
            )
        } else {
            // Absent promoCode leaves mask0 at -1, so the class default of null is used; the
            // result is the same but goes through reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SubscriptionPlanPromoCodeRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the constructor's marker parameter.
            return localConstructor.newInstance(
                    promoCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPlanPromoCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null promoCode is dropped by JsonWriter unless serializeNulls is on.
        writer.beginObject()
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }
}
