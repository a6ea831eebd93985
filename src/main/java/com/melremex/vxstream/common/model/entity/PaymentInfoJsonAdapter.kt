/*
 * Converts PaymentInfo to and from a JSON object with 21 named fields, each a nullable Boolean or
 * nullable String. Reading walks the object once, keeps each recognised value in a local, and
 * clears one bit of an int mask for every field seen. The mask then decides how PaymentInfo is
 * built: directly, or through a constructor that takes the mask and fills defaults for absent
 * fields. That constructor is looked up by reflection on first need and cached. Writing emits
 * every field in one fixed order through the same two value adapters used for reading.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs Moshi only to obtain the two value adapters at construction. Besides the cached
 * constructor it holds no mutable state, so one instance serves repeated reads and writes.
 */
class PaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfo>() {
    /**
     * A name's position here is the index selectName returns, and fromJson pairs index n with mask
     * bit 1 shl n. Adding, removing or reordering a name means updating the when branches, the
     * 0xffe00000 constant and the reflective constructor signature together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("androidInAppPurchaseAvailable",
        "adyenAvailable", "tpayIosAvailable", "checkoutIosAvailable", "tPayAndroidAvailable",
        "iapAvailable", "suspendedCtabCheckout", "cardPaymentUrl", "cardFailUrl",
        "cardAvailable", "cardSuccessUrl", "checkoutAvailable", "suspendedCtabPaypal",
        "cybersourceAvailable", "paypalAvailable", "checkoutAvailableWeb",
        "checkoutAndroidAvailable", "paypalAndroidAvailable", "iosInAppPurchaseAvailable",
        "paypalIosAvailable", "tpayAvailable")

    /**
     * Built for the boxed Boolean type to match the Boolean? locals and properties. This one
     * adapter serves all 16 Boolean fields in both directions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "androidInAppPurchaseAvailable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "suspendedCtabCheckout")

    @Volatile
    private var constructorRef: Constructor<PaymentInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfo)"

    /**
     * Expects the reader at the start of a JSON object and consumes it through its closing brace.
     * A field stays null until its name appears, and a name that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PaymentInfo {
        var androidInAppPurchaseAvailable: Boolean? = null
        var adyenAvailable: Boolean? = null
        var tpayIosAvailable: Boolean? = null
        var checkoutIosAvailable: Boolean? = null
        var tPayAndroidAvailable: Boolean? = null
        var iapAvailable: Boolean? = null
        var suspendedCtabCheckout: String? = null
        var cardPaymentUrl: String? = null
        var cardFailUrl: String? = null
        var cardAvailable: Boolean? = null
        var cardSuccessUrl: String? = null
        var checkoutAvailable: Boolean? = null
        var suspendedCtabPaypal: String? = null
        var cybersourceAvailable: Boolean? = null
        var paypalAvailable: Boolean? = null
        var checkoutAvailableWeb: Boolean? = null
        var checkoutAndroidAvailable: Boolean? = null
        var paypalAndroidAvailable: Boolean? = null
        var iosInAppPurchaseAvailable: Boolean? = null
        var paypalIosAvailable: Boolean? = null
        var tpayAvailable: Boolean? = null
        // Starts with all 32 bits set, and each recognised name clears its own bit. A bit still
        // set in the low 21 after the loop means that field never appeared. A name present with a
        // JSON null still clears its bit, so the result holds null rather than the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested objects and arrays, so extra fields
                    // do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    androidInAppPurchaseAvailable = nullableBooleanAdapter.fromJson(reader)
                    // Index 0 clears bit 0: -1 and 0x1.inv() gives 0xFFFFFFFE. The last branch,
                    // index 20, clears 0x100000, the highest bit any field uses.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    adyenAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    tpayIosAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    checkoutIosAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    tPayAndroidAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    iapAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    suspendedCtabCheckout = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    cardPaymentUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    cardFailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    cardAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    cardSuccessUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    checkoutAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    suspendedCtabPaypal = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    cybersourceAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    paypalAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    checkoutAvailableWeb = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    checkoutAndroidAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    paypalAndroidAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    iosInAppPurchaseAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    paypalIosAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    tpayAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffe00000 has the 11 high bits set and the low 21 clear, which is -1 with every field
        // bit removed, so equality means all 21 names were read. Example: if only cardFailUrl
        // (index 8) is missing, mask is 0xffe00100, the check fails, and the reflective branch
        // runs with bit 8 set.
        if (mask == 0xffe00000.toInt()) {
            // All parameters with defaults are provided, so there's no need to look for the
            // constructor.
            return PaymentInfo(
                androidInAppPurchaseAvailable = androidInAppPurchaseAvailable,
                adyenAvailable = adyenAvailable,
                tpayIosAvailable = tpayIosAvailable,
                checkoutIosAvailable = checkoutIosAvailable,
                tPayAndroidAvailable = tPayAndroidAvailable,
                iapAvailable = iapAvailable,
                suspendedCtabCheckout = suspendedCtabCheckout,
                cardPaymentUrl = cardPaymentUrl,
                cardFailUrl = cardFailUrl,
                cardAvailable = cardAvailable,
                cardSuccessUrl = cardSuccessUrl,
                checkoutAvailable = checkoutAvailable,
                suspendedCtabPaypal = suspendedCtabPaypal,
                cybersourceAvailable = cybersourceAvailable,
                paypalAvailable = paypalAvailable,
                checkoutAvailableWeb = checkoutAvailableWeb,
                checkoutAndroidAvailable = checkoutAndroidAvailable,
                paypalAndroidAvailable = paypalAndroidAvailable,
                iosInAppPurchaseAvailable = iosInAppPurchaseAvailable,
                paypalIosAvailable = paypalIosAvailable,
                tpayAvailable = tpayAvailable
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of provided
            // parameters and the DefaultConstructorMarker.
            var constructorRef = this.constructorRef
            // Takes the 21 parameter types in PaymentInfo's declared order, then the int mask and
            // the marker class. Any type or order mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            if (constructorRef == null) {
                @Suppress("UNCHECKED_CAST")
                constructorRef = PaymentInfo::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Passes every local, including nulls for absent fields, and then the mask. For each
            // parameter whose bit is set, the constructor uses the declared default instead of the
            // passed value. The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                androidInAppPurchaseAvailable,
                adyenAvailable,
                tpayIosAvailable,
                checkoutIosAvailable,
                tPayAndroidAvailable,
                iapAvailable,
                suspendedCtabCheckout,
                cardPaymentUrl,
                cardFailUrl,
                cardAvailable,
                cardSuccessUrl,
                checkoutAvailable,
                suspendedCtabPaypal,
                cybersourceAvailable,
                paypalAvailable,
                checkoutAvailableWeb,
                checkoutAndroidAvailable,
                paypalAndroidAvailable,
                iosInAppPurchaseAvailable,
                paypalIosAvailable,
                tpayAvailable,
                mask,
                null
            )
        }
    }

    /**
     * Throws NullPointerException for a null PaymentInfo, so callers that may hold null must use
     * nullSafe(). Writes all 21 names in options order even when a value is null, and the writer's
     * serializeNulls setting decides whether those nulls appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidInAppPurchaseAvailable")
        nullableBooleanAdapter.toJson(writer, value_.androidInAppPurchaseAvailable)
        writer.name("adyenAvailable")
        nullableBooleanAdapter.toJson(writer, value_.adyenAvailable)
        writer.name("tpayIosAvailable")
        nullableBooleanAdapter.toJson(writer, value_.tpayIosAvailable)
        writer.name("checkoutIosAvailable")
        nullableBooleanAdapter.toJson(writer, value_.checkoutIosAvailable)
        writer.name("tPayAndroidAvailable")
        nullableBooleanAdapter.toJson(writer, value_.tPayAndroidAvailable)
        writer.name("iapAvailable")
        nullableBooleanAdapter.toJson(writer, value_.iapAvailable)
        writer.name("suspendedCtabCheckout")
        nullableStringAdapter.toJson(writer, value_.suspendedCtabCheckout)
        writer.name("cardPaymentUrl")
        nullableStringAdapter.toJson(writer, value_.cardPaymentUrl)
        writer.name("cardFailUrl")
        nullableStringAdapter.toJson(writer, value_.cardFailUrl)
        writer.name("cardAvailable")
        nullableBooleanAdapter.toJson(writer, value_.cardAvailable)
        writer.name("cardSuccessUrl")
        nullableStringAdapter.toJson(writer, value_.cardSuccessUrl)
        writer.name("checkoutAvailable")
        nullableBooleanAdapter.toJson(writer, value_.checkoutAvailable)
        writer.name("suspendedCtabPaypal")
        nullableStringAdapter.toJson(writer, value_.suspendedCtabPaypal)
        writer.name("cybersourceAvailable")
        nullableBooleanAdapter.toJson(writer, value_.cybersourceAvailable)
        writer.name("paypalAvailable")
        nullableBooleanAdapter.toJson(writer, value_.paypalAvailable)
        writer.name("checkoutAvailableWeb")
        nullableBooleanAdapter.toJson(writer, value_.checkoutAvailableWeb)
        writer.name("checkoutAndroidAvailable")
        nullableBooleanAdapter.toJson(writer, value_.checkoutAndroidAvailable)
        writer.name("paypalAndroidAvailable")
        nullableBooleanAdapter.toJson(writer, value_.paypalAndroidAvailable)
        writer.name("iosInAppPurchaseAvailable")
        nullableBooleanAdapter.toJson(writer, value_.iosInAppPurchaseAvailable)
        writer.name("paypalIosAvailable")
        nullableBooleanAdapter.toJson(writer, value_.paypalIosAvailable)
        writer.name("tpayAvailable")
        nullableBooleanAdapter.toJson(writer, value_.tpayAvailable)
        writer.endObject()
    }
}
