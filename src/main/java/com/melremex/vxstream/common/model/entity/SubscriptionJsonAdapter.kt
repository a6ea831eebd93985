/*
 * Converts Subscription to and from JSON objects with Moshi, using one string adapter for the
 * eight text fields and one date adapter for expiryDate. fromJson matches each key against options
 * and records in a bit mask which fields appeared. If all nine arrived, it calls the plain
 * constructor; otherwise it uses a cached reflective constructor that fills in declared defaults
 * for the missing fields. toJson always emits all nine names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * The position of a name in this list is the index selectName returns, and field i maps to
     * mask bit 1 shl i. The names, the when branches and the bits must therefore stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionCode", "productCode", "productTitle",
            "paymentGatewayCode", "paymentGatewayTitle", "subscriptionExtIdentifier",
            "subscriptionStatus", "expiryDate", "expiryDateLabel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subscriptionCode")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "expiryDate")

    @Volatile
    private var constructorRef: Constructor<Subscription>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Subscription").append(')')
    }

    override fun fromJson(reader: JsonReader): Subscription? {
        var subscriptionCode: String? = null
        var productCode: String? = null
        var productTitle: String? = null
        var paymentGatewayCode: String? = null
        var paymentGatewayTitle: String? = null
        var subscriptionExtIdentifier: String? = null
        var subscriptionStatus: String? = null
        var expiryDate: Date? = null
        var expiryDateLabel: String? = null
        // Starts with every bit set, and each field read clears its bit, so a bit still set
        // afterward means that key never appeared. An explicit JSON null still clears the bit, and
        // a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    productCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    productTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    paymentGatewayCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    paymentGatewayTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    subscriptionExtIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    subscriptionStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    expiryDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    expiryDateLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with the low nine bits cleared, meaning all nine keys were
        // present, so the ordinary constructor can take the values directly. For JSON holding only
        // productCode, mask0 is -1 and ~2, which is 0xfffffffd, so control falls to the else
        // branch.
        if (mask0 == 0xfffffe00.toInt()) {
            return Subscription(
                    subscriptionCode = subscriptionCode,
                    productCode = productCode,
                    productTitle = productTitle,
                    paymentGatewayCode = paymentGatewayCode,
                    paymentGatewayTitle = paymentGatewayTitle,
                    subscriptionExtIdentifier = subscriptionExtIdentifier,
                    subscriptionStatus = subscriptionStatus,
                    expiryDate = expiryDate,
                    expiryDateLabel = expiryDateLabel)
        } else {
            // Kotlin's default-argument constructor takes the nine values plus the mask and a
            // marker. Each set bit tells it to ignore the value passed and use the declared
            // default, which is null for every field here.
            val localConstructor: Constructor<Subscription> = this.constructorRef ?:
        Subscription::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(subscriptionCode, productCode, productTitle,
                    paymentGatewayCode, paymentGatewayTitle, subscriptionExtIdentifier,
                    subscriptionStatus, expiryDate, expiryDateLabel, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        // A null Subscription is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null field values are passed to the nullable adapters unchanged, so how they appear in
        // the output depends on the writer's null settings.
        writer.beginObject()
        writer.name("subscriptionCode")
        nullableStringAdapter.toJson(writer, value_.subscriptionCode)
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        writer.name("productTitle")
        nullableStringAdapter.toJson(writer, value_.productTitle)
        writer.name("paymentGatewayCode")
        nullableStringAdapter.toJson(writer, value_.paymentGatewayCode)
        writer.name("paymentGatewayTitle")
        nullableStringAdapter.toJson(writer, value_.paymentGatewayTitle)
        writer.name("subscriptionExtIdentifier")
        nullableStringAdapter.toJson(writer, value_.subscriptionExtIdentifier)
        writer.name("subscriptionStatus")
        nullableStringAdapter.toJson(writer, value_.subscriptionStatus)
        writer.name("expiryDate")
        nullableDateAdapter.toJson(writer, value_.expiryDate)
        writer.name("expiryDateLabel")
        nullableStringAdapter.toJson(writer, value_.expiryDateLabel)
        writer.endObject()
    }
}
