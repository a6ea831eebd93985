/*
 * Converts between JSON objects and PaymentGateway values for Moshi. Reading matches names against
 * a four-entry option list and records in a bitmask which ones appeared. If all four appeared, the
 * constructor is called directly with named arguments. Otherwise PaymentGateway's defaults-filling
 * constructor is looked up once, cached and called with the mask, so absent properties take their
 * declared defaults. Writing emits all four properties in option order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentGateway>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pgwCode",
        "pgwTitle",
        "imageURL",
        "isCurrentPaymentGateway"
    )

    /**
     * This one adapter decodes all three string properties, not only pgwCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "pgwCode"
    )

    /**
     * Boxed Boolean, so a JSON null for the flag is read as null rather than rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCurrentPaymentGateway"
    )

    @Volatile
    private var constructorRef: Constructor<PaymentGateway>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PaymentGateway")
        append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentGateway {
        var pgwCode: String? = null
        var pgwTitle: String? = null
        var imageURL: String? = null
        var isCurrentPaymentGateway: Boolean? = null

        reader.beginObject()

        // Bits 0 to 3 track pgwCode, pgwTitle, imageURL and isCurrentPaymentGateway in option
        // order. Reading a property clears its bit even when the JSON value is null, so an
        // explicit null for the flag yields null, not the default false.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    pgwCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pgwTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    imageURL = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isCurrentPaymentGateway = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped first
                    // and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every property was present. An object
        // with only pgwCode, pgwTitle and imageURL ends at -8, since -1 becomes -2, then -4, then
        // -8; bit 3 is still set, and the defaults path supplies false for the flag.
        if (mask0 == -16) {
            return PaymentGateway(
                pgwCode = pgwCode,
                pgwTitle = pgwTitle,
                imageURL = imageURL,
                isCurrentPaymentGateway = isCurrentPaymentGateway
            )
        }

        // The lookup asks for the four property types plus an Int for the mask and the marker
        // type. It runs only while constructorRef is empty and stores its result there.
        val localConstructor: Constructor<PaymentGateway> = this.constructorRef ?:
                PaymentGateway::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                .apply { this@PaymentGatewayJsonAdapter.constructorRef = this }

        // Every parameter whose bit in mask0 is still set gets its declared default. The trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            pgwCode,
            pgwTitle,
            imageURL,
            isCurrentPaymentGateway,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null value is refused; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("pgwCode")
        this.nullableStringAdapter.toJson(writer, value_.pgwCode)

        writer.name("pgwTitle")
        this.nullableStringAdapter.toJson(writer, value_.pgwTitle)

        writer.name("imageURL")
        this.nullableStringAdapter.toJson(writer, value_.imageURL)

        writer.name("isCurrentPaymentGateway")
        this.nullableBooleanAdapter.toJson(writer, value_.isCurrentPaymentGateway)

        writer.endObject()
    }
}
